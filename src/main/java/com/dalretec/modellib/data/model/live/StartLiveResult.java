/*
 * Gson reads the answer into info; the SerializedName tags map its snake_case keys, such as
 * live_id and push_url, onto the camelCase fields.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a live start: the show the server opened.
 */
public class StartLiveResult {
    public StartLiveInfo info;

    public static class StartLiveInfo {
        @SerializedName("live_id")
        public String liveId;
        @SerializedName("push_url")
        public String pushUrl;
        @SerializedName("roomid")
        public String roomId;
        @SerializedName("channel_name")
        public String channelName;
        @SerializedName("share")
        public LiveShareInfo shareInfo;
        /** The show's rank, PK and vote page; none hides their bar. */
        @SerializedName("link_url")
        public String linkUrl;

        /**
         * Copies only liveId, pushUrl, roomId and channelName; shareInfo and linkUrl are not
         * carried, so the other LiveCommonInfo fields stay null or 0. A null info throws
         * NullPointerException.
         */
        public static LiveCommonInfo toLiveCommonInfo(StartLiveInfo info) {
            LiveCommonInfo live = new LiveCommonInfo();
            live.liveId = info.liveId;
            live.pushUrl = info.pushUrl;
            live.roomId = info.roomId;
            live.channelName = info.channelName;
            return live;
        }
    }
}
