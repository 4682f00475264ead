/*
 * Shows the matched user's nickname and a running call timer, and forwards camera button presses
 * to a ControlCallBack. A Runnable that re-posts itself adds one to seconds every 1000 ms, shows
 * the total through TimeUtil.secToTime and asks the callback for a snapshot on each tick. The
 * timer starts when the view is attached and stops in releaseView. startInfo, otherUserId and
 * callVersion are only stored here for the owner to read. setOtherUser writes into tvNick, so init
 * must have run before it is called.
 */
package com.dalretec.rabbitapp.module.fastav;

import android.content.Context;
import android.widget.TextView;

import com.dalretec.modellib.data.model.FastVideoStartInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;

import cn.mimilive.sysm.R;

/**
 * The fast match in progress: the other user's name, the call time ticking once a second (each
 * tick goes to the screen), and the camera on/off and switch buttons.
 */
public class FastVideoControlView extends BaseFastView {
    /**
     * Implemented by the screen that owns the call. Every call site checks for null, so while no
     * callback is set, events are dropped.
     */
    public interface ControlCallBack {
        void takeScheduledSnapshot();

        void onLocalVideoSwitch(boolean off);

        void switchCamera();
    }

    public ControlCallBack controlCallBack;
    public FastVideoStartInfo startInfo;
    public String otherUserId;
    public int callVersion;
    /**
     * Elapsed call time in whole seconds. It starts at 0 unless the owner sets it, and nothing
     * here resets it.
     */
    public int seconds;
    /**
     * The camera toggle. It starts false (camera on) and flips on each press.
     */
    private boolean cameraOff;
    private TextView tvNick;
    private TextView tvTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            tvTime.setText(TimeUtil.secToTime(seconds));
            if (controlCallBack != null) controlCallBack.takeScheduledSnapshot();
            // Re-posting keeps the timer going until removeCallbacks(tick) is called.
            postDelayed(this, 1000);
        }
    };

    public FastVideoControlView(Context context) {
        super(context);
    }

    @Override
    protected int getViewId() {
        return R.layout.view_fast_video_control;
    }

    @Override
    protected void init() {
        tvNick = findViewById(R.id.tv_nick);
        tvTime = findViewById(R.id.tv_time);
        findViewById(R.id.btn_camera).setOnClickListener(v -> {
            // The new state also becomes the button's selected state, so its drawable can show off
            // versus on.
            cameraOff = !cameraOff;
            v.setSelected(cameraOff);
            if (controlCallBack != null) controlCallBack.onLocalVideoSwitch(cameraOff);
        });
        findViewById(R.id.btn_switch).setOnClickListener(v -> {
            if (controlCallBack != null) controlCallBack.switchCamera();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first means a second attach does not queue a second tick, which would count two
        // seconds per second.
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    public void setControlCallBack(ControlCallBack controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    public void setStartInfo(FastVideoStartInfo startInfo) {
        this.startInfo = startInfo;
    }

    public void setOtherUser(UserInfo user, String userId) {
        otherUserId = userId;
        tvNick.setText(user.realmGet$nickname());
    }

    public void setCallVersion(int version) {
        callVersion = version;
    }

    public void onNewNotification(BaseCustomMsg msg) {
    }

    public void onActivityResume() {
    }

    public void hideInputMethod() {
    }

    public void releaseView() {
        // The timer is stopped before the view is destroyed, so no tick is left posted on it.
        removeCallbacks(tick);
        destroyView();
    }
}
