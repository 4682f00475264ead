// Stand-in for the NetEase AVChat SDK's AVChatCommonEvent: an event of one call (here, the peer hung up).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCommonEvent {
    private final String account;
    private final long chatId;

    public AVChatCommonEvent(String account, long chatId) {
        this.account = account;
        this.chatId = chatId;
    }

    public String getAccount() {
        return account;
    }

    public long getChatId() {
        return chatId;
    }
}
