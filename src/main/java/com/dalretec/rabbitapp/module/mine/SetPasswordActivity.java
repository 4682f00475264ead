/*
 * Reset-password form. The code button asks for an SMS code and starts a countdown on its own
 * label. Submit sends the phone, code and new password, then opens the phone login and closes.
 * Both requests share one loading dialog and the onError path. submit is protected so a subclass
 * can send the form elsewhere.
 */
package com.dalretec.rabbitapp.module.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.module.login.LoginPhoneActivity;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil;

import app.route.Navigator;
import app.user.api.UserApi;
import core.app.main.utils.CodeCountDownTimer;
import core.app.ui.dialog.LoadingDialog2;
import io.reactivex.Single;

/**
 * 重置密码: phone, SMS code and the new password; done, the phone login opens again.
 */
public class SetPasswordActivity extends BaseActivity {
    protected EditText etPhone, etCode, etPassword;
    private TextView tvGetCode;
    private LoadingDialog2 loadingDialog;
    private CodeCountDownTimer countDownTimer;

    @Override
    public int getContentViewId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.reset_pwd);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_verify);
        etPassword = findViewById(R.id.et_password);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        loadingDialog = new LoadingDialog2(this);
        // 60000 ms in total, ticking every 1000 ms, shown on tvGetCode; it is cancelled in
        // onDestroy.
        countDownTimer = new CodeCountDownTimer(this, 60000, 1000, tvGetCode);
    }

    /** The request that the filled form sends. */
    protected Single<?> submit(String phone, String code, String password) {
        // singleOrError turns the call into a Single that fails if the source emits no item or
        // more than one.
        return UserApi.verifyPhoneCode(phone, code, password).singleOrError();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String phone = etPhone.getText().toString().trim();
        // Only the two form buttons go further; any other tap has already been passed to
        // super.onClick.
        if (v.getId() != R.id.tv_get_code && v.getId() != R.id.btn_submit) return;
        // Both buttons first need at least 11 trimmed characters of phone; for example, 10
        // characters only shows the toast.
        if (phone.length() < 11) {
            ToastUtil.show(R.string.input_correct_phone_please);
        } else if (v.getId() == R.id.tv_get_code) {
            loadingDialog.show();
            UserApi.sendVerifyCode(1, phone, "").subscribe(result -> {
                loadingDialog.dismiss();
                // The countdown starts only after a successful send.
                countDownTimer.start();
                ToastUtil.show(R.string.send_success);
            }, this::onError);
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtil.show(R.string.input_correct_verifycode_please);
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtil.show(R.string.input_pwd_please);
        } else {
            loadingDialog.show();
            submit(phone, etCode.getText().toString().trim(), etPassword.getText().toString()).subscribe(result -> {
                loadingDialog.dismiss();
                ToastUtil.show(R.string.set_success);
                Navigator.start(this, LoginPhoneActivity.class);
                finish();
            }, this::onError);
        }
    }

    private void onError(Throwable error) {
        loadingDialog.dismiss();
        ToastUtil.showText(error.getMessage());
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }
}
