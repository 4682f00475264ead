// Stand-in for the NetEase IM SDK's MessageBuilder: builds text and custom messages sent from the
// signed-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String content, MsgAttachment attachment) {
        // The attachment argument is dropped and the message keeps only the content, while the
        // SDK's builder sets it as the message's attachment.
        return message(self(), sessionId, type, content, MsgTypeEnum.custom);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return message(self(), sessionId, type, text, MsgTypeEnum.text);
    }

    private static String self() {
        return NIMClient.currentLogin() == null ? null : NIMClient.currentLogin().getAccount();
    }

    /** A message of the given kind as the IM server delivers it. */
    public static IMMessage message(String from, String sessionId, SessionTypeEnum type, String content, MsgTypeEnum kind) {
        return new IMMessage() {
            public String getSessionId() {
                return sessionId;
            }

            public SessionTypeEnum getSessionType() {
                return type;
            }

            public String getFromAccount() {
                return from;
            }

            public String getContent() {
                return content;
            }

            public MsgTypeEnum getMsgType() {
                return kind;
            }
        };
    }
}
