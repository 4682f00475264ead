/*
 * Each bind loads the entry's src into iv_photo through ImageLoader, with no other view touched.
 */
package com.dalretec.rabbitapp.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.Plist;

import cn.mimilive.sysm.R;
import image.ImageLoader;

/**
 * One album photo per page.
 */
public class PhotoViewAdapter extends BaseQuickAdapter<Plist, BaseViewHolder> {

    public PhotoViewAdapter() {
        super(R.layout.item_photo_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Plist item) {
        // The cast is needed because ImageLoader takes an ImageView.
        ImageLoader.load(item.realmGet$src(), (ImageView) helper.getView(R.id.iv_photo));
    }
}
