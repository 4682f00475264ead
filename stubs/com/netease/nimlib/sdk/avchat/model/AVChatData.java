// Stand-in for the NetEase AVChat SDK's AVChatData: one call or room session (peer account, chat id, type).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.io.Serializable;

public class AVChatData implements Serializable {
    private final String account;
    private final long chatId;
    private final AVChatType chatType;

    public AVChatData(String account, long chatId, AVChatType chatType) {
        this.account = account;
        this.chatId = chatId;
        this.chatType = chatType;
    }

    public String getAccount() {
        return account;
    }

    public long getChatId() {
        return chatId;
    }

    public AVChatType getChatType() {
        return chatType;
    }
}
