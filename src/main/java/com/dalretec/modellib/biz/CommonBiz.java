/*
 * Passes the current user and banner lookups through to UserApi and adapts the banner stream to
 * Flowable.
 */
package com.dalretec.modellib.biz;

import com.dalretec.modellib.data.model.BannerInfo;
import com.dalretec.modellib.data.model.UserInfo;

import app.user.api.UserApi;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * The signed-in user's saved profile and the server's banners.
 */
public class CommonBiz {

    public static UserInfo getCurrentUser() {
        return UserApi.getCurrentUser();
    }

    /**
     * With readCache, the banner kept from the last answer comes first.
     */
    public static Flowable<BannerInfo> getBanner(int pos, boolean readCache) {
        // BUFFER keeps every emission for a slow subscriber, so with readCache neither the cached
        // banner nor the server banner is dropped.
        return UserApi.getBannerInfo(pos, readCache).toFlowable(BackpressureStrategy.BUFFER);
    }
}
