/*
 * Shows how long a finished call lasted and passes the leave tap to whoever set the listener.
 * initData builds the text from config.callTime as formatted by TimeUtil.secToTime, and init wires
 * btn_tips to endCallBack.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;
import android.widget.TextView;

import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.pingan.baselibs.base.BaseFrameView;

import cn.mimilive.sysm.R;

/**
 * The end of a call shown inside the call screen: its length, and a button that leaves.
 */
public class AvEndCallView extends BaseFrameView {
    public interface ActionListener {
        void endCallBack();
    }

    private ActionListener actionListener;

    public AvEndCallView(Context context) {
        super(context);
    }

    @Override
    protected int getViewId() {
        return R.layout.view_av_end_call;
    }

    @Override
    protected void init() {
        // With no listener set the tap does nothing; the listener is read at tap time, so it may
        // be set before or after init.
        findViewById(R.id.btn_tips).setOnClickListener(v -> {
            if (actionListener != null) actionListener.endCallBack();
        });
    }

    public void initData(AvCallConfig config) {
        ((TextView) findViewById(R.id.tv_tips)).setText(getContext().getString(R.string.avchat_end_call_time, TimeUtil.secToTime(config.callTime)));
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
