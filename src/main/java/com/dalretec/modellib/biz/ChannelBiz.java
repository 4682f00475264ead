/*
 * Fetches the channel list from FriendApi and unwraps it into a ChannelList. On success it swaps
 * the copy stored in Realm before the value reaches subscribers.
 */
package com.dalretec.modellib.biz;

import com.dalretec.modellib.data.model.ChannelList;
import com.dalretec.modellib.net.ApiGenerator;

import app.api.FriendApi;
import io.reactivex.Flowable;
import io.realm.Realm;
import response.ResultTransformer;

/**
 * The home tab's channels; each answer replaces the ones kept in Realm.
 */
public class ChannelBiz {

    public static Flowable<ChannelList> getChannels() {
        return ApiGenerator.create(FriendApi.class).getChannels()
                .compose(ResultTransformer.<ChannelList>of(ChannelList.class))
                .doOnSuccess(channels -> {
                    // Opens its own Realm for this write and closes it afterwards, so the callback
                    // holds no Realm open.
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(r -> {
                        ChannelList old = r.where(ChannelList.class).findFirst();
                        // Deletes the old list first, so only one ChannelList row remains and
                        // later findFirst calls return the newest one.
                        if (old != null) old.deleteFromRealm();
                        r.copyToRealmOrUpdate(channels);
                    });
                    realm.close();
                })
                .toFlowable();
    }
}
