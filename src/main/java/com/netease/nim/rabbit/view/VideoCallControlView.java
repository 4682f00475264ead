/*
 * Drives the on-screen controls of a one-to-one audio or video call. It copies the AVChatManager
 * mute, speaker and camera state onto buttons, passes toggles to AvController, and sets up the two
 * video surfaces once the peer joins. A Chronometer started in onUserJoin runs the call clock,
 * which drives the running call cost, the points text and the guard/intimacy carousel. Custom
 * messages arrive through onNewNotification and go to the message list, global animations, guard
 * score, shell badge or a forced camera shutdown. Gift combos link giftShopListener, the shared
 * CountDownTimer and the combo button, and most click handlers read callConfig, so setCallConfig
 * must run first.
 */
package com.netease.nim.rabbit.view;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mimilive.sysm.R;

import com.netease.nim.demo.avchat.AvChatMsgAdapter;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.GlobalAnimView;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.BarrageMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.CloseCameraMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftBarrageMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftPrizeMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateShellMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateguardscoreMsg;
import com.netease.nim.uikit.rabbit.guard.GuardUtils;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dalretec.modellib.data.model.BarrageInfo;
import com.dalretec.modellib.data.model.ChatShellInfo;
import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;

import com.pingan.baselibs.utils.CountDownTimer;
import core.base.lib.utils.ClickUtil;
import display.DensityUtil;
import lib.common.base.util.SoftKeyBoardUtil;
import com.pingan.baselibs.utils.ToastUtil;
import image.ImageLoader;
import lib.app.tips.CallTipsManager;
import lib.app.core.router.AppRouter;
import lib.app.core.router.AppRouterManager;
import com.dalretec.modellib.manager.AccountStore;
import lib.app.data.model.manager.AccountManager;
import app.core.model.data.bean.UserInfo2;
import com.dalretec.modellib.data.model.Account;
import lib.app.data.model.entity.InitFlag;
import com.dalretec.rabbitapp.web.BrowserView;

import java.util.Arrays;
import java.util.List;

/**
 * Registered as its own listener for chronometer ticks, the shared countdown, the surface's
 * DefTouch callbacks, soft keyboard changes and web page loading, so all of these callbacks change
 * the same fields below.
 */
public class VideoCallControlView extends BaseControllerView
        implements Chronometer.OnChronometerTickListener, CountDownTimer.CountDownListener,
        VideoCallSurfaceView.DefTouch, SoftKeyBoardUtil.OnSoftKeyBoardListener, BrowserView.WebLoadListener {

    @BindView(R.id.vSurface)
    public VideoCallSurfaceView vSurface;

    @BindView(R.id.btn_endcall)
    public ImageButton btnEndcall;

    @BindView(R.id.btn_mute)
    public ImageView btnMute;

    @BindView(R.id.function_bar)
    public RelativeLayout functionBar;

    @BindView(R.id.btn_speaker)
    public ImageView btnSpeaker;

    @BindView(R.id.btn_gift)
    public ImageView btnGift;

    @BindView(R.id.time_tv)
    public TextView timeTv;

    @BindView(R.id.btn_combo)
    public View btn_combo;

    @BindView(R.id.input_bar)
    public LinearLayout inputBar;

    @BindView(R.id.btn_msg)
    public ImageView btnMsg;

    @BindView(R.id.et_input)
    public EditText etInput;

    @BindView(R.id.btn_send)
    public Button btnSend;

    @BindView(R.id.ll_guard)
    public LinearLayout llGuard;

    @BindView(R.id.iv_guard)
    public ImageView ivGuard;

    @BindView(R.id.tv_jifen)
    public TextView tvJifen;

    @BindView(R.id.extra_function_layout)
    public RelativeLayout extraFunctionLayout;

    @BindView(R.id.gift_iv)
    public ImageView giftIv;

    @BindView(R.id.vGlobAnim)
    public GlobalAnimView vGlobAnim;

    @BindView(R.id.rvMsg)
    public RecyclerView rvMsg;

    @BindView(R.id.iv_shell)
    public ImageView ivShell;

    @BindView(R.id.tv_shell)
    public TextView tvShell;

    @BindView(R.id.ll_shell)
    public LinearLayout llShell;

    @BindView(R.id.flag_layout)
    public LinearLayout flagLayout;

    @BindView(R.id.ll_intimacy)
    public LinearLayout llIntimacy;

    @BindView(R.id.tv_intimacy_desc)
    public TextView tvIntimacyDesc;

    @BindView(R.id.tv_desc)
    public TextView tvDesc;

    @BindView(R.id.btn_close_camera)
    public ImageView btnCloseCamera;

    @BindView(R.id.btn_switch_camera)
    public ImageView btnSwitchCamera;

    @BindView(R.id.iv_intimacy)
    public ImageView ivIntimacy;

    @BindView(R.id.avchat_video_time)
    public Chronometer avchatVideoTime;

    @BindView(R.id.tv_nick)
    public TextView tvNick;

    @BindView(R.id.avchat_video_head)
    public HeadImageView avchatVideoHead;

    @BindView(R.id.tv_charm)
    public TextView tvCharm;

    @BindView(R.id.attention_tv)
    public TextView attention_tv;

    @BindView(R.id.charm_layout)
    public LinearLayout charmLayout;

    @BindView(R.id.webView)
    public BrowserView webView;

    @BindView(R.id.rl_web)
    public RelativeLayout rl_web;

    @BindView(R.id.action_drag_iv)
    public View action_drag_iv;

    /**
     * Read in init from AccountManager. dragEntryFlag decides whether the drag entry is shown, and
     * dragEntryUrl is what tapping that entry loads into webView.
     */
    public InitFlag initConfig;


    public SoftKeyBoardUtil softKeyBoardUtil;
    public AvChatMsgAdapter chatMsgAdapter;

    /**
     * Only notifications whose cmd is in this list are added to the message list. Other kinds are
     * still handled by the type checks in onNewNotification.
     */
    public List<String> showMsgType = Arrays.asList("live_notice", "videotext", "gift", "LIVE_DICE");
    //礼物连击
    public GiftChatMsg lastComboGift;
    /**
     * Number of times the current gift has been sent in this streak. It is seeded from
     * multi_amount when the combo button appears, incremented on each tap in sendGift, and reset
     * to 1 when the streak ends.
     */
    public int combo;
    //默认耗宝数量
    public int spend;
    //守护/亲密度轮换显示类型 0 或 1
    public int showType = 0;
    public long freeCall = 0;

    /**
     * Chronometer ticks counted since the carousel last switched side; setGuardIntimacyCarousel
     * resets it to 0 on each switch.
     */
    public int tempInterval = 0;
    //用户骑士信息
    public Guardian guardian;
    //是否守护该主播
    public boolean isGuard = false;


    /**
     * Each button's selected state mirrors one of these flags, where true means muted or off. The
     * lifecycle hooks read these flags so they only pause or restore tracks the user had left on.
     */
    public boolean muteAudio = false;
    public boolean muteSpeaker = false;
    public boolean muteCamera = false;


    public VideoCallControlView(@NonNull Context context) {
        super(context);
    }

    public VideoCallControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCallControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getViewId() {
        return R.layout.view_video_call_control;
    }

    @Override
    public void init() {
        super.init();
        webView.setLoadListener(VideoCallControlView.this);
        // Starting from the engine's current state rather than from defaults keeps the buttons
        // correct when this view is created mid-call; muteSpeaker is the inverse of
        // speakerEnabled.
        muteCamera = AVChatManager.getInstance().isLocalVideoMuted();
        muteAudio = AVChatManager.getInstance().isLocalAudioMuted();
        muteSpeaker = !AVChatManager.getInstance().speakerEnabled();

        btnCloseCamera.setSelected(muteCamera);
        btnSpeaker.setSelected(muteSpeaker);
        btnMute.setSelected(muteAudio);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvMsg.setLayoutManager(layoutManager);
        chatMsgAdapter = new AvChatMsgAdapter(getContext());
        rvMsg.setAdapter(chatMsgAdapter);
        vGlobAnim.initShellAnim();


        // The cast requires the view to sit directly in an Activity context; any other Context
        // type throws ClassCastException here.
        softKeyBoardUtil = new SoftKeyBoardUtil((Activity) getContext());
        softKeyBoardUtil.setOnSoftKeyBoardListener(this);

        initConfig = AccountManager.getInstance().getInitFlag();
        if (initConfig != null) {
            // Only the exact string "1" shows the drag entry; when initConfig is null the
            // visibility stays as the layout sets it.
            if ("1".equals(initConfig.dragEntryFlag)) {
                action_drag_iv.setVisibility(View.VISIBLE);
            } else {
                action_drag_iv.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Turns local video and audio back on only for tracks the user had not muted, so a camera or
     * mic the user switched off stays off after returning. Nothing happens before the call is
     * established.
     */
    @Override
    public void onActivityResume() {
        if (vGlobAnim != null) {
            vGlobAnim.initShellAnim();
        }
        if (callConfig != null && callConfig.isCallEstablish && vSurface != null) {
            if (!muteCamera) {
                AVChatManager.getInstance().startVideoPreview();
                AVChatManager.getInstance().muteLocalVideo(false);
            }
            if (!muteAudio) {
                AVChatManager.getInstance().muteLocalAudio(false);
            }
        }
    }

    /**
     * Counterpart of onActivityResume: while in the background, active local video and audio are
     * paused. Tracks the user muted are left alone, so resuming does not switch them on.
     */
    @Override
    public void onActivityStop() {
        if (callConfig != null && callConfig.isCallEstablish && vSurface != null) {
            if (!muteCamera) {
                AVChatManager.getInstance().stopVideoPreview();
                AVChatManager.getInstance().muteLocalVideo(true);
            }
            if (!muteAudio) {
                AVChatManager.getInstance().muteLocalAudio(true);
            }
        }

    }

    @Override
    public void onUserJoin(String account) {
        if (vSurface == null)
            return;
        // The calledId stream goes to the large surface and the callId stream to the small one.
        vSurface.initLargeSurfaceView(callConfig.calledId);
        vSurface.initSmallSurfaceView(callConfig.callId);
        avchatVideoTime.setOnChronometerTickListener(VideoCallControlView.this);
        // Setting the base to now makes the elapsed time in onChronometerTick count from the
        // moment the peer joined.
        avchatVideoTime.setBase(SystemClock.elapsedRealtime());
        avchatVideoTime.start();
    }

    @Override
    public void onCallEstablished() {

    }

    @Override
    public void peerVideoOff() {
        super.peerVideoOff();
        if (vSurface != null) {
            vSurface.peerVideoOff();
        }
    }

    @Override
    public void peerVideoOn() {
        super.peerVideoOn();
        if (vSurface != null)
            vSurface.peerVideoOn();
    }

    @OnClick({R.id.btn_endcall, R.id.btn_msg, R.id.btn_speaker, R.id.btn_mute, R.id.btn_close_camera,
            R.id.btn_switch_camera, R.id.btn_combo, R.id.btn_gift, R.id.btn_send, R.id.ll_guard,
            R.id.btn_dice, R.id.attention_tv, R.id.action_drag_iv, R.id.iv_hide
    })
    public void onClick(View view) {

        // The combo button is handled before the fast-click guard so rapid repeated taps each send
        // a gift instead of being dropped.
        if (view.getId() == R.id.btn_combo) {
            sendGift();
            return;
        }
        if (ClickUtil.isFastClick())
            return;

        int i = view.getId();
        if (i == R.id.btn_msg) {
            showMsgInput();

        } else if (i == R.id.btn_speaker) {
            // The flag and button are flipped here while AvController toggles the engine itself;
            // the flag is what the lifecycle hooks check.
            muteSpeaker = !muteSpeaker;
            btnSpeaker.setSelected(muteSpeaker);
            AvController.getInstance().toggleSpeaker();

        } else if (i == R.id.btn_mute) {
            muteAudio = !muteAudio;
            btnMute.setSelected(muteAudio);
            AvController.getInstance().toggleMute();

        } else if (i == R.id.btn_close_camera) {
            muteCamera = !muteCamera;
            btnCloseCamera.setSelected(muteCamera);
            // The local surface is updated first so the user's own view changes at once, then the
            // camera itself is closed or reopened through AvController.
            if (muteCamera) {
                vSurface.localVideoOff();
            } else {
                vSurface.localVideoOn();
            }
            AvController.getInstance().closeCamera(muteCamera);

        } else if (i == R.id.btn_switch_camera) {
            AvController.getInstance().switchCamera();

        } else if (i == R.id.btn_gift) {
            SessionCustomization customization = SessionHelper.getAvChatCustomization();
            if (customization == null) {
                return;
            }
            if (customization.onSendGiftButtonClickListener != null) {
                // lastComboGift is handed to the gift shop before setComboBtnVisibility(GONE)
                // clears it. Hiding the button also sends a combo-end message for that gift, and
                // removing the countdown listener ends any running streak.
                customization.onSendGiftButtonClickListener.onClick(getContext(), callConfig.otherUserInfo.userid, lastComboGift, MsgUserInfo.from(callConfig.otherUserInfo), giftShopListener);
                CountDownTimer.getInstance().removeListener(this);
                setComboBtnVisibility(View.GONE);
            }

        } else if (i == R.id.btn_send) {
            String msg = etInput.getText().toString();
            // Only an empty string is rejected; whitespace-only text is still sent.
            if ("".equals(msg))
                return;
            if (callConfig != null) {
                if (callConfig.otherUserInfo != null && callConfig.mUserInfo != null) {
                    // The returned message is shown locally. The input is cleared only when both
                    // users are known, so the text stays in the box when the config is incomplete.
                    addMsgData(NimCustomMsgManager.sendVideoTextMessage(callConfig.otherUserInfo.userid, msg, callConfig.mUserInfo));
                    etInput.getText().clear();
                }

            }

        } else if (i == R.id.btn_endcall) {
            if (controlCallback != null) {
                controlCallback.closeActivity();
            }

        } else if (i == R.id.ll_guard) { //守护
            // A guard request is only started when the user is not already guarding this peer.
            if (!isGuard && callConfig.otherUserInfo != null) {
                GuardUtils.requestGuardCondition((Activity) getContext(), callConfig.otherUserInfo.userid);
            }
        } else if (i == R.id.btn_dice) {
            controlCallback.getDice();

        } else if (i == R.id.attention_tv) {
            controlCallback.attention(callConfig.otherUserInfo.userid);
        } else if (i == R.id.action_drag_iv) {
            // The web panel becomes visible only when loadFinish fires.
            webView.load(initConfig.dragEntryUrl);
        } else if (i == R.id.iv_hide) {
            rl_web.setVisibility(GONE);
        }
    }

    /**
     * Handed to the gift shop from the gift button. getSpend reports the call cost computed in
     * onChronometerTick. onSendGiftMsg records the sent gift as the combo candidate and shows it,
     * and onGiftDismiss opens the combo window.
     */
    public GiftShopListener giftShopListener = new GiftShopListener() {
        @Override
        public int getSpend() {
            Log.e("GiftShopListener spend", spend + "");
            return spend;
        }

        @Override
        public void onSendGiftMsg(GiftChatMsg msg) {
            if (msg == null)
                return;
            lastComboGift = msg;
            addMsgData(msg);
            showGiftMsgAnim(lastComboGift);
        }

        @Override
        public void onGiftDismiss(GiftChatMsg lastMsg) {
            //start CountDown
            CountDownTimer.getInstance().addListener(VideoCallControlView.this);
            // The combo button is shown for the gift the shop last sent. Its multi_amount seeds
            // combo, so the next tap sends multi_amount + 1; from now on the countdown callbacks
            // drive the button.
            lastComboGift = lastMsg;
            setComboBtnVisibility(View.VISIBLE);
        }
    };


    /**
     * 发送礼物
     */
    private void sendGift() {
        if (lastComboGift == null) {
            return;
        }

        //检查宝石是否够
        Account accountInfo = AccountStore.get();
        // The balance is checked against the gift price before sending. The local spend here
        // shadows the field, so it does not change what getSpend returns.
        int gold = accountInfo.gold;
        int spend = lastComboGift.info.gift.price;
        if (gold < spend) {
            CallTipsManager.getInstance().show(getContext().getString(R.string.gold_not_enough), "sendgift", "call");

            return;
        }
        // Gold is deducted and saved locally at once, so rapid combo taps see the reduced balance.
        // For example, gold 100 and price 30 gives 70, 40, 10, and the fourth tap shows the tip.
        accountInfo.gold = gold - spend;
        AccountStore.save(accountInfo);

        // For example, a combo of 1 becomes 2, so this message carries multi_amount 2.
        combo++;
        lastComboGift.multi_amount = combo;
        //发送礼物消息
        NimCustomMsgManager.sendGiftMsg(lastComboGift, "call", SessionTypeEnum.P2P);
        // Restarting the shared countdown extends the combo window after every tap.
        CountDownTimer.getInstance().start();
        addMsgData(lastComboGift);
        showGiftMsgAnim(lastComboGift);

    }

    /**
     * 添加新消息到列表
     */
    private void addMsgData(BaseCustomMsg msgData) {
        // The adapter is null until init runs, so early messages are dropped.
        if (chatMsgAdapter == null) {
            return;
        }
        chatMsgAdapter.addData(msgData);
        // Scrolls to the newest entry; with a single item there is nothing to scroll.
        if (chatMsgAdapter.getItemCount() > 1) {
            rvMsg.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
        }

    }

    /**
     * Swaps the input bar in for the function bar; keyBoardHide swaps them back.
     */
    private void showMsgInput() {
        etInput.requestFocus();
        inputBar.setVisibility(VISIBLE);
        functionBar.setVisibility(GONE);
        //显示软键盘
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInput, 0);
    }


    private void showGiftMsgAnim(GiftChatMsg msg) {
        if (vGlobAnim != null) {
            vGlobAnim.showGiftAnim(msg);
        }

    }

    @Override
    public void onCountDownTicks(long mills) {
        // The countdown value is shown as a raw number in timeTv.
        timeTv.setText(String.valueOf(mills));
    }

    @Override
    public void onCountDownFinish() {
        setComboBtnVisibility(View.GONE);
    }

    /**
     * Both showing and hiding depend on lastComboGift, and with no gift the button is simply
     * hidden. Hiding ends the streak: it sends a combo-end message, clears the gift and resets
     * combo to 1.
     */
    private void setComboBtnVisibility(int visibility) {
        if (lastComboGift == null) {
            btn_combo.setVisibility(View.GONE);
            return;
        }
        if (visibility == View.VISIBLE) {
            combo = lastComboGift.multi_amount;
            ImageLoader.load(lastComboGift.info.gift.icon, giftIv);
        } else {
            NimCustomMsgManager.sendComboEndMsg(lastComboGift);
            lastComboGift = null;
            combo = 1;
        }
        btn_combo.setVisibility(visibility);
    }

    /**
     * Stops the clock, closes the video session and drops listeners. Removing this view from the
     * singleton CountDownTimer keeps it from calling back into a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (avchatVideoTime != null) {
            avchatVideoTime.stop();
        }
        if (vSurface != null) {
            vSurface.closeSession();
        }
        if (softKeyBoardUtil != null) {
            softKeyBoardUtil.setOnSoftKeyBoardListener(null);
        }
        CountDownTimer.getInstance().removeListener(this);
        this.controlCallback = null;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Elapsed time in milliseconds since the peer joined.
        long time = SystemClock.elapsedRealtime() - chronometer.getBase();
        // ps counts whole 6-second units and p is the milliseconds divided by 60. For example,
        // 90,000 ms gives ps = 15 and p = 1500.
        int ps = (int) (time / 6000);
        long p = time / 60;

        if (callConfig != null) {
            if (callConfig.joinInfo != null) {
                // p / 1000 is the time in minutes, so spend is the price per started minute. For
                // example, p = 1500 gives ceil(1.5) = 2, so spend = 2 × price.
                spend = callConfig.joinInfo.price * (int) Math.ceil(Math.ceil(p) / 1000.00);
            }
            // Integer math: with ps = 15 and scoreRate 4, the score is 60 / 10 = 6. The text is
            // only set once the score is positive.
            int score = ps * callConfig.mUserInfo.scoreRate / 10;
            if (score > 0) {
                tvJifen.setText(getContext().getString(R.string.format_jifen, String.valueOf(score)));
            }
        }

        if (controlCallback != null)
            controlCallback.countTime();

        // A guard with no remaining time is fixed to showType 1 instead of joining the carousel.
        tempInterval++;
        if (guardian != null && isGuard) {
            if (guardian.remainTime > 0) {
                setGuardIntimacyCarousel();
            } else {
                showType = 1;
                refreshGuardView(tempInterval, false);
            }
        } else {
            setGuardIntimacyCarousel();
        }


    }

    /**
     * 守护和亲密度轮换
     */
    private void setGuardIntimacyCarousel() {
        // Side 0 is held for 30 ticks and side 1 for 15, giving a 45-tick cycle; tempInterval is
        // reset at each switch.
        if (showType == 0) {
            if (tempInterval == 30) {
                showType = 1;
                tempInterval = 0;
            }
            refreshGuardView(1, true);
        } else {
            if (tempInterval == 15) {
                showType = 0;
                refreshGuardView(tempInterval, true);
                tempInterval = 0;
            }
        }
    }


    private void refreshGuardView(int interval, boolean isChange) {



    }

    /**
     * 更新标签
     */
    private void updateTags(List<IconInfo> iconInfos) {
        // Views are cleared first so a null or empty list leaves no stale tags.
        flagLayout.removeAllViews();
        if (iconInfos == null || iconInfos.isEmpty()) {
            return;
        }

        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        for (int i = 0; i < iconInfos.size(); i++) {
            IconInfo info = iconInfos.get(i);
            // Entries with a zero width or height are skipped, which also keeps the division below
            // from dividing by zero.
            if (info == null || info.width == 0 || info.height == 0) continue;
            ImageView imageView = new ImageView(getContext());

            // Every tag is 12dp high and its width keeps the aspect ratio. For example, a 48×24
            // icon gives 48 × 12 / 24 = 24dp; the integer division happens before the dp
            // conversion.
            int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, info.width * 12 / info.height, d);
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, d);
            ImageLoader.load(info.url, imageView, ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, d);
            flagLayout.addView(imageView, params);
        }

    }

    private void updateGuardScore(int guardscore) {
        // Without a guardian the score update is ignored.
        if (guardian != null) {
            guardian.score = guardscore;
            tvIntimacyDesc.setText(String.format("%s°", String.valueOf(guardian.score)));
        }

    }

    @Override
    public void onNewNotification(BaseCustomMsg msgData) {
        if (msgData == null)
            return;
        // Adding to the list and the type dispatch below are independent, so one message can be
        // both listed and animated.
        if (showMsgType.contains(msgData.cmd)) {
            addMsgData(msgData);
        }

        // Only the first matching branch runs.
        if (msgData instanceof GiftChatMsg) { //礼物
            showGiftMsgAnim((GiftChatMsg) msgData);

        } else if (msgData instanceof GiftPrizeMsg) { //礼物中奖
            addGiftPrizeMsg((GiftPrizeMsg) msgData);
        } else if (msgData instanceof GiftBarrageMsg) { //礼物弹幕
            addBarrageModel(((GiftBarrageMsg) msgData).barrage);

        } else if (msgData instanceof BarrageMsg) { //普通弹幕
            addBarrageModel(((BarrageMsg) msgData).barrage);

        } else if (msgData instanceof UpdateguardscoreMsg) {
            updateGuardScore(((UpdateguardscoreMsg) msgData).guardscore);

        } else if (msgData instanceof UpdateShellMsg) {
            updateShell(((UpdateShellMsg) msgData).shellInfo);
        } else if ("endcamera".equals(msgData.cmd)) {
            // Reached only when no earlier type matched; the cast assumes every "endcamera"
            // message is a CloseCameraMsg.
            CloseCameraMsg closeCameraMsg = (CloseCameraMsg) msgData;
            // The channel id is matched against chatId so a notice meant for another call is
            // ignored.
            if (isCurrentChat(closeCameraMsg.channelid)) {
                if (!TextUtils.isEmpty(closeCameraMsg.msg)) {
                    ToastUtil.show(closeCameraMsg.msg);
                }
                setForceCloseCamera();
            }
        }

    }

    private boolean isCurrentChat(long channelid) {
        return callConfig != null && channelid == callConfig.chatId;
    }

    /**
     * 强制关闭摄像头
     */
    private void setForceCloseCamera() {
        AvController.getInstance().closeCamera(true);
        // The button is made unclickable so the user cannot turn the camera back on after a forced
        // close.
        btnCloseCamera.setClickable(false);
    }

    private void addBarrageModel(BarrageInfo barrageInfo) {
        if (vGlobAnim != null) {
            vGlobAnim.addBarrageAnim(barrageInfo);
        }
    }

    private void addGiftPrizeMsg(GiftPrizeMsg prizeMsg) {
        if (vGlobAnim != null) {
            vGlobAnim.addGiftPrizeAnim(prizeMsg);
        }
    }

    @Override
    public void setCallConfig(AvCallConfig callConfig) {
        super.setCallConfig(callConfig);
        if (callConfig == null) {
            return;
        }
        UserInfo2 otherInfo = callConfig.otherUserInfo;
        avchatVideoHead.loadAvatar(otherInfo.avatar);
        tvNick.setText(otherInfo.nickname);
        ivIntimacy.setImageResource(callConfig.mUserInfo.intimacyIconType == 1 ? R.drawable.ic_call_intimacy : R.drawable.ic_intimacy_ss);
        // A followed value of 0 shows the follow button; focusSuccess hides it later.
        if (otherInfo.followed == 0){
            attention_tv.setVisibility(View.VISIBLE);
        }else {
            attention_tv.setVisibility(View.GONE);
        }

        List<IconInfo> iconInfos = callConfig.otherUserInfo.tags;
        if (iconInfos != null) {
            updateTags(iconInfos);
        }

        if (otherInfo.charm != null) {
            tvCharm.setText(getContext().getString(R.string.format_level, otherInfo.charm.level));
            charmLayout.setVisibility(VISIBLE);

        }

        if (callConfig.joinInfo != null) {
            // Seeds spend with the base price before the first tick; isGuard needs a guardian
            // whose status is 1.
            spend = callConfig.joinInfo.price;
            guardian = callConfig.joinInfo.guardian;
            isGuard = guardian != null && guardian.status == 1;
            if (guardian != null) {
                updateShell(guardian.shellInfo);
            }

            vSurface.setGuardLabelVisibility(isGuard ? View.VISIBLE : View.GONE);

        }

        boolean isVideo = callConfig.callType == AVChatType.VIDEO.getValue();
        btnCloseCamera.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        btnSwitchCamera.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // The local preview is small for outgoing calls and large for incoming ones.
        vSurface.setLocalPreviewInSmallSize(!callConfig.isIncomingCall);
        vSurface.setDefTouch(VideoCallControlView.this);
    }


    /**
     * update shell info from a shell msg or guardian info
     */
    private void updateShell(ChatShellInfo shellInfo) {

        // llShell is null until the views are bound.
        if (llShell == null) {
            return;
        }

        // The badge is hidden when there is no shell info or no icon.
        if (shellInfo == null || shellInfo.icon == null) {
            llShell.setVisibility(GONE);
            return;
        }

        // The listener is replaced on each update so it always opens the latest link. If no router
        // is registered, the click does nothing.
        llShell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppRouter appRouter = AppRouterManager.getInstance();
                if (appRouter != null) {
                    appRouter.openUrl((Activity) getContext(), shellInfo.link);
                }

            }
        });
        tvShell.setText(shellInfo.text);
        IconInfo iconInfo = shellInfo.icon;
        ViewGroup.LayoutParams layoutParams = ivShell.getLayoutParams();
        // The height is fixed at 14dp and the width keeps the icon's aspect ratio. For example, a
        // 30×20 icon with dp2px(14) = 42 gives 30 × 42 / 20 = 63px.
        layoutParams.width = iconInfo.width * DensityUtil.dp2px(14F) / iconInfo.height;
        layoutParams.height = DensityUtil.dp2px(14F);
        ivShell.setLayoutParams(layoutParams);
        ImageLoader.load(iconInfo.url, ivShell);

        llShell.setVisibility(VISIBLE);

    }

    @Override
    public void keyBoardShow(int height) {
        // The input bar is lifted by the keyboard height, and rvMsg is kept 50dp above it.
        ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) inputBar.getLayoutParams();
        mLayoutParams.bottomMargin = height;
        inputBar.setLayoutParams(mLayoutParams);


        ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) rvMsg.getLayoutParams();
        m.bottomMargin = height + DensityUtil.dp2px(getContext(), 50);
        rvMsg.setLayoutParams(m);
    }

    @Override
    public void keyBoardHide(int height) {
        // Hiding the keyboard swaps the bars back and restores rvMsg's 50dp bottom margin.
        inputBar.setVisibility(GONE);
        functionBar.setVisibility(VISIBLE);

        ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) rvMsg.getLayoutParams();
        m.bottomMargin = DensityUtil.dp2px(getContext(), 50);
        rvMsg.setLayoutParams(m);
    }

    /**
     * 隐藏输入法布局
     */
    @Override
    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    /**
     * The roll result is sent to the peer and shown locally in the same way as text messages.
     */
    @Override
    public void sendDice(String points) {
        //发送投色子消息
        addMsgData(NimCustomMsgManager.sendVideoDiceMsg(callConfig.otherUserInfo.userid, points, callConfig.mUserInfo));
    }

    @Override
    public void loadFinish() {
        // The web panel appears only after a page finishes loading; loadClose and the iv_hide
        // button hide it again.
        rl_web.setVisibility(VISIBLE);
    }

    @Override
    public void loadClose() {
        rl_web.setVisibility(GONE);
    }

    @Override
    public void focusSuccess() {
        attention_tv.setVisibility(View.GONE);
    }
}
