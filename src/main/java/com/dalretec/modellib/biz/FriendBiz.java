/*
 * Requests one page of a channel's users from FriendApi and unwraps the response into a
 * FriendList.
 */
package com.dalretec.modellib.biz;

import com.dalretec.modellib.data.model.FriendList;
import com.dalretec.modellib.net.ApiGenerator;

import app.api.FriendApi;
import io.reactivex.Flowable;
import response.ResultTransformer;

/**
 * The users of a home channel, a page at a time.
 */
public class FriendBiz {

    /**
     * readCache: pages are not kept, so every page comes from the server.
     */
    public static Flowable<FriendList> getFriendList(String tab, int gender, String userId, float latitude, float longitude,
                                                     int offset, int type, int limit, boolean readCache) {
        // The arguments go to FriendApi.getFriendList unchanged and in the same order; readCache
        // is not passed on. ResultTransformer unwraps the body, and toFlowable gives callers the
        // same stream type as the other biz calls.
        return ApiGenerator.create(FriendApi.class)
                .getFriendList(tab, gender, userId, latitude, longitude, offset, type, limit)
                .compose(ResultTransformer.<FriendList>of(FriendList.class))
                .toFlowable();
    }
}
