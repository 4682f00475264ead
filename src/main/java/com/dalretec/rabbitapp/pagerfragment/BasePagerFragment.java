/*
 * Turns the adapter's visibility for each position into one onVisibilityChanged call per actual
 * change. Visibility may be set before the view exists, through newInstance or setRealVisible.
 * dispatchVisibility holds it back until onViewCreated and skips repeats by comparing with the
 * last value it sent.
 */
package com.dalretec.rabbitapp.pagerfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalretec.rabbitapp.base.BaseMainFragment;

/**
 * A page of a BaseFragmentPagerAdapter. RealVisibleOnPageChangeListener tells it when it becomes the
 * shown page; onVisibilityChanged then runs once its view exists, with firstVisibility true the first
 * time it is shown, and by default passes the same to onRealVisible.
 */
public abstract class BasePagerFragment extends BaseMainFragment {
    private boolean realVisible;
    private boolean dispatchedVisible;
    private boolean shown;

    /**
     * A page of the given class with the arguments; visible marks the page shown at start.
     */
    public static Fragment newInstance(Activity activity, Class<? extends BasePagerFragment> clazz, Bundle args, boolean visible) {
        // clazz needs an accessible no-argument constructor, and any instantiation failure
        // surfaces as IllegalArgumentException.
        try {
            BasePagerFragment fragment = clazz.newInstance();
            fragment.setArguments(args);
            fragment.realVisible = visible;
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setRealVisible(boolean visible) {
        realVisible = visible;
        dispatchVisibility();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dispatchVisibility();
    }

    private void dispatchVisibility() {
        // dispatchedVisible starts false, so a page that is never shown gets no call at all. It
        // also outlives the view, so a recreated view whose visibility has not changed gets no new
        // call.
        if (getView() == null || realVisible == dispatchedVisible) return;
        dispatchedVisible = realVisible;
        // For example, shown, hidden, then shown again gives (true, true), (false, false), (true,
        // false): only the first showing counts as first, and a hide is never first.
        boolean first = realVisible && !shown;
        shown |= realVisible;
        onVisibilityChanged(realVisible, first);
    }

    public void onVisibilityChanged(boolean visibility, boolean firstVisibility) {
        onRealVisible(firstVisibility, visibility);
    }

    /** firstVisible: shown for the first time; visible: shown now. */
    public void onRealVisible(boolean firstVisible, boolean visible) {
    }

    @Override
    public View getContentView() {
        return null;
    }
}
