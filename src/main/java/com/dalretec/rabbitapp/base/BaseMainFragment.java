/*
 * Base for MainActivity's tabs. onCreateView takes a ready-made content view, or inflates the
 * layout, and binds it with ButterKnife; setUp then runs initView, init and initDo once per view.
 * With lazy loading off this happens right in onViewCreated. With it on, a hidden tab waits for
 * onHiddenChanged(false), which MainActivity's hide and show calls trigger.
 */
package com.dalretec.rabbitapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A tab of MainActivity: its content (a view or a layout id) is bound by ButterKnife, then set up
 * by initView, init and initDo. With lazy loading on, the hooks wait until the tab is first shown.
 */
public abstract class BaseMainFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Guards setUp so the three hooks run only once per view; onDestroyView resets it.
     */
    private boolean initialized;

    public boolean isLazyLoadEnabled() {
        return false;
    }

    public abstract View getContentView();

    public abstract int getContentViewId();

    public void initView() {
    }

    public void init() {
    }

    public void initDo() {
    }

    protected boolean showTitleBar() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A ready-made view wins; getContentViewId is used only when getContentView returns null.
        View view = getContentView();
        if (view == null) {
            view = inflater.inflate(getContentViewId(), container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without lazy loading this runs at once, even for a hidden tab; with lazy loading it runs
        // only if the tab is visible now.
        if (!isLazyLoadEnabled() || !isHidden()) setUp();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // getView() is null before onCreateView and after onDestroyView, so a show outside that
        // span sets nothing up.
        if (!hidden && getView() != null) setUp();
    }

    private void setUp() {
        if (initialized) return;
        initialized = true;
        initView();
        init();
        initDo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a view built again later runs the hooks again against the new views.
        initialized = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
