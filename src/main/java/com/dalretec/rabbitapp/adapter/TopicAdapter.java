/*
 * Binds TopicInfo items into item_topic cells and reports taps on the name view as child clicks.
 */
package com.dalretec.rabbitapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.TopicInfo;

import cn.mimilive.sysm.R;

/**
 * Topic cells: the name on the background style that textBg (1 to 3) picks.
 */
public class TopicAdapter extends BaseQuickAdapter<TopicInfo, BaseViewHolder> {
    /**
     * Indexed by textBg - 1: textBg 1 picks topic_bg_1 and 3 picks topic_bg_3; any value outside 1
     * to 3 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] BACKGROUNDS = {R.color.topic_bg_1, R.color.topic_bg_2, R.color.topic_bg_3};

    public TopicAdapter() {
        super(R.layout.item_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicInfo item) {
        // addOnClickListener routes taps on tv_topic to the adapter's item-child click listener
        // rather than to the whole row.
        helper.setText(R.id.tv_topic, item.name)
                .setBackgroundRes(R.id.tv_topic, BACKGROUNDS[item.textBg - 1])
                .addOnClickListener(R.id.tv_topic);
    }
}
