/*
 * Sends two requests to NearbyService and feeds both into one BlogNewsView: a page of new comments
 * and likes, and a post's detail tied back to the list position that was tapped. Every callback
 * checks the view first, so after detachView any late answer is dropped.
 */
package com.dalretec.rabbitapp.mvp.presenter;

import com.dalretec.modellib.data.model.dynamic.BlogNewsInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicDetailModel;
import com.dalretec.modellib.net.ApiGenerator;

import java.util.List;

import app.api.NearbyService;
import core.app.model.net.callback.ResultObserver;
import mvpview.BlogNewsView;
import response.ResultTransformer;

/**
 * Loads the new comments and likes on the user's posts in pages of 20, and a post's detail.
 */
public class BlogNewsPresenter {
    /**
     * Sent as the limit of every page request; offset comes from the caller as given.
     */
    private static final int PAGE_SIZE = 20;
    private BlogNewsView view;

    public BlogNewsPresenter(BlogNewsView view) {
        this.view = view;
    }

    public void loadBlogs(int offset) {
        ApiGenerator.create(NearbyService.class).getNewComments(offset, PAGE_SIZE)
                .compose(ResultTransformer.<List<BlogNewsInfo>>of(List.class))
                .subscribe(new ResultObserver<List<BlogNewsInfo>>() {
                    @Override
                    public void onSuccess(List<BlogNewsInfo> list) {
                        if (view != null) view.showBlogs(list);
                    }

                    @Override
                    public void onError(String reason) {
                        if (view != null) view.showLoadError(reason);
                    }
                });
    }

    /**
     * position is not sent to the server; it only travels to openBlogDetail, so the view can tell
     * which row opened the detail.
     */
    public void onBlogClick(String blogId, final int position) {
        ApiGenerator.create(NearbyService.class).getBlogDetail(blogId)
                .compose(ResultTransformer.of(DynamicDetailModel.class))
                .subscribe(new ResultObserver<DynamicDetailModel>() {
                    @Override
                    public void onSuccess(DynamicDetailModel detail) {
                        if (view != null) view.openBlogDetail(detail, position);
                    }

                    @Override
                    public void onError(String reason) {
                        if (view != null) view.onTipMsg(reason);
                    }
                });
    }

    /**
     * Requests already running are not cancelled; their callbacks see a null view and do nothing.
     */
    public void detachView() {
        view = null;
    }
}
