package com.netease.nim.uikit.rabbit.custommsg;

import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Sends the app's custom messages.
 */
public class NimCustomMsgManager {

    /** A notification to the session (a live show's team): not kept as a message. */
    public static void sendCustomNotification(String sessionId, String content, SessionTypeEnum type) {
        AbsNimLog.d("NimCustomMsgManager", type + " " + sessionId + ": " + content);
    }
}
