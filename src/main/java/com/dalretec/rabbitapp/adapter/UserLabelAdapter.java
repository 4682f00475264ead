/*
 * Binds each label to a list row and lets the user toggle it, keeping the chosen label ids in
 * selectedLabels. Binding marks a row selected when its id is in that list, and a click adds or
 * removes the id, then redraws every row.
 */
package com.dalretec.rabbitapp.adapter;

import android.view.View;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.LabelEntity;

import java.util.ArrayList;
import java.util.List;

public class UserLabelAdapter extends BaseQuickAdapter<LabelEntity, BaseViewHolder> {
    /**
     * Holds label ids, not names, since every check and update uses realmGet$id.
     */
    public List<String> selectedLabels=new ArrayList<>();
    public UserLabelAdapter() {
        super(R.layout.item_user_label);
    }

    public List<String> getSelectedLabels() {
        return selectedLabels;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LabelEntity label) {
        baseViewHolder.setText(R.id.label_tv,label.realmGet$name());
        if (selectedLabels.contains(label.realmGet$id())) {
            baseViewHolder.itemView.setSelected(true);
        } else {
            baseViewHolder.itemView.setSelected(false);
        }
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSelectedLabels().contains(label.realmGet$id())) {
                    getSelectedLabels().remove(label.realmGet$id());
                } else {
                    getSelectedLabels().add(label.realmGet$id());
                }
                // Redraws every row, not just this one, so convert redraws the selected state from
                // the list.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Keeps the caller's list itself, so later clicks change that list; it must not be null,
     * because convert calls contains on it.
     */
    public void setSelectedLabels(List<String> selectedLabels) {
        this.selectedLabels = selectedLabels;
    }
}
