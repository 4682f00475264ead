/*
 * The gift message, sent and parsed under cmd gift.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.dalretec.modellib.data.model.gift.GiftInfo;

/**
 * A gift sent (cmd gift); multi_amount counts the sends of a combo.
 */
public class GiftChatMsg extends BaseCustomMsg {
    public GiftInfo info;
    /**
     * Defaults to 1, and Gson keeps this default when the field is missing, because the class has
     * a no-argument constructor.
     */
    public int multi_amount = 1;
    public int type;

    public GiftChatMsg() {
        // Sets cmd so that a new gift parses back as a GiftChatMsg with no further setup.
        super("gift");
    }
}
