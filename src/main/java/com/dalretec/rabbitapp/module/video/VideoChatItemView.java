/*
 * Inflates view_video_chat_item into itself and keeps the tv_paused view; the player's start and
 * stop events only toggle that sign.
 */
package com.dalretec.rabbitapp.module.video;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dalretec.modellib.data.model.UserVideoEntity;
import com.pingan.baselibs.widget.MPVideoView;

import cn.mimilive.sysm.R;

/**
 * One page of the video pager, for one video: holds the shared player while the video plays, with
 * a sign that shows while it is paused or stopped.
 */
public class VideoChatItemView extends FrameLayout {
    private final View pausedView;

    public VideoChatItemView(Context context, UserVideoEntity video) {
        super(context);
        inflate(context, R.layout.view_video_chat_item, this);
        pausedView = findViewById(R.id.tv_paused);
    }

    /** The player goes below the paused sign. */
    public void attachVideoView(MPVideoView videoView) {
        // Index 0 puts the player first among the children, so the inflated views, drawn later,
        // stay on top of it.
        addView(videoView, 0);
    }

    public void onVideoStart() {
        setPaused(false);
    }

    public void onVideoStop() {
        setPaused(true);
    }

    public void setPaused(boolean paused) {
        // GONE, not INVISIBLE, so the sign takes no space while the video plays.
        pausedView.setVisibility(paused ? VISIBLE : GONE);
    }
}
