/*
 * Drives one audio or video call for an AvCallMvpView. registerNetCallObserver subscribes to
 * AVChat state, hang-up and callee-ack events and to custom messages, and arms the ring timeout.
 * startCall or acceptInvite then opens RTC through AvController and places or accepts the call.
 * Every server request goes through subscribe, which keeps its disposable so that detachView can
 * drop them all together. Each callback checks view for null, because results may still arrive
 * after detachView has cleared it.
 */
package com.netease.nim.rabbit.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.ApiGenerator;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nim.demo.teamavchat.module.SimpleAVChatStateObserver;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.rabbit.mvp.AvCallMvpView;
import com.netease.nim.rabbit.view.AvController;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import api.UserService;
import app.api.VideoApi;
import app.core.model.data.bean.UserInfo2;
import app.user.api.UserApi;
import app.util.RequestUtil;
import core.app.model.net.callback.ResultObserver;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import response.CommonResult;
import response.ResultTransformer;

/**
 * Runs one call for the call screen: the server's session, verify and call-record requests, the
 * AVChat call (place, accept, hang up) and its events, the custom messages of the call, and a
 * 60-second ring timeout.
 */
public class AvCallPresenter {
    private static final long RING_TIMEOUT_MS = 60000;
    private AvCallMvpView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted on the main looper; it fires callTimeout only if the call is not yet established, so
     * a late run after the call connects does nothing.
     */
    private final Runnable timeout = () -> {
        if (view != null && !view.getCallConfig().isCallEstablish) view.callTimeout();
    };

    /**
     * When the call is established this stops the ring, cancels the pending timeout and tells the
     * screen; onUserJoined only forwards the account that joined.
     */
    private final SimpleAVChatStateObserver stateObserver = new SimpleAVChatStateObserver() {
        @Override
        public void onCallEstablished() {
            AVChatSoundPlayer.instance().stop();
            handler.removeCallbacks(timeout);
            if (view != null) view.onCallEstablished();
        }

        @Override
        public void onUserJoined(String account) {
            if (view != null) view.onUserJoin(account);
        }
    };

    /**
     * Events for another chat id are ignored. Agree lets the screen go on, while any other answer
     * stops the ring and closes with code 6 for busy or 0 otherwise.
     */
    private final Observer<AVChatCalleeAckEvent> ackObserver = event -> {
        if (view == null || event.getChatId() != view.getCallConfig().chatId) return;
        if (event.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
            view.agreeCall();
        } else {
            AVChatSoundPlayer.instance().stop();
            view.closeSessions(event.getEvent() == AVChatEventType.CALLEE_ACK_BUSY ? 6 : 0);
        }
    };

    /**
     * setOtherHangUp runs before closeSessions, so the flag is already set when the screen closes
     * with code 2.
     */
    private final Observer<AVChatCommonEvent> hangUpObserver = event -> {
        if (view == null || event.getChatId() != view.getCallConfig().chatId) return;
        AVChatSoundPlayer.instance().stop();
        view.setOtherHangUp(true);
        view.closeSessions(2);
    };

    private final NimCustomMsgManager.MsgListener msgListener = msg -> {
        if (view != null) view.onNewNotification(msg);
    };

    public AvCallPresenter(AvCallMvpView view) {
        this.view = view;
    }

    /**
     * Pass the same register flag to add the listeners and later to remove them; callee acks
     * concern only outgoing calls. The timeout is always cancelled first, so registering again
     * restarts the 60-second count instead of stacking a second post, and unregistering leaves
     * none pending.
     */
    public void registerNetCallObserver(boolean register, boolean incoming) {
        AVChatManager manager = AVChatManager.getInstance();
        manager.observeAVChatState(stateObserver, register);
        manager.observeHangUpNotification(hangUpObserver, register);
        if (!incoming) manager.observeCalleeAckNotification(ackObserver, register);
        NimCustomMsgManager.observe(msgListener, register);
        handler.removeCallbacks(timeout);
        if (register) handler.postDelayed(timeout, RING_TIMEOUT_MS);
    }

    /**
     * Fetches the other user's profile and keeps only the id, nickname and avatar for the screen.
     */
    public void getOtherUserInfo(String userId) {
        subscribe(UserApi.getUserInfo(userId).map(AvCallPresenter::toUserInfo2), new ResultObserver<UserInfo2>() {
            @Override
            public void onSuccess(UserInfo2 user) {
                if (view != null) view.getOtherUserSuccess(user);
            }

            @Override
            public void onError(String reason) {
                if (view != null) view.getOtherUserFailed(reason);
            }
        });
    }

    /**
     * Asks the server to create the call session for the caller, callee, channel and stream type,
     * and passes the JoinInfo or the error to the screen. The four values are signed under their
     * server field names.
     */
    public void session(String callerId, String calledId, String chatId, String streamType) {
        String sign = RequestUtil.signSorted("caller_userid", callerId, "called_userid", calledId, "channelid", chatId, "streamtype", streamType);
        subscribe(api().createSession(callerId, calledId, chatId, streamType, sign).compose(ResultTransformer.of(JoinInfo.class)), new ResultObserver<JoinInfo>() {
            @Override
            public void onSuccess(JoinInfo info) {
                if (view != null) view.getSessionSuccess(info);
            }

            @Override
            public void onError(String reason) {
                if (view != null) view.getSessionFailed(reason);
            }
        });
    }

    /**
     * A failed verify is reported through acceptInviteFailed, the same path as a failed accept2,
     * so the screen handles both the same way.
     */
    public void sessionVerify(String callerId, String calledId, String chatId, String streamType) {
        String sign = RequestUtil.signSorted("caller_userid", callerId, "called_userid", calledId, "channelid", chatId, "streamtype", streamType);
        subscribe(api().verifyCdr(callerId, calledId, chatId, streamType, sign).compose(ResultTransformer.of(JoinInfo.class)), new ResultObserver<JoinInfo>() {
            @Override
            public void onSuccess(JoinInfo info) {
                if (view != null) view.sessionVerifySuccess(info);
            }

            @Override
            public void onError(String reason) {
                if (view != null) view.acceptInviteFailed(reason);
            }
        });
    }

    /**
     * RTC is opened for the call type before call2. SDK failure codes and exceptions both reach
     * startCallFailed as text through Callback.failed.
     */
    public void startCall(String calledId, AVChatType type) {
        AvController.getInstance().openRtc(type);
        AVChatManager.getInstance().call2(calledId, type, new Callback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                if (view != null) view.startCallSuccess(data);
            }

            @Override
            void failed(String reason) {
                if (view != null) view.startCallFailed(reason);
            }
        });
    }

    /**
     * An incoming call follows the same order: open RTC for the type, then accept2 by chat id.
     */
    public void acceptInvite(AVChatType type, long chatId) {
        AvController.getInstance().openRtc(type);
        AVChatManager.getInstance().accept2(chatId, new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (view != null) view.acceptSuccess();
            }

            @Override
            void failed(String reason) {
                if (view != null) view.acceptInviteFailed(reason);
            }
        });
    }

    /**
     * Ends the AVChat call and reports the call record: its status code, reason, talk time and who
     * hung up.
     */
    public void onHangUp(int code, String uid, String reason, long chatId) {
        handler.removeCallbacks(timeout);
        AVChatSoundPlayer.instance().stop();
        AVChatManager.getInstance().hangUp2(chatId, null);
        if (view == null) return;
        AvCallConfig config = view.getCallConfig();
        // Every value is sent as a string, so chatId 123456, callTime 42 and code 2 become
        // channelid "123456", talk_time "42" and status "2". The sign covers only these five
        // fields, not the stream type, reason or uid.
        String channel = String.valueOf(chatId);
        String talkTime = String.valueOf(config.callTime);
        String status = String.valueOf(code);
        String sign = RequestUtil.signSorted("called_userid", config.calledId, "caller_userid", config.callId, "channelid", channel, "status", status, "talk_time", talkTime);
        // Both outcomes are ignored, so nothing tells the screen whether the record was saved.
        subscribe(api().saveCdr(config.calledId, config.callId, channel, status, config.getStreamType(), reason, talkTime, uid, sign)
                .compose(ResultTransformer.of(CommonResult.class)), new ResultObserver<CommonResult>() {
            @Override
            public void onSuccess(CommonResult result) {
            }

            @Override
            public void onError(String reason) {
            }
        });
    }

    /**
     * Follows uid; success reaches focusSuccess, and the server's error text is shown as a tip.
     */
    public void focus(String uid) {
        subscribe(ApiGenerator.create(UserService.class).addFollow(uid).compose(ResultTransformer.of(CommonResult.class)), new ResultObserver<CommonResult>() {
            @Override
            public void onSuccess(CommonResult result) {
                if (view != null) view.focusSuccess();
            }

            @Override
            public void onError(String reason) {
                if (view != null) view.onTipMsg(reason);
            }
        });
    }

    /**
     * The server returns the dice result as a string, which is passed unchanged to getDiceSuccess;
     * failures are shown as a tip.
     */
    public void getCallDice() {
        subscribe(ApiGenerator.create(UserService.class).getTouziInfo().compose(ResultTransformer.of(String.class)), new ResultObserver<String>() {
            @Override
            public void onSuccess(String code) {
                if (view != null) view.getDiceSuccess(code);
            }

            @Override
            public void onError(String reason) {
                if (view != null) view.onTipMsg(reason);
            }
        });
    }

    /**
     * A snapshot of this user's video in the call's 10th second and then once a minute.
     */
    public void takeSnapShot() {
        // Only video calls qualify, at callTime 10, 70, 130 and so on. The check runs only when
        // this method is called, so it must be called once per counted second to hit each match,
        // and two calls in the same second take two snapshots.
        if (view == null) return;
        AvCallConfig config = view.getCallConfig();
        if (config.callType == AVChatType.VIDEO.getValue() && config.callTime % 60 == 10) {
            AVChatManager.getInstance().takeSnapshot(DemoCache.getAccount());
        }
    }

    /**
     * Cancels the timeout and disposes the server requests. SDK observers stay registered until
     * registerNetCallObserver(false, …), but with view null their callbacks do nothing.
     */
    public void detachView() {
        handler.removeCallbacks(timeout);
        disposables.clear();
        view = null;
    }

    private VideoApi api() {
        return ApiGenerator.create(VideoApi.class);
    }

    /**
     * Wraps the caller's observer so that its Disposable lands in disposables, where detachView
     * can cancel requests still in flight. The wrapper only forwards success and error.
     */
    private <T> void subscribe(Single<T> single, ResultObserver<T> observer) {
        single.subscribe(new ResultObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(T t) {
                observer.onSuccess(t);
            }

            @Override
            public void onError(String reason) {
                observer.onError(reason);
            }
        });
    }

    /**
     * Copies three fields through the realmGet$ accessors; every other UserInfo2 field stays at
     * its default.
     */
    private static UserInfo2 toUserInfo2(UserInfo user) {
        UserInfo2 info = new UserInfo2();
        info.userid = user.realmGet$userid();
        info.nickname = user.realmGet$nickname();
        info.avatar = user.realmGet$avatar();
        return info;
    }

    /**
     * Adapts AVChatCallback so that subclasses write only onSuccess and failed. A failure code
     * becomes text, so onFailed(408) passes "code 408", and an exception passes its message, which
     * may be null.
     */
    private abstract static class Callback<T> implements AVChatCallback<T> {
        @Override
        public void onFailed(int code) {
            failed("code " + code);
        }

        @Override
        public void onException(Throwable exception) {
            failed(exception.getMessage());
        }

        abstract void failed(String reason);
    }
}
