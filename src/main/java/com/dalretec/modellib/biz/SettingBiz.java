/*
 * Reads and updates the user's video-chat setting through FriendApi. Each response is unwrapped by
 * ResultTransformer and returned as a Flowable.
 */
package com.dalretec.modellib.biz;

import com.dalretec.modellib.data.model.LiveSetting;
import com.dalretec.modellib.net.ApiGenerator;

import app.api.FriendApi;
import io.reactivex.Flowable;
import response.ApiResponse;
import response.ResultTransformer;

/**
 * The user's video-chat setting on the server.
 */
public class SettingBiz {

    /**
     * readCache: the setting is not kept, so it always comes from the server.
     */
    public static Flowable<LiveSetting> getLiveSetting(boolean readCache) {
        // Every subscription makes a fresh request, since nothing is read from or written to Realm
        // here.
        return ApiGenerator.create(FriendApi.class).getLiveSetting()
                .compose(ResultTransformer.<LiveSetting>of(LiveSetting.class))
                .toFlowable();
    }

    /**
     * Each status is an Integer, so null passes through to FriendApi.updateVideoSetting unchanged;
     * the unwrapped ApiResponse is emitted once on success.
     */
    public static Flowable<ApiResponse> updateVideoSetting(Integer webStatus, Integer videoStatus, Integer audioStatus) {
        return ApiGenerator.create(FriendApi.class).updateVideoSetting(webStatus, videoStatus, audioStatus)
                .compose(ResultTransformer.<ApiResponse>of(ApiResponse.class))
                .toFlowable();
    }
}
