// Stand-in for the NetEase IM SDK's MsgService: sends messages (the stand-in keeps them, see NIMClient.sentMessages).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);
}
