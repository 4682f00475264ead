/*
 * Shows two-column grids of recent and history topics, both filled from one getTopicMore request.
 * Each grid has its own adapter, layout manager and spacing decoration, because a layout manager
 * cannot be shared between RecyclerViews. The response fills recentTopics and historyTopics, which
 * are the same lists handed to the adapters, so a click position indexes straight into them to
 * open that topic. Until a response arrives, both lists are null and clicks are ignored.
 */
package com.dalretec.rabbitapp.module.blogs;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil;
import com.dalretec.modellib.data.model.TopicInfo;
import com.dalretec.modellib.data.model.TopicMoreInfo;
import com.dalretec.modellib.net.NetErrorUtil;
import com.dalretec.rabbitapp.adapter.TopicAdapter;
import com.dalretec.rabbitapp.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import api.ApiService;
import net.ApiObserver;
import router.ActivityRouter;

public class BlogTopicActivity extends BaseActivity {

    @BindView(R.id.rl_recent_topic)
    public RecyclerView rl_recent_topic;
    @BindView(R.id.rl_history_topic)
    public RecyclerView rl_history_topic;
    public TopicAdapter recentAdapter;
    public TopicAdapter historyAdapter;
    /**
     * Null until the first successful response. After that, it is the same list instance the
     * recent adapter displays.
     */
    public List<TopicInfo> recentTopics;
    public List<TopicInfo> historyTopics;


    @Override
    public void initDo() {
        setTitle("");
        setBack();
    }

    @Override
    public void initView() {
        recentAdapter = new TopicAdapter();
        historyAdapter = new TopicAdapter();
        // Each list gets its own two-column decoration with space_10 spacing.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R
                .dimen.space_10), true);
        GridSpacingItemDecoration historyDecoration = new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R
                .dimen.space_10), true);
        rl_recent_topic.addItemDecoration(decoration);
        rl_history_topic.addItemDecoration(historyDecoration);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        GridLayoutManager historyManager = new GridLayoutManager(this, 2);
        rl_recent_topic.setLayoutManager(manager);
        rl_history_topic.setLayoutManager(historyManager);
        rl_recent_topic.setAdapter(recentAdapter);
        rl_history_topic.setAdapter(historyAdapter);

        // Fills both grids when the response arrives.
        loadTopics();

        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The null check covers taps before any response. Once set, the list is the
                // adapter's data, so position lines up with it.
                if (historyTopics != null) {
                    ActivityRouter.openTopic(BlogTopicActivity.this, historyTopics.get(position).id, historyTopics.get(position).name);
                }
            }
        });

        recentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (recentTopics != null) {
                    ActivityRouter.openTopic(BlogTopicActivity.this, recentTopics.get(position).id, recentTopics.get(position).name);

                }
            }
        });

    }

    public void loadTopics() {
        ApiService.getTopicMore()
                .applySchedulers()
                .subscribe(new ApiObserver<TopicMoreInfo>() {
                    @Override
                    public void onNext(TopicMoreInfo topicMoreInfo) {
                        // A null body leaves both grids unchanged.
                        if (topicMoreInfo == null) return;
                        List<TopicInfo> historyInfos = topicMoreInfo.history;
                        List<TopicInfo> recentInfos = topicMoreInfo.recent;
                        // New lists replace the previous ones, so loading again does not append
                        // duplicates.
                        historyTopics = new ArrayList<>();
                        recentTopics = new ArrayList<>();
                        // Each topic gets a random background style from 1 to 3
                        if (historyInfos != null) {
                            for (TopicInfo info : historyInfos) {
                                // The style is picked again each time the topics load, so it can
                                // change between loads.
                                info.textBg = new Random().nextInt(3) + 1;
                                historyTopics.add(info);
                            }
                        }
                        if (recentInfos != null) {
                            for (TopicInfo info : recentInfos) {
                                info.textBg = new Random().nextInt(3) + 1;
                                recentTopics.add(info);
                            }
                        }
                        // setNewData keeps these list instances as the adapters' data, which is
                        // what lets the click handlers index historyTopics and recentTopics
                        // directly.
                        historyAdapter.setNewData(historyTopics);
                        recentAdapter.setNewData(recentTopics);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the only action is a toast with the message from NetErrorUtil,
                        // and the grids keep their current contents.
                        ToastUtil.showToast(NetErrorUtil.getErrorMsg(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_blog_topic;
    }

}
