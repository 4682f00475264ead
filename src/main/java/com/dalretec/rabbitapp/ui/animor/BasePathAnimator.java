/*
 * Holds the Config derived from the layout that all heart animators share, and builds the flight
 * path for each heart. Subclasses implement startAnimation and draw on getPath, randomRotation and
 * config.animDuration.
 */
package com.dalretec.rabbitapp.ui.animor;

import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the heart animators: the shared config, a random tilt and the curve a heart flies along.
 */
public abstract class BasePathAnimator {
    public final Random random = new Random();
    public final Config config;

    public BasePathAnimator(Config config) {
        this.config = config;
    }

    public float randomRotation() {
        // nextFloat lies in [0, 1), which gives a tilt from -20 up to, but not including, 20
        // degrees.
        return random.nextFloat() * 40 - 20;
    }

    /**
     * From the start point up the layout, swaying left and right; each heart in flight widens the
     * sway a little; factor 1 climbs to the top.
     */
    public Path getPath(AtomicInteger counter, View view, int factor) {
        // For example, xRand 50 with 3 hearts in flight gives a sway of 80. Height 600,
        // heartHeight 60 and initY 40 give a start y of 500 and control points near y 333 and 167.
        // Factor 1 then ends at y 0, with x within initX ± 40.
        float sway = config.xRand + counter.get() * 10;
        float y = view.getHeight() - config.heartHeight - config.initY;
        Path path = new Path();
        path.moveTo(config.initX, y);
        path.cubicTo(config.initX + sway * random.nextFloat(), y * 2 / 3, config.initX - sway * random.nextFloat(), y / 3,
                config.initX + sway * (random.nextFloat() - 0.5f), y - y * factor);
        return path;
    }

    public abstract void startAnimation(View child, ViewGroup parent);

    public static class Config {
        public int initX;
        public int initY;
        public int xRand;
        public int heartHeight;
        public int animDuration;

        public static Config fromTypedArray(TypedArray typedArray, int maxOffset, int centerX, int currentY, int halfHeight, int halfWidth) {
            Config config = new Config();
            config.initX = centerX;
            config.initY = currentY;
            config.xRand = maxOffset;
            // heartHeight stores the full height, doubled from the half that is passed in.
            config.heartHeight = halfHeight * 2;
            // getInteger falls back to 3000 when the attribute is not set.
            config.animDuration = typedArray.getInteger(com.dalretec.rabbitapp.R.styleable.HeartLayout_animDuration, 3000);
            return config;
        }
    }
}
