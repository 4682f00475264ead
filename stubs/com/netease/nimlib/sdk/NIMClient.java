// Stand-in for the NetEase IM SDK's NIMClient. No IM server is reached: a sign-in with an account
// and token succeeds, one without them fails with code 302 as a refused sign-in would.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NIMClient {
    private static LoginInfo current;

    private static final AuthService AUTH = new AuthService() {
        @Override
        public InvocationFuture<LoginInfo> login(final LoginInfo info) {
            // The result comes inside setCallback, on the calling thread, not later as from the
            // SDK, so no sign-in happens until a callback is set.
            return callback -> {
                if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                    callback.onFailed(302);
                } else {
                    current = info;
                    callback.onSuccess(info);
                }
            };
        }

        @Override
        public void logout() {
            current = null;
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        if (type == AuthService.class) return (T) AUTH;
        if (type == MsgService.class) return (T) MSG;
        if (type == MsgServiceObserve.class) return (T) MSG_OBSERVE;
        // Any other service class throws here, where the SDK serves many more services.
        throw new IllegalArgumentException("No stand-in for " + type.getName());
    }

    /** The signed-in IM account, or null. */
    public static LoginInfo currentLogin() {
        return current;
    }

    private static final List<IMMessage> sent = new ArrayList<>();
    private static final List<IMMessage> history = new ArrayList<>();
    private static final List<Observer<List<IMMessage>>> receivers = new ArrayList<>();
    private static Observer<IMMessage> serverCopy;
    private static final MsgService MSG = (message, resend) -> {
        sent.add(message);
        history.add(message);
        if (serverCopy != null) serverCopy.onEvent(message);
        // Every send succeeds at once inside setCallback, the resend flag is ignored, and the
        // SDK's send states are never reported.
        return callback -> callback.onSuccess(null);
    };
    private static final MsgServiceObserve MSG_OBSERVE = (observer, register) -> {
        receivers.remove(observer);
        if (register) receivers.add(observer);
    };

    /** Messages the app has sent, oldest first. */
    public static List<IMMessage> sentMessages() {
        return sent;
    }

    /**
     * Delivers a message to the app's observers on the main thread, as the IM server would: a
     * one-to-one message only when it is addressed to the signed-in account.
     */
    public static void deliver(IMMessage message) {
        if (message.getSessionType() == SessionTypeEnum.P2P && (current == null || !current.getAccount().equals(message.getSessionId()))) return;
        history.add(message);
        for (Observer<List<IMMessage>> o : new ArrayList<>(receivers)) {
            new Handler(Looper.getMainLooper()).post(() -> o.onEvent(Collections.singletonList(message)));
        }
    }

    /** The text messages of the one-to-one session with the account, sent and received, oldest first. */
    public static List<IMMessage> textsWith(String account) {
        List<IMMessage> texts = new ArrayList<>();
        for (IMMessage m : history) {
            boolean inSession = account.equals(m.getSessionId()) || account.equals(m.getFromAccount());
            if (m.getMsgType() == MsgTypeEnum.text && m.getSessionType() == SessionTypeEnum.P2P && inSession) texts.add(m);
        }
        return texts;
    }

    /** Where the IM service forwards a copy of each sent message: the app's server. */
    public static void copySentMessagesTo(Observer<IMMessage> server) {
        serverCopy = server;
    }
}
