// Stand-in for the NetEase IM SDK's IMMessage: one message of a session.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface IMMessage {
    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    String getContent();

    MsgTypeEnum getMsgType();
}
