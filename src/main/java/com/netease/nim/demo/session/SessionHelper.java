/*
 * Builds the call's session customization once and reuses it afterwards. Its gift-button listener
 * opens a GiftShopDialog aimed at the given user and passes through the selected recipient, the
 * last combo gift and the listener. startP2PSession hands straight over to NimUIKit.
 */
package com.netease.nim.demo.session;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dalretec.rabbitapp.dialog.GiftShopDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.pingan.baselibs.base.BaseDialogFragment;

/**
 * Opens IM sessions, and holds the session customizations of the app: a call's gift button opens
 * the gift shop for the other user, carrying on the call's last combo gift.
 */
public class SessionHelper {
    private static SessionCustomization avChatCustomization;

    public static SessionCustomization getAvChatCustomization() {
        if (avChatCustomization == null) {
            avChatCustomization = new SessionCustomization();
            // context is cast to FragmentActivity, so the caller must pass one; any other context
            // throws ClassCastException.
            avChatCustomization.onSendGiftButtonClickListener = (context, userId, lastComboGift, toUser, listener) ->
                    BaseDialogFragment.showDialogFragment((FragmentActivity) context, new GiftShopDialog().setForward(userId)
                            .setSelectedUser(toUser).setLastComboGift(lastComboGift).setGiftShopListener(listener));
        }
        return avChatCustomization;
    }

    public static void startP2PSession(Activity activity, String account) {
        NimUIKit.startP2PSession(activity, account);
    }
}
