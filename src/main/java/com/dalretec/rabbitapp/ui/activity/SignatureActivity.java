/*
 * Lets the user edit their signature text and submit it to the server. initDo fills the field from
 * the cached current user and registers this activity as a TextWatcher, so the counter beside the
 * field tracks the text. Tapping the right-hand title text calls submitSignature, which checks the
 * input, shows a loading dialog and sends it through UserApi. On success the screen closes; on
 * error it stays open with the text still in place.
 */
package com.dalretec.rabbitapp.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import loading.LoadingDialog;

import cn.mimilive.sysm.R;

import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;

import app.user.api.UserApi;

import common.StringUtils;

import http.HttpCallback;

import utils.ToastUtils2;

/**
 * 个性签名更新
 */
public class SignatureActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private LoadingDialog loadingDialog;


    /**
     * Only whitespace-only or empty input is rejected; the text is sent untrimmed, so " hi " goes
     * out with its spaces. loadingDialog is created in initDo, so this must not run before initDo.
     */
    private void submitSignature() {
        String sign = etSignature.getText().toString();
        if (TextUtils.isEmpty(sign.trim())) {
            ToastUtils2.showToast(R.string.input_correct_signature_please);
            return;
        }
        loadingDialog.show();
        UserApi.updateSignText(sign).subscribe(new HttpCallback<UserUpdateResp>() {
            @Override
            public void onSuccess(UserUpdateResp data) {
                // The notice says the change is saved and awaits review; the dialog is dismissed
                // before finish so it is not left attached to a closing activity.
                ToastUtils2.showToast("修改成功，等待后台审核");
                loadingDialog.dismiss();
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                // The screen stays open on failure, so the user can retry with the same text.
                ToastUtils2.showToast(errorMsg);
                loadingDialog.dismiss();
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_signature;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initDo() {
        loadingDialog = new LoadingDialog(this);
        setBack();
        setTitle(R.string.personal_signature);
        // This right-hand title text is the save button; onClick matches it by the id
        // tv_title_right.
        setTitleRightText(getString(R.string.save), R.color.pink);
        // The listener is attached before setText, so the prefilled signature also fires
        // afterTextChanged and the counter starts with the right value.
        etSignature.addTextChangedListener(this);
        UserInfo userInfo = UserApi.getCurrentUser();
        // With no cached user the field stays empty and the counter keeps its layout text until
        // the first edit.
        if (userInfo == null) {
            return;
        }
        etSignature.setText(userInfo.realmGet$signtext());

    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            submitSignature();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Shows 30 minus the text length in UTF-16 chars; for example, 12 characters show 18 and empty
     * text shows 30.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String sign = editable.toString();
        if (StringUtils.isEmpty(sign)) {
            tvNum.setText(String.format("%s", 30));
        } else {
            int num = 30 - sign.length();
            tvNum.setText(String.format("%s", num));
        }
    }
}
