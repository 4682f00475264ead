/*
 * Phone and verification-code login form, meant to be placed inside an Activity. Clicks on
 * get-code and login pass checked input to LoginPresenter after showing the loading dialog. The
 * presenter answers through the LoginView callbacks, and each callback dismisses the dialog. A
 * sent code starts the countdown on tvGetCode. A finished login either stores the token and opens
 * the main home, or opens complete-info, and both close the host activity. The host sets the
 * device token and the switch callback; both are cleared or stopped on detach.
 */
package com.dalretec.rabbitapp.module.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pingan.baselibs.base.BaseFrameView;
import com.pingan.baselibs.utils.ToastUtil;
import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.module.mine.SetPasswordActivity;
import com.dalretec.rabbitapp.ui.login.RegisterActivity;

import common.account.login.AppUtil;

import core.base.lib.utils.ClickUtil;
import core.app.ui.dialog.LoadingDialog2;
import core.app.main.module.listener.LoginTypeListener;
import core.app.main.mvp.view.LoginView;
import core.app.main.mvp.presenter.LoginPresenter;
import core.app.main.utils.CodeCountDownTimer;
import app.route.Navigator;

/**
 * 验证码登录
 */

public class LoginPhoneCodeView extends BaseFrameView implements LoginView {

    @BindView(R.id.tv_click_register) public TextView mTvClickRegister;
    @BindView(R.id.tv_get_code) public TextView tvGetCode;
    @BindView(R.id.tv_reset_pwd) public TextView tvResetPwd;
    @BindView(R.id.tv_change_login) public TextView tvChangeLogin;
    @BindView(R.id.et_phone) public EditText mEtPhone;
    @BindView(R.id.et_verify) public EditText etVerify;

    /**
     * Set by the host; while null, the switch link does nothing.
     */
    public LoginTypeListener callBack;
    public LoadingDialog2 loadingDialog;
    /**
     * Null until the host calls setDeviceToken, and sent as-is with the code login.
     */
    public String deviceToken;
    public LoginPresenter presenter;
    /**
     * Created in init and started only by getCodeSuccess.
     */
    public CodeCountDownTimer countDownTimer;

    @Override
    public int getViewId() {
        return R.layout.fragment_phone_login;
    }

    public LoginPhoneCodeView(@NonNull Context context) {
        super(context);
    }

    public LoginPhoneCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoginPhoneCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        // The reset-password link is hidden here, so its branch in onClick runs only if it is made
        // visible elsewhere.
        tvResetPwd.setVisibility(GONE);
        tvGetCode.setText(R.string.get_vert_code);
        etVerify.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvChangeLogin.setText(R.string.login_by_pwd);
        etVerify.setHint(R.string.please_input_vert_code);
        mTvClickRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvClickRegister.getPaint().setAntiAlias(true);//抗锯齿
        loadingDialog = new LoadingDialog2(getContext());
        presenter = new LoginPresenter(this);
        // Casts the context to Activity, so the view must be created with an Activity context. The
        // counts 60000 and 1000 are passed through unchanged.
        countDownTimer =  new CodeCountDownTimer((Activity) getContext(),60000,1000,tvGetCode);
    }


    @OnClick({R.id.tv_click_register, R.id.tv_get_code, R.id.tv_reset_pwd, R.id.tv_change_login, R.id.btn_login})
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_click_register:
                //注册
                if (getContext() != null) {
                    // Register and reset both start a screen and close the host activity, so the
                    // user cannot return to this form with back.
                    Navigator.start(getContext(), RegisterActivity.class);
                    ((Activity) getContext()).finish();
                }
                break;
            case R.id.tv_change_login:
                //切换登陆方式
                if (callBack != null) callBack.switchLoginType(2);
                break;
            case R.id.tv_reset_pwd:
                //重置密码
                if (getContext() != null) {
                    Navigator.start(getContext(), SetPasswordActivity.class);
                    ((Activity) getContext()).finish();
                }
                break;
            case R.id.tv_get_code:
                //获取验证码
                String phone = mEtPhone.getText().toString().trim();
                // Only the trimmed length is checked: 10 characters are rejected, while 11 or more
                // pass even if they are not digits.
                if (phone.length() < 11) {
                    ToastUtil.show(R.string.input_correct_phone_please);
                    return;
                }
                // The dialog is dismissed by getCodeSuccess or onTipMsg(String).
                loadingDialog.show();
                presenter.sendCode(phone);
                break;
            case R.id.btn_login:
                //登录
                if (!checkInput()) return;
                loadingDialog.show();
                // The phone is trimmed but the code is sent untrimmed; checkInput trims the code
                // only to test that it is not blank.
                presenter.loginByCode(mEtPhone.getText().toString().trim(),
                        etVerify.getText().toString(), deviceToken);
                break;
            default:
                break;
        }
    }

    /**
     * Applies the same length rule as the get-code branch and requires a non-blank code. It shows
     * a toast and returns false at the first failure.
     */
    private boolean checkInput() {
        if (mEtPhone.getText().toString().trim().length() < 11) {
            ToastUtil.show(R.string.input_correct_phone_please);
            return false;
        }
        if (TextUtils.isEmpty(etVerify.getText().toString().trim())) {
            ToastUtil.show(R.string.input_correct_verifycode_please);
            return false;
        }
        return true;
    }

    public void setCallBack(LoginTypeListener callBack) {
        this.callBack = callBack;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public void onDetachedFromWindow() {
        // Nulled first so no form switch reaches the host after detach. The dialog is dismissed so
        // it is not left showing, and the countdown stops with the detached form.
        callBack = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs after the cleanup and before the superclass detach.
        destroyView();
        super.onDetachedFromWindow();
    }

    /**
     * Used when login needs more profile data: it opens complete-info without storing a token and
     * closes the host.
     */
    @Override public void onLoginComplete() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        if(getContext() != null){
            Navigator.startCompleteInfo(getContext());
            ((Activity)getContext()).finish();
        }
    }

    @Override
    public void onLoginSuccess(String token) {
        // Stores the token through AppUtil, then opens the main home in place of the login.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        if(getContext() != null){
            AppUtil.login(getContext(), token);
            Navigator.startMainHome(getContext());
            ((Activity)getContext()).finish();
        }
    }

    @Override
    public void onTipMsg(String msg) {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        ToastUtil.showText(msg);
    }

    @Override
    public void onTipMsg(int resId) {

    }

    @Override
    public void getCodeSuccess() {
        // The countdown starts only after a successful send, so a failed send leaves tvGetCode
        // free to be tapped again.
        countDownTimer.start();
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        ToastUtil.show(R.string.send_success);
    }


}
