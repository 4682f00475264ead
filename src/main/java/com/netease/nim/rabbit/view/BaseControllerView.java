/*
 * Holds the config and callback shared by every in-call overlay and declares the events a call
 * screen pushes to it. The lifecycle and peer-video hooks do nothing by default, so subclasses
 * override only what they use. Join, establish, notification, focus, dice and keyboard events must
 * be handled by every subclass.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.rabbit.callback.AvCallControlCallback;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.pingan.baselibs.base.BaseFrameView;

/**
 * The in-call overlay of a call screen: it gets the call's state and events and reports its
 * buttons to the screen.
 */
public abstract class BaseControllerView extends BaseFrameView {
    /**
     * Public, and null until setCallConfig runs, so subclasses must not read it before the screen
     * supplies it.
     */
    public AvCallConfig callConfig;
    /**
     * Where the overlay reports its button taps; it is also null until setControlCallback runs.
     */
    public AvCallControlCallback controlCallback;

    public BaseControllerView(Context context) {
        super(context);
    }

    public BaseControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
    }

    public void setCallConfig(AvCallConfig callConfig) {
        this.callConfig = callConfig;
    }

    public void setControlCallback(AvCallControlCallback controlCallback) {
        this.controlCallback = controlCallback;
    }

    public void onActivityResume() {
    }

    public void onActivityStop() {
    }

    public void peerVideoOn() {
    }

    public void peerVideoOff() {
    }

    public abstract void onUserJoin(String account);

    public abstract void onCallEstablished();

    public abstract void onNewNotification(BaseCustomMsg msg);

    public abstract void focusSuccess();

    public abstract void sendDice(String points);

    public abstract void hideInputMethod();
}
