// Stand-in for the app's wrapper over a video cache proxy: no proxy runs, so videos play from their URL.
package app.base.core.utils;

import android.content.Context;

public class VideoCacheManager {
    private static final VideoCacheManager INSTANCE = new VideoCacheManager();

    public static VideoCacheManager getInstance() {
        return INSTANCE;
    }

    public String getProxyUrl(Context context, String url) {
        return url;
    }
}
