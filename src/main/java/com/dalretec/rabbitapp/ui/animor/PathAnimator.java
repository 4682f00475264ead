/*
 * Moves one flower view along a path produced by the base class. startAnimation inserts the view
 * at the bottom of the layout, builds a PathTransformAnimation with a random rotation and the
 * configured duration, counts running animations in activeCount, and removes the view after the
 * animation ends. On each frame the animation places the view at the matching distance along the
 * path, turns it gradually toward its final rotation, pops its scale briefly near the start and
 * fades it from opaque to transparent.
 */
package com.dalretec.rabbitapp.ui.animor;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.concurrent.atomic.AtomicInteger;

public class PathAnimator extends BasePathAnimator {

    /**
     * Raised in onAnimationStart and lowered in onAnimationEnd; it is passed into getPath for
     * every new heart.
     */
    public final AtomicInteger activeCount = new AtomicInteger(0);
    public Handler handler = new Handler(Looper.getMainLooper());

    public PathAnimator(Config params) {
        super(params);
    }

    @Override
    public void startAnimation(final View child, final ViewGroup heartLayout) {
        heartLayout.addView(child, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The path is built before this animation starts, so the count does not yet include this
        // heart.
        Path bezierPath = getPath(activeCount, heartLayout, 1);
        PathTransformAnimation animation = new PathTransformAnimation(bezierPath, randomRotation(), heartLayout, child);
        animation.setDuration(config.animDuration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                activeCount.incrementAndGet();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // the view is removed on a later loop pass, outside of the animation callback
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        heartLayout.removeView(child);
                    }
                });
                // The count drops at once, while the view lingers until the posted removal runs.
                activeCount.decrementAndGet();
            }
        });
        animation.setInterpolator(new LinearInterpolator());
        child.startAnimation(animation);
    }

    public static float interpolate(double num, double rangeStart, double rangeEnd,
                                    double newRangeStart, double newRangeEnd) {
        return mapRange(num, rangeStart, rangeEnd, newRangeStart, newRangeEnd);
    }

    /**
     * Linear map of in from one range onto another: 0.05 from [0, 0.0667] onto [0.2, 1.1] is 0.75
     * of the way, giving 0.875. Equal range bounds divide by zero and yield infinity or NaN.
     */
    public static float mapRange(double in, double rangeStart, double rangeEnd,
                                 double newRangeStart, double newRangeEnd) {
        return (float) (((in - rangeStart) / (rangeEnd - rangeStart)) * (newRangeEnd - newRangeStart) + newRangeStart);
    }

    public static class PathTransformAnimation extends Animation {

        public View heartView;
        public PathMeasure pathMeasure;
        public float pathLength;
        public float rotation;

        public PathTransformAnimation(Path path, float rotation, View containerView, View heartView) {
            pathMeasure = new PathMeasure(path, false);
            pathLength = pathMeasure.getLength();
            this.heartView = heartView;
            this.rotation = rotation;
            // Switches the container to a hardware layer each time an animation is built.
            containerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            float elapsed = interpolatedTime;
            Matrix matrix = t.getMatrix();
            // Only the position flag is passed, so the matrix carries translation along the path
            // but not the path's tangent angle.
            pathMeasure.getMatrix(pathLength * interpolatedTime, matrix, PathMeasure.POSITION_MATRIX_FLAG);
            // Rotation goes on the view itself, not through the Transformation, ramping from 0 to
            // rotation.
            heartView.setRotation(rotation * interpolatedTime);
            float scale = 0.0f;
            // The scale timing assumes a 3000ms run whatever config.animDuration is. At elapsed
            // 0.08 the product is 240, which takes the second branch, and scale is 1.1 - 0.4 * 0.1
            // = 1.06.
            float duration = 3000;
            // grow past full size over the first 200ms, settle back to 1 by 300ms
            if (duration * elapsed < 200) {
                scale = PathAnimator.interpolate(elapsed, 0, 0.2f / 3f, 0.2f, 1.1f);
            } else if (duration * elapsed < 300) {
                scale = PathAnimator.interpolate(elapsed, 0.2f / 3f, 0.3f / 3f, 1.1f, 1f);
            } else {
                scale = 1f;
            }
            heartView.setScaleX(scale);
            heartView.setScaleY(scale);
            // Alpha falls linearly and reaches 0 at the end.
            t.setAlpha(1 - interpolatedTime);
        }

    }
}
