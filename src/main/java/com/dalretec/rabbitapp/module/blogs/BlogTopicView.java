/*
 * A frame view showing a two-column grid of up to three topic tags followed by one extra entry.
 * init builds the adapter and grid, fetches the tags through getTags and installs a click handler.
 * The handler treats the last position as the extra entry and opens topic creation; any other
 * position opens that topic. The topics list is shared by getTags and the adapter, which receives
 * it as its data.
 */
package com.dalretec.rabbitapp.module.blogs;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingan.baselibs.base.BaseFrameView;
import com.dalretec.modellib.data.model.TopicInfo;
import com.dalretec.rabbitapp.adapter.TopicAdapter;
import com.dalretec.rabbitapp.widget.GridSpacingItemDecoration;
import com.dalretec.rabbitapp.widget.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import net.ApiObserver;
import router.ActivityRouter;

public class BlogTopicView extends BaseFrameView {

    @BindView(R.id.rl_topic)
    public RecyclerView rl_topic;
    public TopicAdapter topicAdapter;
    /**
     * Created in init; getTags appends to it and hands it to the adapter.
     */
    public ArrayList<TopicInfo> topics;

    public BlogTopicView(@NonNull Context context) {
        super(context);
    }

    public BlogTopicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlogTopicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_blog_topic;
    }

    @Override
    public void init() {
        super.init();
        topics = new ArrayList<>();
        topicAdapter = new TopicAdapter();
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.space_10), true);
        rl_topic.addItemDecoration(new ItemDecoration());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rl_topic.setLayoutManager(manager);
        rl_topic.setAdapter(topicAdapter);

        getTags();


        topicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because getTags gives the adapter an ArrayList as its data.
                ArrayList<TopicInfo> topicInfos = (ArrayList<TopicInfo>) adapter.getData();
                // The last entry is the extra item appended after the tags
                if (position == topicInfos.size() - 1) {
                    // getContext() is cast to Activity, so this view has to be inflated with an
                    // Activity context.
                    ActivityRouter.openCreateTopic((Activity) getContext());
                } else {
                    ActivityRouter.openTopic((Activity) getContext(), topicInfos.get(position).id, topicInfos.get(position).name);
                }
            }
        });
    }

    public void getTags() {
        ApiService.getTopicTags()
                .applySchedulers()
                .subscribe(new ApiObserver<List<TopicInfo>>() {
                    @Override
                    public void onNext(List<TopicInfo> tags) {
                        // A null response adds nothing, not even the extra entry, so the grid
                        // stays empty. An empty list instead yields only the extra entry at
                        // position 0.
                        if (tags == null) return;
                        // Show at most three tags, each with its own background style
                        for (int i = 0; i < tags.size(); i++) {
                            tags.get(i).textBg = i + 1;
                            topics.add(tags.get(i));
                            if (i == 2) {
                                break;
                            }
                        }
                        // The extra entry has style 4 and an empty name. Because it is added last,
                        // it sits at the position the click handler maps to topic creation.
                        TopicInfo topicInfo = new TopicInfo();
                        topicInfo.textBg = 4;
                        topicInfo.name = "";
                        topics.add(topicInfo);
                        topicAdapter.setNewData(topics);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
