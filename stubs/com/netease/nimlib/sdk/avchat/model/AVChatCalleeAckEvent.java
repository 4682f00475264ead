// Stand-in for the NetEase AVChat SDK's AVChatCalleeAckEvent: the callee agreed, refused or was busy.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatCalleeAckEvent extends AVChatCommonEvent {
    private final AVChatEventType event;

    public AVChatCalleeAckEvent(String account, long chatId, AVChatEventType event) {
        super(account, chatId);
        this.event = event;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
