// Stand-in for the NetEase IM SDK's MessageBuilder: builds messages sent from the signed-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String content, MsgAttachment attachment) {
        String from = NIMClient.currentLogin() == null ? null : NIMClient.currentLogin().getAccount();
        return message(from, sessionId, type, content, attachment);
    }

    /** A message as the IM server delivers it, from another account. */
    public static IMMessage message(String from, String sessionId, SessionTypeEnum type, String content, MsgAttachment attachment) {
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

            public MsgAttachment getAttachment() {
                return attachment;
            }
        };
    }
}
