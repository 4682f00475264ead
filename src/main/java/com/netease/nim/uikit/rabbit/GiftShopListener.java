/*
 * The callbacks from the gift shop back to the screen that opened it.
 */
package com.netease.nim.uikit.rabbit;

import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;

/**
 * What the gift shop tells the screen that opened it: the coins the call has spent so far, each
 * gift sent, and the last combo gift when it closes.
 */
public interface GiftShopListener {
    /**
     * The shop reads the running coin total from its opener instead of keeping one itself.
     */
    int getSpend();

    void onSendGiftMsg(GiftChatMsg msg);

    void onGiftDismiss(GiftChatMsg lastMsg);
}
