/*
 * Typed result of ApiRequests.checkSendMsg: the send info and a content string.
 */
package app.core.model.data.entity.msg;

import com.dalretec.modellib.data.model.msg.SendMsgInfo;

public class ChatMessageResult {
    public SendMsgInfo sendMsgInfo;
    public String content;
}
