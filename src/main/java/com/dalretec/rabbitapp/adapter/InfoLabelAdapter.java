/*
 * Binds LabelEntity items into item_user_label rows that show each name; the list the adapter
 * holds counts as the selection, so getSelectedIds reads the ids straight from it.
 */
package com.dalretec.rabbitapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.LabelEntity;

import java.util.ArrayList;

import cn.mimilive.sysm.R;

/**
 * The user's chosen labels, shown as chips.
 */
public class InfoLabelAdapter extends BaseQuickAdapter<LabelEntity, BaseViewHolder> {

    public InfoLabelAdapter() {
        super(R.layout.item_user_label);
    }

    @Override
    public void convert(BaseViewHolder helper, LabelEntity item) {
        helper.setText(R.id.label_tv, item.realmGet$name());
    }

    /**
     * The ids of the labels shown, which are the chosen ones.
     */
    public ArrayList<String> getSelectedIds() {
        // Builds a new list on every call, in display order; it is empty when the adapter has no
        // data, and callers may change it freely.
        ArrayList<String> ids = new ArrayList<>();
        for (LabelEntity label : getData()) ids.add(label.realmGet$id());
        return ids;
    }
}
