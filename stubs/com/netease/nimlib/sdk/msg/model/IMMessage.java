// Stand-in for the NetEase IM SDK's IMMessage: one message of a session.
package com.netease.nimlib.sdk.msg.model;

public interface IMMessage {
    String getSessionId();

    String getContent();
}
