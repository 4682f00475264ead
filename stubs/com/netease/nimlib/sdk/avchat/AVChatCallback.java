// Stand-in for the NetEase AVChat SDK's AVChatCallback: the result of one AVChat request.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
