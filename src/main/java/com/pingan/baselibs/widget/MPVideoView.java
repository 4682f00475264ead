/*
 * A video view subclass that rewrites the URL in setUrl: when cacheEnabled is set, the player gets
 * a proxy URL from VideoCacheManager instead of the original.
 */
package com.pingan.baselibs.widget;

import android.content.Context;

import app.base.core.utils.VideoCacheManager;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * DKPlayer's video view; with the cache on, a video plays through the video cache.
 */
public class MPVideoView extends VideoView {
    private boolean cacheEnabled;

    public MPVideoView(Context context) {
        super(context);
    }

    /**
     * Takes effect only for later setUrl calls. A URL that was already given is not rewritten.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void setUrl(String url) {
        super.setUrl(cacheEnabled ? VideoCacheManager.getInstance().getProxyUrl(getContext(), url) : url);
    }
}
