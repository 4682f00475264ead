/*
 * Inflates the pre-match layout, fills in the nickname and match text, and lets the owner enable
 * or disable the start button. A press hands UserManager's current token to
 * callBack.onVerifyPassed. If no callback is set, the press does nothing.
 */
package com.dalretec.rabbitapp.module.fastav;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.dalretec.modellib.data.model.FastTextBean;

import app.core.model.data.bean.UserInfo2;
import app.core.model.repo.UserManager;
import cn.mimilive.sysm.R;

/**
 * Before a fast match: the user's name or the match text, and the start button, which passes the
 * signed-in user's token on as the verified access token.
 */
public class PreFastVideoView extends BaseFastView {
    private TextView tvNick;
    private TextView tvFastText;
    private Button btnStart;

    public PreFastVideoView(Context context) {
        super(context);
    }

    @Override
    protected int getViewId() {
        return R.layout.view_pre_fast_video;
    }

    @Override
    protected void init() {
        tvNick = findViewById(R.id.tv_nick);
        tvFastText = findViewById(R.id.tv_fast_text);
        btnStart = findViewById(R.id.btn_start);
        btnStart.setOnClickListener(v -> {
            if (callBack != null) callBack.onVerifyPassed(UserManager.getUser().getToken());
        });
    }

    public void showUserInfo(boolean show, UserInfo2 user) {
        // A false flag or a null user clears the name rather than leaving the previous one shown.
        tvNick.setText(show && user != null ? user.nickname : null);
    }

    public void setFastText(UserInfo2 user, FastTextBean text) {
        // Setting the match text always shows the user's name as well.
        showUserInfo(true, user);
        tvFastText.setText(text == null ? null : text.text);
    }

    public void setStartButton(Boolean enabled) {
        // The parameter is a boxed Boolean, so passing null throws when it is unboxed.
        btnStart.setEnabled(enabled);
    }
}
