// Stand-in for the NetEase AVChat SDK's AVChatParameters: typed engine settings by key.
package com.netease.nimlib.sdk.avchat.model;

import java.util.HashMap;
import java.util.Map;

public class AVChatParameters {
    public static final class Key<T> {
        final String name;

        Key(String name) {
            this.name = name;
        }
    }

    public static final Key<Integer> KEY_SESSION_MULTI_MODE_USER_ROLE = new Key<>("session_multi_mode_user_role");
    public static final Key<String> KEY_VIDEO_ENCODER_MODE = new Key<>("video_encoder_mode");
    public static final Key<Integer> KEY_VIDEO_QUALITY = new Key<>("video_quality");
    public static final Key<Integer> KEY_VIDEO_FRAME_RATE = new Key<>("video_frame_rate");
    public static final Key<Boolean> KEY_VIDEO_ROTATE_IN_RENDING = new Key<>("video_rotate_in_rending");
    public static final Key<Integer> KEY_VIDEO_FRAME_FILTER_FORMAT = new Key<>("video_frame_filter_format");
    public static final Key<Boolean> KEY_VIDEO_FRAME_FILTER = new Key<>("video_frame_filter");
    public static final Key<Boolean> KEY_VIDEO_TRANSPORT_MIRROR = new Key<>("video_transport_mirror");
    public static final Key<Integer> KEY_DEVICE_DEFAULT_ROTATION = new Key<>("device_default_rotation");
    public static final Key<String> KEY_SESSION_LIVE_URL = new Key<>("session_live_url");

    public final Map<String, Object> values = new HashMap<>();

    public <T> void setParameter(Key<T> key, T value) {
        values.put(key.name, value);
    }

    public void setInteger(Key<Integer> key, int value) {
        setParameter(key, value);
    }

    public void setString(Key<String> key, String value) {
        setParameter(key, value);
    }

    public void setBoolean(Key<Boolean> key, boolean value) {
        setParameter(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Key<T> key) {
        return (T) values.get(key.name);
    }
}
