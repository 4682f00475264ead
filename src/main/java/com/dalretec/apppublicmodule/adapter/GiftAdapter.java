/*
 * Binds each Gift to an item_gift row, showing its name, price and picture, and highlights at most
 * one row. The selected row is matched by adapter position, and any change of selection rebinds
 * every row.
 */
package com.dalretec.apppublicmodule.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.apppublicmodule.R;
import com.dalretec.modellib.data.model.gift.Gift;

import image.ImageLoader;

/**
 * The gifts of one shop page: picture, name and price; the selected one is highlighted.
 */
public class GiftAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {
    /**
     * Adapter position of the highlighted gift; -1 means no row is highlighted.
     */
    private int selectIndex = -1;

    public GiftAdapter() {
        super(R.layout.item_gift);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Rebinds every row so the old selection is repainted; moving from 1 to 3 turns row 1
        // transparent and row 3 highlighted.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, Gift gift) {
        helper.setText(R.id.tv_name, gift.name);
        helper.setText(R.id.tv_price, String.valueOf(gift.price));
        ImageLoader.load(gift.image, helper.getView(R.id.iv_gift));
        // Every row sets its own background, so a recycled row never keeps a stale highlight.
        helper.itemView.setBackgroundColor(helper.getAdapterPosition() == selectIndex ? Color.parseColor("#FFD6E4") : Color.TRANSPARENT);
    }
}
