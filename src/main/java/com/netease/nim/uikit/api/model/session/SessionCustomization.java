/*
 * Holds what one kind of session does when its gift button is pressed. The field is called with
 * the recipient, the last combo gift and a GiftShopListener that takes the shop's results.
 */
package com.netease.nim.uikit.api.model.session;

import android.content.Context;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;

/**
 * What a kind of session adds to the UI kit: here, what its gift button does.
 */
public class SessionCustomization {
    public interface GiftButtonClickListener {
        void onClick(Context context, String userId, GiftChatMsg lastComboGift, MsgUserInfo toUser, GiftShopListener listener);
    }

    /**
     * Null until a session kind assigns it, so a caller has to check it before calling.
     */
    public GiftButtonClickListener onSendGiftButtonClickListener;
}
