/*
 * Maps the base class's load-more states to views in view_load_more. The base class shows the
 * loading, failed or end view by these ids as paging advances.
 */
package com.dalretec.apppublicmodule.adapter;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalretec.apppublicmodule.R;

/**
 * The footer of a list that loads more: loading, failed, or the end.
 */
public class LoadMoreFooter extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.tv_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_load_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_load_end;
    }
}
