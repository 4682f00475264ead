/*
 * Collects an invite code after a login carrying WX or QQ user info, then submits the user's
 * profile and opens the next complete-info screen. init reads the open and union ids from the
 * intent extra, the device token from stored properties and the saved login result, then schedules
 * a clipboard read that can fill and lock the invite field. The start button, or the confirm
 * button in the skip dialog, calls updateUserInfo. updateUserInfo chains a profile update into a
 * fetch of the user, stores the fetched token and hands the update's user info to the next screen.
 * The fields carry values from init to the request, so init must run before any click.
 */
package com.dalretec.rabbitapp.module.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.data.model.QQUserInfo;
import com.dalretec.modellib.data.model.TPUserInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.WXUserInfo;
import com.dalretec.rabbitapp.R;

import common.account.login.AppUtil;

import app.route.Navigator;
import core.base.lib.utils.ClickUtil;
import com.pingan.baselibs.utils.ToastUtil;
import core.app.ui.dialog.LoadingDialog2;
import app.core.model.repo.UserManager;
import app.core.model.data.bean.LoginResult;
import app.core.model.data.bean.UserInfo2;
import core.app.model.net.callback.ResultObserver;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * 完善用户信息
 */
public class CompleteInfoActivity extends BaseActivity {

    /**
     * Holds the code to send; once a code is read from the clipboard it is locked, and any
     * non-blank text enables btn_start.
     */
    @BindView(R.id.et_invite)
    public EditText etInvite;
    @BindView(R.id.btn_start)
    public TextView btn_start;

    /**
     * Key under which init expects a serializable TPUserInfo; a missing extra leaves the ids at
     * their defaults.
     */
    public static final String EXTRA_USER_INFO = "userInfo";
    public static final int REQUEST_CODE = 2035;

    /**
     * Always 1 here: set at construction, again in initView and again just before each request.
     */
    public int gender = 1;

    /**
     * deviceToken falls back to "" when none is stored; openId is "" and unionId null unless the
     * extra is WX or QQ info; inviterId is set only by the clipboard read.
     */
    public String deviceToken, inviterId, openId, unionId;
    /**
     * Read once in init; null makes updateUserInfo send the user back to login, otherwise its user
     * id drives the follow-up fetch.
     */
    public LoginResult loginResult;
    public LoadingDialog2 loadingDialog;
    /**
     * Set inside the request chain, before the fetch, and read in onSuccess.
     */
    public UserUpdateResp updateResp;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_complete_info;
    }

    /**
     * Starting openId at "" means the update sends an empty string rather than null when no WX or
     * QQ info was passed.
     */
    public CompleteInfoActivity() {
        openId = "";
    }

    /**
     * Looks for the invite link prefix in the first clipboard item and keeps the text after it, up
     * to the next '&', as inviterId.
     */
    private void readInviteFromClipboard() {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData != null) {
                    // Only the first item is checked; later items in the clip are ignored.
                    ClipData.Item item = clipData.getItemAt(0);
                    //此处是TEXT文本信息
                    String link = item.getText().toString();
                    if (!TextUtils.isEmpty(link) && link.contains("sampleapp://inviter.example?id=")) {
                        int index = link.indexOf("sampleapp://inviter.example?id=");
                        // Takes the first '&' at or after the prefix, or the end of the text. For
                        // text made of the prefix followed by 123&x=1, the substring is the prefix
                        // plus 123, and removing the prefix leaves 123.
                        int end = link.indexOf("&", index) >= 0 ? link.indexOf("&", index) : link.length();
                        inviterId = link.substring(index, end)
                                .replace("sampleapp://inviter.example?id=", "");
                    }
                }
            }
        } catch (Exception e) {
            // A failure while reading, such as an item whose getText() is null, is only printed;
            // the field is still updated below from whatever inviterId holds.
            e.printStackTrace();
        }
        // This runs even when nothing was found, so text typed before the delayed read runs is
        // replaced by "". A found code also fires the watcher, which enables btn_start.
        etInvite.setText(!TextUtils.isEmpty(inviterId) ? inviterId : "");
        // The field stays editable only while no clipboard code is held, so the shown text and
        // inviterId cannot disagree.
        etInvite.setEnabled(TextUtils.isEmpty(inviterId));

    }

    @Override
    public void initView() {
        // Shown by updateUserInfo and dismissed in both result callbacks.
        loadingDialog = new LoadingDialog2(this);
        gender = 1;
    }

    @Override
    public void init() {
        // Disabled until the watcher sees non-blank text, so the start button cannot submit an
        // empty code.
        btn_start.setEnabled(false);
        etInvite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims only for the check: a whitespace-only code keeps the button disabled.
                String invite = etInvite.getText().toString();
                btn_start.setEnabled(!TextUtils.isEmpty(invite.trim()));
            }
        });

        // Any TPUserInfo other than WX or QQ info leaves openId at "" and unionId at null.
        TPUserInfo userInfo = (TPUserInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        if (userInfo != null) {
            if (userInfo instanceof WXUserInfo) {
                openId = ((WXUserInfo) userInfo).openId;
                unionId = ((WXUserInfo) userInfo).unionId;
            } else if (userInfo instanceof QQUserInfo) {
                openId = ((QQUserInfo) userInfo).openId;
                unionId = ((QQUserInfo) userInfo).unionId;
            }
        }
        deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");

        // Read once here, so a login result saved later is not seen by this screen.
        loginResult = UserManager.getLoginResult();

        // 读剪切板
        etInvite.postDelayed(new Runnable() {
            @Override
            public void run() {
                readInviteFromClipboard();
            }
        }, 800);

    }

    @OnClick({R.id.tv_jump, R.id.btn_start})
    public void onViewClicked(View view) {
        // Clicks that ClickUtil reports as too fast are dropped, so a double tap does not send two
        // requests.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_jump:
                // The skip path submits only when the dialog reports a result. The result code and
                // data are ignored, and cancel sends nothing.
                InviteCodeDialog dialog = new InviteCodeDialog();
                dialog.setResultListener(new BaseDialogFragment.ResultListener() {
                    @Override
                    public void onDialogResult(int resultCode, Intent data) {
                        updateUserInfo();
                    }
                });
                dialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.btn_start:
                updateUserInfo();
                break;
        }
    }

    private void updateUserInfo() {
        // Without a login result there is no user id to fetch, so the screen shows a toast, opens
        // login and closes without a request.
        if (loginResult == null) {
            ToastUtil.show(R.string.login_invalid);
            Navigator.startLogin(this);
            finish();
            return;
        }
        gender = 1;

        loadingDialog.show();

        // A clipboard code takes precedence over the field text. On the skip path the field may be
        // empty, and then "" is sent as the invite.
        String invite = TextUtils.isEmpty(inviterId) ? etInvite.getText().toString() : inviterId;
        // The update result feeds flatMap, which starts the fetch; the observer sees only the
        // fetched user or the first error from either call.
        UserManager.updateUserInfo(openId, "", gender, unionId, deviceToken, invite)
                .flatMap(new Function<UserUpdateResp, SingleSource<UserInfo2>>() {
                    @Override
                    public SingleSource<UserInfo2> apply(UserUpdateResp userUpdateResp) throws Exception {
                        // Kept for onSuccess, which passes its userInfo on. The user is then
                        // fetched by the id from loginResult.
                        updateResp = userUpdateResp;
                        return UserManager.fetchUserInfo(loginResult.getUserId());
                    }
                })
                .subscribe(new ResultObserver<UserInfo2>() {
                    @Override
                    public void onError(String reason) {
                        // On failure the screen stays open with the dialog dismissed, so the user
                        // can try again.
                        ToastUtil.showText(reason);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(UserInfo2 user) {
                        loadingDialog.dismiss();
                        // The token stored is the one on the freshly fetched user, not the one in
                        // loginResult.
                        AppUtil.login(CompleteInfoActivity.this, user.getToken());
                        // Passes null when no update response was stored.
                        Navigator.startCompleteInfoWithUser(CompleteInfoActivity.this,
                                null == updateResp ? null : updateResp.userInfo);
                        finish();
                    }
                });
    }

}
