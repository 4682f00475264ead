// Stand-in for the NetEase IM SDK's MessageBuilder: builds the messages of a session (its id and content).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String content, MsgAttachment attachment) {
        return message(sessionId, content);
    }

    /** A message as the IM server delivers it, from another account. */
    public static IMMessage message(String sessionId, String content) {
        return new IMMessage() {
            public String getSessionId() {
                return sessionId;
            }

            public String getContent() {
                return content;
            }
        };
    }
}
