/*
 * Drives the pre-call layout. setIncomingCall picks the visible buttons and the incoming flag,
 * setData fills avatar, nickname, state text and price from an AvCallConfig, and taps go to an
 * AvPreCallback. setIncomingCall must run before setData, because the state text reads the
 * incoming flag when setData runs.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.rabbit.callback.AvPreCallback;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.pingan.baselibs.base.BaseFrameView;

import cn.mimilive.sysm.R;

/**
 * The call screen before the call connects: the other user, what is happening, and accept and
 * refuse for an incoming call or cancel for an outgoing one.
 */
public abstract class BaseAvPreView extends BaseFrameView implements View.OnClickListener {
    private AvPreCallback callback;
    /**
     * Defaults to false, so a view never told otherwise shows the outgoing wording.
     */
    private boolean incoming;

    public BaseAvPreView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_av_call_pre;
    }

    @Override
    public void init() {
        findViewById(R.id.btn_accept).setOnClickListener(this);
        findViewById(R.id.btn_refuse).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    public void setCallback(AvPreCallback callback) {
        this.callback = callback;
    }

    /**
     * Accept and refuse show together for an incoming call, cancel alone for an outgoing one, so
     * exactly one set is visible either way.
     */
    public void setIncomingCall(boolean incoming) {
        this.incoming = incoming;
        findViewById(R.id.btn_accept).setVisibility(incoming ? VISIBLE : GONE);
        findViewById(R.id.btn_refuse).setVisibility(incoming ? VISIBLE : GONE);
        findViewById(R.id.btn_cancel).setVisibility(incoming ? GONE : VISIBLE);
    }

    public void setData(AvCallConfig config) {
        ((HeadImageView) findViewById(R.id.iv_head)).loadAvatar(config.otherUserInfo.avatar);
        ((TextView) findViewById(R.id.tv_nick)).setText(config.otherUserInfo.nickname);
        // callType is compared with the raw value of AVChatType.VIDEO; for an incoming call any
        // other value gets the audio invite wording.
        boolean video = config.callType == AVChatType.VIDEO.getValue();
        ((TextView) findViewById(R.id.tv_state)).setText(incoming
                ? (video ? R.string.avchat_invite_video : R.string.avchat_invite_audio)
                : R.string.avchat_wait_answer);
        // The price text is only set when joinInfo exists and price is above zero; otherwise
        // tv_price keeps whatever the layout or an earlier setData put there.
        if (config.joinInfo != null && config.joinInfo.price > 0) {
            ((TextView) findViewById(R.id.tv_price)).setText(getContext().getString(R.string.avchat_price, config.joinInfo.price));
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before setCallback are dropped. All three buttons share this listener and are told
        // apart by their id.
        if (callback == null) return;
        int id = v.getId();
        if (id == R.id.btn_accept) {
            callback.acceptInvite();
        } else if (id == R.id.btn_refuse) {
            callback.refuseInvite();
        } else if (id == R.id.btn_cancel) {
            callback.cancelCall();
        }
    }
}
