// Stand-in for GuideView's Guide: a dimmed mask over the activity with the components' views on it.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder builder;
    private FrameLayout mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * This stub never reads the builder's target view or overlayTarget. It dims the whole content
     * and lays the components out by FrameLayout rules. GuideView, by contrast, leaves the target
     * visible through the mask and places each component relative to it.
     */
    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        mask = new FrameLayout(activity);
        mask.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0));
        mask.setClickable(true);
        if (builder.autoDismiss || builder.outsideTouchable) mask.setOnClickListener(v -> dismiss());
        for (Component c : builder.components) mask.addView(c.getView(LayoutInflater.from(activity)));
        content.addView(mask, new ViewGroup.LayoutParams(-1, -1));
        if (builder.listener != null) builder.listener.onShown();
    }

    public void dismiss() {
        if (mask == null || mask.getParent() == null) return;
        ((ViewGroup) mask.getParent()).removeView(mask);
        if (builder.listener != null) builder.listener.onDismiss();
    }
}
