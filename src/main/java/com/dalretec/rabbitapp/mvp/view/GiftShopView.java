/*
 * Callbacks through which a gift-shop presenter hands the screen its gift pages, the users it can
 * send to, the account and tip messages.
 */
package com.dalretec.rabbitapp.mvp.view;

import com.dalretec.modellib.data.model.Account;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.GiftPage;

import java.util.List;

public interface GiftShopView {

    void showGiftPages(List<GiftPage> giftPageList);

    void onUsersLoaded(List<MsgUserInfo> users);

    void onUsersLoadFailed(String error);

    void onAccountLoaded(Account account);

    void onTipMsg(String msg);

    void onTipMsg(int msg);
}
