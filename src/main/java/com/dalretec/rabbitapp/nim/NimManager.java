/*
 * Wraps NetEase IM sign-in as an RxJava Single and offers sign-out and a pair of AVChat switches.
 * login starts the SDK login only when the Single is subscribed and completes from the SDK
 * callback. A success emits the LoginInfo, a failure code becomes an IllegalStateException whose
 * message ends with that code, and an SDK exception is passed on as it is. releaseAvChat turns
 * video and RTC off, and initAvChat turns RTC back on.
 */
package com.dalretec.rabbitapp.nim;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.Single;

/**
 * The IM account: signs in and out of the NetEase IM service.
 */
public class NimManager {

    public static Single<LoginInfo> login(final String accid, final String token) {
        return Single.create(emitter -> NIMClient.getService(AuthService.class).login(new LoginInfo(accid, token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo result) {
                        emitter.onSuccess(result);
                    }

                    @Override
                    public void onFailed(int code) {
                        // tryOnError drops the error if the subscriber has already disposed,
                        // rather than sending it to RxJava's global error handler.
                        emitter.tryOnError(new IllegalStateException("聊天服务登录失败：" + code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        emitter.tryOnError(exception);
                    }
                }));
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
    }

    /** Frees AVChat for another engine (NERtc). */
    public static void releaseAvChat() {
        com.netease.nimlib.sdk.avchat.AVChatManager.getInstance().disableVideo();
        com.netease.nimlib.sdk.avchat.AVChatManager.getInstance().disableRtc();
    }

    /** Makes AVChat ready for the next call. */
    public static void initAvChat(android.content.Context context) {
        com.netease.nimlib.sdk.avchat.AVChatManager.getInstance().enableRtc();
    }
}
