/*
 * Binds MenuEntity items to item_mine_menu_grid cells: the label text, the icon loaded by
 * ImageLoader, and a click that hands the item's target to LinkNavigator.
 */
package com.dalretec.rabbitapp.adapter;

import android.app.Activity;
import android.widget.ImageView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.MenuEntity;

import image.ImageLoader;
import link.LinkNavigator;

/**
 * The Mine tab's menu grid: each cell shows its icon and label and opens its target.
 */
public class MineMenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {

    public MineMenuAdapter() {
        super(R.layout.item_mine_menu_grid);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuEntity item) {
        helper.setText(R.id.tv_menu, item.getLabel());
        ImageLoader.load(item.getIcon(), (ImageView) helper.getView(R.id.iv_menu));
        // Set again on every bind, so a recycled cell opens the item it now shows; mContext is
        // cast to Activity, so the adapter must be attached with an Activity context.
        helper.itemView.setOnClickListener(v -> LinkNavigator.open((Activity) mContext, item.getTarget()));
    }
}
