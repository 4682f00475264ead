/*
 * Shows a paged list of blog news messages with pull-to-refresh and load-more. Setup wires a
 * BlogNewsPresenter, a BlogNewsAdapter and the refresh layout, then starts the first load, and the
 * presenter answers through showBlogs or showLoadError. The pageOffset field is shared by all
 * these paths: onRefresh resets it to 0, load-more requests reuse it, and showBlogs advances it
 * after each non-null result. A value of 0 therefore marks a response as a refresh rather than a
 * next page. Row taps go to the presenter, and avatar taps open the sender's profile.
 */
package com.dalretec.rabbitapp.module.blogs;

import mvpview.BlogNewsView;

import router.ActivityRouter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.dynamic.BlogNewsInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicDetailModel;
import com.dalretec.rabbitapp.mvp.presenter.BlogNewsPresenter;

import java.util.List;

import core.base.lib.utils.ClickUtil;
import utils.JsonUtils;
import utils.ToastUtils2;

public class BlogNewsActivity extends BaseActivity implements BlogNewsView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;

    public BlogNewsAdapter adapter;
    /**
     * Offset of the next page to request; 0 means the next response replaces the whole list.
     */
    public int pageOffset = 0;
    public BlogNewsPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_blog_news;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("");
    }

    @Override
    public void initDo() {
        presenter = new BlogNewsPresenter(this);
        adapter = new BlogNewsAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshLayout.setFocusableInTouchMode(true);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.blue_57aef5));
        refreshLayout.setOnRefreshListener(this);
        adapter.setEnableLoadMore(true);
        // Passing rv_list lets the adapter call onLoadMoreRequested as the user scrolls near the
        // end.
        adapter.setOnLoadMoreListener(this, rv_list);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Inflated with no parent; the adapter shows it whenever its data list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_hint, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("您还没有新的消息哦");
        adapter.setEmptyView(emptyView);
        // Starts the first page load, so the presenter must already exist at this point.
        onRefresh();
    }

    @Override
    public void onTipMsg(String s) {
        ToastUtils2.showToast(s);
    }

    @Override
    public void showBlogs(List<BlogNewsInfo> list) {
        rv_list.setVisibility(View.VISIBLE);
        // Offset 0 means this answers a refresh, so the spinner stops and the list is replaced
        // rather than extended.
        if (pageOffset == 0) {
            refreshLayout.setRefreshing(false);
            adapter.setNewData(list);
        } else {
            if (list != null) {
                // An empty page ends load-more so the footer stops asking, and a non-empty one
                // re-arms it. A null page marks the attempt as failed and leaves the offset where
                // it was, so a retry asks for the same page.
                if (list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.addData(list);
            } else {
                adapter.loadMoreFail();
            }
        }
        // The offset advances by one page of 20 items
        if (list != null) {
            pageOffset += 20;
        }
    }

    @Override
    public void showLoadError(String error) {
        // The callback can arrive after the activity has begun finishing, when its views are no
        // longer worth updating.
        if (isFinishing()) return;
        rv_list.setVisibility(View.VISIBLE);
        ToastUtils2.showToast(error);
        if (pageOffset == 0) {
            refreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        pageOffset = 0;
        // Set by hand because a call from code, unlike a user's pull, does not show the spinner.
        refreshLayout.setRefreshing(true);
        presenter.loadBlogs(pageOffset);
    }

    @Override
    public void openBlogDetail(DynamicDetailModel detailModel, int position) {
        ActivityRouter.openBlogDetail(this, JsonUtils.toJson(detailModel.blog), position);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page at the current offset; showBlogs moves the offset forward only once
        // that page arrives.
        presenter.loadBlogs(pageOffset);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // isFastClick drops rapid repeat taps, so a double tap does not trigger two openings.
        if (ClickUtil.isFastClick()) return;
        BlogNewsInfo data = (BlogNewsInfo) adapter.getItem(position);
        if (data == null) return;
        // The presenter receives the blog id and row position. openBlogDetail below is the view
        // callback that serializes the blog to JSON for the detail screen.
        presenter.onBlogClick(data.blogid, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtil.isFastClick()) return;

        BlogNewsInfo data = (BlogNewsInfo) adapter.getItem(position);
        if (data == null) return;
        switch (view.getId()) {
            // BlogNewsAdapter registers only the avatar as a clickable child, so this is the one
            // id that needs handling.
            case R.id.iv_head:
                ActivityRouter.openUserInfo(this, data.userid);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if the activity is destroyed before initDo has run.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
