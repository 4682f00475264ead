/*
 * Feeds one GiftShopView from three loads, each reporting its own errors to the view. loadGiftData
 * fires two independent requests, for gift pages and for the coin account, whose answers can
 * arrive in either order. Friends and club members both end in onUsersLoaded, so the view receives
 * them the same way.
 */
package com.dalretec.rabbitapp.mvp.presenter;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.MyAccount;
import com.dalretec.modellib.data.model.gift.GiftPage;
import com.dalretec.modellib.data.model.gift.GiftShopInfo;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.rabbitapp.mvp.view.GiftShopView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.api.GiftApi;
import app.api.NearbyService;
import app.api.PayApi;
import app.main.data.api.ApiClient;
import app.user.api.UserApi;
import response.ResultTransformer;

/**
 * Loads the gift shop: the gift pages of a scene and the coin account, friends page by page, or
 * a club's members.
 */
public class GiftShopPresenter {

    private final GiftShopView view;

    public GiftShopPresenter(GiftShopView view) {
        this.view = view;
    }

    public void loadGiftData(String scene) {
        ApiGenerator.create(GiftApi.class).getShopGifts(scene, null)
                .compose(ResultTransformer.<List<GiftShopInfo>>of(new TypeToken<List<GiftShopInfo>>() {}.getType()))
                .subscribe(pages -> view.showGiftPages(new ArrayList<GiftPage>(pages)), error -> view.onTipMsg(error.getMessage()));
        ApiGenerator.create(PayApi.class).getMyAccount(null)
                .compose(ResultTransformer.<MyAccount>of(MyAccount.class))
                .doOnSuccess(account -> ApiClient.getAccountInfo().setBalance(account.getGold()))
                .subscribe(view::onAccountLoaded, error -> view.onTipMsg(error.getMessage()));
    }

    public void loadFriends(int offset, int limit) {
        // Offset and limit are sent to the server as strings.
        UserApi.getFollowUsers(String.valueOf(offset), String.valueOf(limit))
                .subscribe(view::onUsersLoaded, error -> view.onUsersLoadFailed(error.getMessage()));
    }

    public void loadClubMembers(String roomId) {
        ApiGenerator.create(NearbyService.class).getClubMembers(roomId)
                .compose(ResultTransformer.<List<MsgUserInfo>>of(new TypeToken<List<MsgUserInfo>>() {}.getType()))
                .subscribe(view::onUsersLoaded, error -> view.onUsersLoadFailed(error.getMessage()));
    }
}
