/*
 * Toggles its own visibility between VISIBLE and GONE. GONE also takes the view out of layout, so
 * the hidden ad uses no space.
 */
package com.dalretec.rabbitapp.module.home.floatad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The floating ad over a list: shown while the list rests, hidden while it scrolls. It starts
 * hidden, as FloatAdController assumes.
 */
public class FloatAdView extends FrameLayout {

    public FloatAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideAd();
    }

    public void showAd() {
        setVisibility(VISIBLE);
    }

    public void hideAd() {
        setVisibility(GONE);
    }
}
