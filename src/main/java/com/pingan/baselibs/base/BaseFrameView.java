/*
 * The base custom view. Every constructor leads to the three-argument one, which inflates
 * getViewId into this frame, binds ButterKnife and runs init. This happens inside a subclass's
 * super constructor call, so the subclass's own field initialisers have not run yet when getViewId
 * and init are called.
 */
package com.pingan.baselibs.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A view made from the layout getViewId, bound by ButterKnife, then set up by init.
 */
public abstract class BaseFrameView extends FrameLayout {
    private Unbinder unbinder;

    public BaseFrameView(Context context) {
        this(context, null);
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, getViewId(), this);
        unbinder = ButterKnife.bind(this);
        init();
    }

    protected abstract int getViewId();

    protected void init() {
    }

    /**
     * A second call does nothing, because unbinder is cleared.
     */
    public void destroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
