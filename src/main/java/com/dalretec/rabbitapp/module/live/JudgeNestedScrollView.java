/*
 * A NestedScrollView that leaves mostly horizontal drags to its children and takes vertical drags
 * only when needScroll allows it. Each move event compares the distance moved on both axes since
 * the previous event. setNeedScroll switches vertical interception on or off.
 */
package com.dalretec.rabbitapp.module.live;

import android.content.Context;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class JudgeNestedScrollView extends NestedScrollView {
    private float lastX;
    private float lastY;
    private float deltaX;
    private float deltaY;
    /**
     * When false, vertical drags are also left to the children.
     */
    private boolean needScroll = true;
    private int touchSlop;

    public JudgeNestedScrollView(Context context) {
        super(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                deltaX = 0;
                deltaY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Deltas are measured from the previous move event, not from the down point.
                // Example: a move from (100,100) to (110,104) gives deltaX 10 and deltaY 4.
                deltaX = Math.abs(curX - lastX);
                deltaY = Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // Equal deltas go to the vertical branch. Returning false here keeps the event
                // with the children.
                if (deltaX > deltaY) {
                    return false; /* child intercept. */
                } else {
                    return needScroll; /* self intercept conditionally. */
                }
        }
        // Down and any other action go to NestedScrollView, so it still tracks the start of the
        // gesture.
        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedScroll(boolean flag) {
        this.needScroll = flag;
    }
}
