// Replacement for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView, with only the members the app calls.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

/** Describes a custom load-more footer: its layout and the child shown for each status. */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /** Shows only the child matching the status; the default status (no page asked for) shows none. */
    public void showStatus(View footer, int status) {
        show(footer, getLoadingViewId(), status == STATUS_LOADING);
        show(footer, getLoadFailViewId(), status == STATUS_FAIL);
        show(footer, getLoadEndViewId(), status == STATUS_END);
    }

    private static void show(View footer, int id, boolean visible) {
        View v = id == 0 ? null : footer.findViewById(id);
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
