/*
 * Lays out a grid of picture URLs and overlays a play badge on every cell when a video URL is set.
 * Each cell's size is computed once from the column count at construction. resetData swaps the
 * video URL and the pictures together, so the badge always matches the data being displayed.
 */
package com.dalretec.rabbitapp.module.blogs;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.realm.RealmList;

import java.util.List;

import app.lib.base.AppContext;
import image.ImageLoader;
import utils.DpUtils;

public class BlogPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Kept apart from the adapter's own data; setting it does not change what is displayed.
     */
    public List<String> pictures;

    public int itemWidth, itemHeight;
    public String videoUrl;

    public BlogPicAdapter(int columCount) {
        super(R.layout.item_community_pic);
        calculateItemSize(columCount);
    }

    public BlogPicAdapter(String videoUrl, int col, RealmList<String> dataList) {
        super(R.layout.item_community_pic, dataList);
        this.videoUrl = videoUrl;
        calculateItemSize(col);
    }

    public void resetData(String videoUrl, List<String> dataList) {
        this.videoUrl = videoUrl;
        setNewData(dataList);
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    /**
     * Final because the constructors call it, which keeps a subclass from overriding it before its
     * own fields are ready.
     */
    public final void calculateItemSize(int columCount) {
        if (columCount > 1) {
            // Square cells sharing the screen width minus spacing and side margins
            itemWidth = itemHeight = (DpUtils.screenWidth - DpUtils.dpToPx(AppContext.getContext(), 5) * (columCount - 1) - DpUtils.dpToPx(AppContext.getContext(), 72)) / columCount;
        } else {
            // A single column gets a portrait cell half the screen wide and 1.4 times as tall,
            // which is 540 by 756 px on a 1080 px screen.
            itemWidth = (int) (DpUtils.screenWidth * 0.5f);
            itemHeight = (int) (itemWidth * 1.4f);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView img_pic = helper.getView(R.id.iv_pic);
        // The params are replaced on every bind and assume iv_pic sits in a RelativeLayout.
        img_pic.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
        ImageLoader.loadImage(item, img_pic, 5);
        helper.setGone(R.id.iv_play, !TextUtils.isEmpty(videoUrl));
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
