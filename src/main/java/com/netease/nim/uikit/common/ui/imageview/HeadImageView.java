/*
 * An image view that shows a user's avatar by handing the url and itself to ImageLoader.load.
 */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import image.ImageLoader;

/**
 * A user's head picture.
 */
public class HeadImageView extends AppCompatImageView {
    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is cleared first, so ImageLoader decides what shows for a null or failing url.
     */
    public void loadAvatar(String url) {
        ImageLoader.load(url, this);
    }
}
