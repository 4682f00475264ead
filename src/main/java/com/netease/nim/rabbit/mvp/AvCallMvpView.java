/*
 * AvCallPresenter reads the chat id, call time, type and user ids from AvCallConfig through
 * getCallConfig. It reports every request and SDK event back through these success and failure
 * calls.
 */
package com.netease.nim.rabbit.mvp;

import com.dalretec.modellib.data.model.JoinInfo;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import app.core.model.data.bean.UserInfo2;

/**
 * The call screen as its presenter drives it.
 */
public interface AvCallMvpView {
    AvCallConfig getCallConfig();

    void onTipMsg(int resId);

    void onTipMsg(String msg);

    void getOtherUserSuccess(UserInfo2 userInfo);

    void getOtherUserFailed(String error);

    void getSessionSuccess(JoinInfo joinInfo);

    void getSessionFailed(String error);

    void sessionVerifySuccess(JoinInfo joinInfo);

    void startCallSuccess(AVChatData avChatData);

    void startCallFailed(String error);

    void acceptSuccess();

    void acceptInviteFailed(String error);

    void agreeCall();

    void onCallEstablished();

    void onUserJoin(String account);

    void peerVideoOn();

    void peerVideoOff();

    void callTimeout();

    void setOtherHangUp(boolean hungUp);

    /**
     * AvCallPresenter passes 2 when the peer hangs up, 6 when the callee answers busy, and 0 for
     * any other answer except agree.
     */
    void closeSessions(int code);

    void focusSuccess();

    void getDiceSuccess(String code);

    void onNewNotification(BaseCustomMsg msg);
}
