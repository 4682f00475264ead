/*
 * Three button actions with no data passed; the screen decides what each one does.
 */
package com.netease.nim.rabbit.callback;

/**
 * The buttons of the call's preview: accept or refuse an incoming call, cancel an outgoing one.
 */
public interface AvPreCallback {
    void refuseInvite();

    void acceptInvite();

    void cancelCall();
}
