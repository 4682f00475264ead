/*
 * Builds one tappable row of the "mine" menu from a MenuEntity, whose tag decides the layout, the
 * initial look, what updateInfo shows and where a tap leads. A caller must call setEntity first:
 * it inflates the layout, loads the current user and init config, then calls initViews, which
 * finds the child views and installs the click handler. Later updateInfo calls refresh the
 * right-hand text, dots and earning label from UserExtInfo, and for the "disturb" row fetch system
 * settings. The "disturb" row also keeps a SystemSettings copy and a loading dialog that
 * setCallAccept uses to flip the call-accept flag on the server.
 */
package com.dalretec.rabbitapp.module.mine.view;

import image.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import loading.LoadingDialog;

import cn.mimilive.sysm.R;

import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.Guide;
import com.netease.nim.demo.session.SessionHelper;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.InitConfig_Beauty;
import com.dalretec.modellib.data.model.MenuEntity;
import com.dalretec.modellib.data.model.SystemSettings;
import com.dalretec.modellib.data.model.UserExtInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.rabbitapp.dialog.BeautyTipsConfirmDialog;
import com.dalretec.rabbitapp.module.MainActivity;
import com.dalretec.rabbitapp.module.face.RealVerifyAct;
import com.dalretec.rabbitapp.module.mine.BeautySetActivity;
import com.dalretec.rabbitapp.module.mine.VipCenterActivity;

import router.ActivityRouter;

import app.database.ConfigManager;

import api.SettingApi;
import app.user.api.UserApi;

import response.CommonResult;
import http.HttpCallback;
import http.SafeObserver;

import guidance.GuideCallback;

import core.base.lib.utils.ClickUtil;
import utils.ToastUtils2;

import link.LinkNavigator;

import display.DensityUtil;

public class MineBaseView extends FrameLayout {

    /**
     * Menu item that drives every tag switch in this class; set by setEntity and read by
     * initViews, updateInfo and onItemClick, so none of them may run before setEntity.
     */
    public MenuEntity entity;

    public TextView leftTitle;
    public ImageView disturbIcon;
    public TextView rightTips;
    public View rightDotLayout;
    public RelativeLayout earningLabelLayout;
    public TextView earningLabel;
    public TextView taskTips;
    public View rootView;
    /**
     * Current user, loaded in setEntity and reloaded on every updateInfo call.
     */
    public UserInfo userInfo;
    public InitConfig initConfig;

    public ImageView callSwitch;
    /**
     * For the "disturb" row this starts as an empty SystemSettings from initViews and is replaced
     * when the fetch in updateInfo succeeds.
     */
    public SystemSettings systemSettings;
    /**
     * Created only for the "disturb" row in initViews.
     */
    public LoadingDialog loadingDialog;

    public MineBaseView(Context context) {
        this(context, null);
    }

    /**
     * 同意弹框通知
     */
    public static void acceptDialogNotify(BeautyTipsConfirmDialog beautyTipsConfirmDialog) {
        // Setting this preference makes later "disturb" taps skip the tips dialog and toggle the
        // switch directly; the tap that showed the dialog does not toggle.
        PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.DIALOG_NOTIFY_SETTING, true);
        beautyTipsConfirmDialog.dismiss();
    }

    private void onItemClick(View view) {
        // Rapid repeat taps are dropped before any navigation.
        if (ClickUtil.isFastClick()) {
            return;
        }
        String tag = entity.getTag();
        switch (tag) {
            case "face_auth":
                // 实名认证
                if (userInfo != null && userInfo.realmGet$is_real_verifty() == 0) {
                    getContext().startActivity(new Intent(getContext(), RealVerifyAct.class));
                }
                break;
            case "disturb":
                // 勿扰
                // 女
                if (!PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.DIALOG_NOTIFY_SETTING, false) && getContext() instanceof Activity && userInfo != null
                        && userInfo.realmGet$gender() == 2) {
                    BeautyTipsConfirmDialog beautyTipsConfirmDialog = new BeautyTipsConfirmDialog();
                    beautyTipsConfirmDialog.setConfirmListener(() -> acceptDialogNotify(beautyTipsConfirmDialog));
                    BaseDialogFragment.showDialogFragment((FragmentActivity) getContext(), beautyTipsConfirmDialog);
                    return;
                }
                // Flips the flag: a current value other than 1 sends 1, and 1 sends 2. For
                // example, callaccept 2 sends 1, and after success the switch is deselected.
                setCallAccept(null, systemSettings.realmGet$callaccept() != 1 ? 1 : 2);
                break;
            case "my_say_hello":
                // 打招呼
                ActivityRouter.openMySayHello(getContext());
                break;
            case "invitation":
                //  邀请好友
                ActivityRouter.openWeb(getContext(), "https://service.example/pay/share.php", getContext().getString(R.string.share), true);
                break;
            case "auto_say_hello":
                // 设置自动打招呼
                ActivityRouter.openAutoSayHello(getContext());
                break;
            case "setskin":
                // 设置美肤
                if (initConfig == null) {
                    return;
                }
                InitConfig_Beauty beauty = initConfig.realmGet$beauty();
                if (beauty == null) {
                    return;
                }
                String defaultSe = beauty.realmGet$defaultSe();
                if ("-1".equals(defaultSe)) {//-1是美颜不可用
                    ToastUtils2.showText("美颜功能暂未开启");
                    return;
                }
                getContext().startActivity(new Intent(getContext(), BeautySetActivity.class));
                break;
            case "pay":
                // 充值中心
                ActivityRouter.openCharge(getContext());
                break;
            case "vip":
                // VIP
                getContext().startActivity(new Intent(getContext(), VipCenterActivity.class));
                break;
            case "income":
                //  我的收益
                ActivityRouter.openWeb(getContext(), "https://service.example/pay/income.php", getContext().getString(R.string.my_earnings), true);
                break;
            case "task":
                //  任务中心
                ActivityRouter.openWeb(getContext(), "https://service.example/user/task_center.php", getContext().getString(R.string.task_center), true);
                break;
            case "set_up":
                // 设置
                ActivityRouter.openSettings(getContext());
                break;
            case "charge_set_up":
                // 自定义充值设置
                ActivityRouter.openChargeSetUp(getContext());
                break;
            case "send_kefu":
                // 联系客服
                SessionHelper.startP2PSession(((Activity) getContext()), "10000");
                break;
            case "privacy_set_up":
                // 隐私设置
                ActivityRouter.openWeb(getContext(), "https://service.example/setting/setprivacy.php", getContext().getString(R.string.private_settings), true);
                break;
            default:
                // Any tag not listed falls back to the entity's target link, also with an Activity
                // cast.
                LinkNavigator.open((Activity) getContext(), entity.getTarget());
                break;
        }
    }

    public void updateInfo(UserExtInfo userExtInfo) {
        // Reloads the user so the verification state below reflects the latest stored user.
        userInfo = UserApi.getCurrentUser();
        String tag = entity.getTag();
        switch (tag) {
            case "pay":
                // Balance text is rendered as HTML; an empty value clears the text.
                setHtmlText(rightTips, TextUtils.isEmpty(userExtInfo.gold_balance) ? "" : userExtInfo.gold_balance);
                break;
            case "my_say_hello":
                taskTips.setVisibility(userExtInfo.my_say_hello_dot == 1 ? View.VISIBLE : View.GONE);
                break;
            case "face_auth":
                // Value 1 shows the verified text and 2 the under-review text, both hiding the
                // dot; any other value hides the text and shows the dot.
                switch (userInfo.realmGet$is_real_verifty()) {
                    case 1:
                        rightTips.setVisibility(VISIBLE);
                        rightDotLayout.setVisibility(GONE);
                        rightTips.setText("已认证");
                        break;
                    case 2:
                        rightTips.setVisibility(VISIBLE);
                        rightDotLayout.setVisibility(GONE);
                        rightTips.setText("审核中");
                        break;
                    default:
                        rightTips.setVisibility(GONE);
                        rightDotLayout.setVisibility(VISIBLE);
                        break;
                }
                break;
            case "vip":
                setHtmlText(rightTips, TextUtils.isEmpty(userExtInfo.is_vip) ? "" : userExtInfo.is_vip);
                break;
            case "task":
                taskTips.setVisibility("1".equals(userExtInfo.taskCenterTip) ? View.VISIBLE : View.GONE);
                break;
            case "income":
                if (userExtInfo.myEarning != null) {
                    setHtmlText(rightTips, TextUtils.isEmpty(userExtInfo.myEarning.shell) ? "" : userExtInfo.myEarning.shell);
                    if (userExtInfo.myEarning.speed != null) {
                        // The label layout is selected only for a non-empty speed without "暂无";
                        // for example, "暂无加速" leaves it unselected and the label shows "无加速".
                        earningLabelLayout.setSelected(!TextUtils.isEmpty(userExtInfo.myEarning.speed)
                                && !userExtInfo.myEarning.speed.contains("暂无"));
                    } else {
                        earningLabelLayout.setSelected(false);
                    }
                    setHtmlText(earningLabel, TextUtils.isEmpty(userExtInfo.myEarning.speed)
                            || userExtInfo.myEarning.speed.contains("暂无")
                            ? "无加速" : userExtInfo.myEarning.speed);
                } else {
                    earningLabelLayout.setSelected(false);
                    earningLabel.setText("无加速");
                }
                // The earning label is made visible for the income row whatever data arrived.
                earningLabelLayout.setVisibility(VISIBLE);
                break;
            case "disturb":
                // Whether the request may use a cache comes from a stored preference.
                SettingApi.getSystemSettings(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false)).subscribe(new SafeObserver<SystemSettings>() {
                    @Override
                    public void onSafeNext(SystemSettings systemSettingsResult) {
                        systemSettings = systemSettingsResult;
                        // Same rule as after setCallAccept: selected means callaccept is anything
                        // other than 1.
                        callSwitch.setSelected(systemSettingsResult.realmGet$callaccept() != 1);
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Relies on loadingDialog, which initViews creates only for the "disturb" item. Local state
     * and the switch change only after the request succeeds. msgAccept may be null.
     */
    public void setCallAccept(Integer msgAccept, Integer callAcceptInt) {
        loadingDialog.show();
        SettingApi.updateCallAccept(msgAccept, callAcceptInt, null, null).
                subscribe(new HttpCallback<CommonResult>() {
                    @Override
                    public void onError(String msg) {
                        // On failure neither systemSettings nor the switch is touched.
                        ToastUtils2.showTextRes(R.string.set_failed);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(CommonResult commonResult) {
                        ToastUtils2.showTextRes(R.string.set_success);
                        // With a null callAcceptInt the request still runs but nothing local
                        // changes; the later cast requires the context to be MainActivity, whose
                        // online status is set to true exactly when callaccept is 1.
                        if (callAcceptInt != null && systemSettings != null && callSwitch != null && getContext() != null) {
                            systemSettings.realmSet$callaccept(callAcceptInt);
                            callSwitch.setSelected(systemSettings.realmGet$callaccept() != 1);
                            ((MainActivity) getContext()).setOnlineStatus(systemSettings.realmGet$callaccept() == 1);
                        }
                        loadingDialog.dismiss();
                    }
                });

    }

    public void initViews() {
        // Either layout may lack some of these views, so later code checks leftTitle, disturbIcon
        // and callSwitch for null.
        leftTitle = rootView.findViewById(R.id.tv_left_title);
        disturbIcon = rootView.findViewById(R.id.iv_disturb);
        callSwitch = rootView.findViewById(R.id.call_switch);
        if (leftTitle != null) {
            leftTitle.setText(entity.getLabel());
        }
        // The icon is loaded on a background thread and applied on the UI thread through the
        // hosting Activity.
        new Thread() {
            @Override
            public void run() {
                Drawable icon = ImageLoader.loadDrawable(entity.getIcon());
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (icon != null) {
                            // Sets a square 34dp bounds, needed because setCompoundDrawables uses
                            // the drawable's bounds as given.
                            icon.setBounds(0, 0, DensityUtil.dp2px(getContext(), 34), DensityUtil.dp2px(getContext(), 34));
                        }
                        // The title gets the icon as its left drawable; only when there is no
                        // title view does it go to the separate icon view.
                        if (leftTitle != null) {
                            leftTitle.setCompoundDrawables(icon, null, null, null);
                        } else if (disturbIcon != null) {
                            disturbIcon.setImageDrawable(icon);
                        }
                    }
                });
            }
        }.start();
        rightTips = rootView.findViewById(R.id.tv_right_tips);
        rightDotLayout = rootView.findViewById(R.id.dot_right_ll);
        earningLabelLayout = rootView.findViewById(R.id.rl_earning_label);
        earningLabel = rootView.findViewById(R.id.tv_earning_label);
        taskTips = rootView.findViewById(R.id.tv_task_tips);
        String tag = entity.getTag();
        switch (tag) {
            case "face_auth":
                rightDotLayout.setVisibility(View.VISIBLE);
                break;
            case "my_say_hello":
                rightDotLayout.setVisibility(View.VISIBLE);
                break;
            case "auto_say_hello":
                // rootView was set by setEntity before this call, so this return only triggers if
                // initViews runs on its own.
                if (rootView == null) {
                    return;
                }
                // Posted so the guide runs after this setup returns, once the row is attached and
                // can be targeted.
                rootView.post(this::showGuide);
                rightTips.setVisibility(VISIBLE);
                break;
            case "pay":
                // The balance text is selected for gender value 1; the income row below uses the
                // opposite test.
                rightTips.setSelected(userInfo.realmGet$gender() == 1);
                rightTips.setVisibility(View.VISIBLE);
                break;
            case "income":
                rightTips.setSelected(userInfo.realmGet$gender() != 1);
                rightTips.setVisibility(View.VISIBLE);
                break;
            case "disturb":
                // Gives setCallAccept and onItemClick a non-null settings object before the first
                // fetch completes, and creates the dialog setCallAccept needs.
                systemSettings = new SystemSettings();
                loadingDialog = new LoadingDialog(getContext());
                break;
            case "task":
                rightDotLayout.setVisibility(VISIBLE);
                break;
            default:
                rightTips.setVisibility(View.VISIBLE);
                break;
        }
        // Because of the override below, this installs the internal tap handler; the null argument
        // is ignored.
        setOnClickListener(null);
    }

    /**
     * Parses content as HTML, using the flags overload on API 24 and above and the single-argument
     * form on older releases; an empty string yields empty text.
     */
    public void setHtmlText(TextView textView, String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(content));
        }
    }

    public void setEntity(MenuEntity menuEntity) {
        entity = menuEntity;
        // Every tag except "disturb" uses the common layout.
        if (!"disturb".equals(menuEntity.getTag())) {
            // Inflating with this as root attaches the layout to the row and returns the row
            // itself, so rootView is this view.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_mine_menu_common, this);
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_mine_menu_disturb, this);
        }
        // User and config must be loaded before initViews, which reads userInfo for the pay and
        // income rows.
        userInfo = UserApi.getCurrentUser();
        initConfig = ConfigManager.getInstance().getInitConfig();
        initViews();
    }

    public MineBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The listener passed in is discarded; every row routes taps to onItemClick.
        super.setOnClickListener(v -> onItemClick(v));
    }

    public void showGuide() {
        if (getContext() == null || rootView == null) {
            return;
        }
        // The guide is shown at most once per install state; the preference is set right after
        // showing.
        if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.AUTO_SET_SAY_HELLO_GUIDE, false)) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        // Highlights the whole row over a dim of alpha 150, blocks outside touches and keeps the
        // guide until the callback dismisses it.
        builder.setTargetView(rootView)
                .setAlpha(150)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)
                .setAutoDismiss(false);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
            }
        });
        // The callback needs the built guide, so it is registered first and handed the guide after
        // createGuide builds it.
        GuideCallback guideCallback = new GuideCallback();
        builder.addComponent(guideCallback);
        Guide guide = builder.createGuide();
        guideCallback.setGuide(guide);
        guide.show((Activity) getContext());
        PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.AUTO_SET_SAY_HELLO_GUIDE, true);

    }
}
