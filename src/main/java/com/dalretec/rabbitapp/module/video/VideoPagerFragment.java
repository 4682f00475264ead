/*
 * Runs a vertically paged video feed in which one shared MPVideoView is moved between
 * VideoChatItemView pages, so only the selected page holds the player. VideoPresenter loads pages
 * of ten through loadVideos. setVideoList either rebuilds the adapter for a first page or appends
 * to it for later pages. Selecting a page updates currentPosition and may prefetch the next batch,
 * and once scrolling goes idle the player is detached and playPosition reattaches it and plays
 * that entity's URL. chatItems is shared by the fragment and its adapter and must stay
 * index-aligned with the adapter's video list, while the paused flag set by onRealVisible keeps
 * playback stopped when the fragment is not the main visible page.
 */
package com.dalretec.rabbitapp.module.video;

import display.DensityUtil;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.mimilive.sysm.R;

import com.dalretec.rabbitapp.pagerfragment.BasePagerFragment;
import com.pingan.baselibs.widget.MPVideoView;
import com.dalretec.modellib.data.model.UserVideoEntity;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import presenter.VideoListView;
import presenter.VideoPresenter;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * 视频列表页面
 */
public class VideoPagerFragment extends BasePagerFragment implements VideoListView, View.OnTouchListener, BaseVideoView.OnStateChangeListener {

    /**
     * currentPosition indexes both chatItems and the adapter's videos. previousPosition is set by
     * playPosition, so page callbacks can skip replaying while the selection has not moved.
     */
    public int currentPosition = 0;
    public int previousPosition = 0;

    /**
     * The single player reused for every page is reparented into the current VideoChatItemView
     * instead of each page owning one.
     */
    public MPVideoView videoView;

    @BindView(R.id.view_pager)
    public VerticalViewPager view_pager;
    /**
     * The adapter fills this list in the same order as its videos, so list index equals pager
     * position.
     */
    public List<VideoChatItemView> chatItems = new ArrayList<>();

    @BindView(R.id.empty_view)
    public View empty_view;

    @BindView(R.id.nomore_tv)
    public View nomore_tv;

    public boolean noData = false;

    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    public VideoPresenter presenter;


    //标识是否第一页
    public boolean firstPage = true;
    //翻页参数.
    public int pageOffset = 0;
    //类型
    public String type = "hot";
    //当前页面是否停止播放
    public boolean paused = false;

    public VerticalViewPagerAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_chat_page;
    }

    @Override
    public void initView() {

        videoView = new MPVideoView(getContext());
        videoView.setLooping(true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(params);
        videoView.setOnClickListener(this::onClick);
        videoView.setLooping(true);

        view_pager.setOnTouchListener(this);
        // 120dp converted to pixels caps how far the pager can be dragged upward past the last
        // loaded item.
        pullLimit = DensityUtil.dp2px(getContext(), 120);
        presenter = new VideoPresenter(this);
        firstPage = true;
        // pageOffset counts items requested so far: the first request covers offset 0 with size
        // 10, so the next page starts at 10.
        pageOffset = 10;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }
        });
        refreshLayout.setEnabled(true);

    }

    @Override
    public void initDo() {


    }

    /**
     * Refresh restarts at offset 0, and firstPage=true makes setVideoList rebuild the adapter
     * instead of appending.
     */
    public void reloadFirstPage() {
        firstPage = true;
        pageOffset = 10;
        presenter.loadVideos("0", "10", type);
    }

    public float touchStartY;
    public float scrollStartY;
    public int pullLimit;


    public void applyMute(boolean isMute) {
        if (videoView != null) {
            videoView.setMute(isMute);
        }
    }


    /**
     * Reached on STATE_PREPARED so the current item switches to its playing state once the stream
     * is ready.
     */
    public void playCurrent() {
        if (chatItems.size() > currentPosition) {
            VideoChatItemView currentItem = chatItems.get(currentPosition);
            currentItem.onVideoStart();
        }
    }

    public final void playUrl(String url) {
        if (videoView == null) {
            return;
        }
        videoView.setCacheEnabled(true);
        videoView.setUrl(url);
        videoView.start();
        videoView.setLooping(true);
        videoView.setMute(false);
    }

    public void playPosition(int pos) {

        // Callers set currentPosition first, so this usually makes previousPosition equal to it,
        // which makes later idle-scroll callbacks return early until another page is selected.
        previousPosition = currentPosition;

        // Stops and frees the old stream before the same player is loaded with a new URL.
        videoView.pause();
        videoView.release();

        VideoChatItemView currentItem = chatItems.get(pos);
        // In this file, callers detach the player from its old parent before it is attached here.
        currentItem.attachVideoView(videoView);
        Log.e("singleVideoView", "onPlay: " + pos);

        UserVideoEntity entity = adapter.getVideo(pos);
        if (entity != null) {
            playUrl(entity.new_iconurl);
        }
    }

    public void setType(String type) {

        this.type = type;
    }

    @Override
    public void onPlayStateChanged(int i) {
        switch (i) {
            // If the fragment is not the main visible page, playback that starts anyway is paused
            // immediately.
            case BaseVideoView.STATE_PLAYING:
                if (videoView != null) {
                    if (paused) {
                        videoView.pause();
                        return;
                    }
                }
                break;
            // On a player error, the current page's URL is loaded and started again.
            case BaseVideoView.STATE_ERROR:
                UserVideoEntity entity = adapter.getVideo(currentPosition);
                if (entity != null) {
                    playUrl(entity.new_iconurl);
                }
                break;
            case BaseVideoView.STATE_PREPARED:
                playCurrent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int i) {
    }


    @Override
    public void setVideoList(List<UserVideoEntity> videos) {

        // The refresh spinner is stopped for every result, including empty ones.
        refreshLayout.setRefreshing(false);

        if (firstPage) {
            noData = false;

            // An empty first page shows the empty view and pauses the player but keeps the old
            // adapter.
            if (videos == null || videos.isEmpty()) {
                if (videoView != null) {
                    videoView.pause();
                }
                noData = true;
                empty_view.setVisibility(View.VISIBLE);
                return;
            }
            empty_view.setVisibility(View.GONE);
            //重置旧视图
            ViewGroup parent = (ViewGroup) videoView.getParent();
            if (parent instanceof VideoChatItemView) {
                VideoChatItemView itemView = (VideoChatItemView) parent;
                itemView.removeView(videoView);
            }
            // 设置viewPager
            adapter = new VerticalViewPagerAdapter();
            adapter.setVideos(videos);
            view_pager.removeAllViews();
            view_pager.setAdapter(adapter);
            // With the limit equal to the batch size, every page of the first batch stays
            // instantiated once created.
            view_pager.setOffscreenPageLimit(videos.size());
            view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Pull-to-refresh is allowed only on the top page, so swiping down on other
                    // pages is left to the pager.
                    if (position == 0) {
                        refreshLayout.setEnabled(true);
                    } else {
                        refreshLayout.setEnabled(false);
                    }
                    // The page being left has its paused indicator cleared, since the player
                    // leaves with it.
                    VideoChatItemView previousItem = chatItems.get(currentPosition);
                    if (previousItem != null) {
                        previousItem.setPaused(false);
                    }
                    currentPosition = position;

                    // 接近列表末尾时加载下一页
                    if (pageOffset - currentPosition <= 2) {

                        presenter.loadVideos(String.valueOf(pageOffset), "10", type);
                        pageOffset += 10;
                    }


                    if (previousPosition == currentPosition) {
                        return;
                    }
                    // While the pager is still moving to a new page, the player is paused; it is
                    // restarted when scrolling goes idle.
                    if (previousPosition != currentPosition) {
                        if (videoView != null) {
                            videoView.pause();
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    if (previousPosition == currentPosition) {
                        return;
                    }
                    // The player moves only once scrolling settles, so a swipe that passes through
                    // pages loads a single URL.
                    if (i == ViewPager.SCROLL_STATE_IDLE) {
                        //重置之前的view
                        ViewGroup parent = (ViewGroup) videoView.getParent();
                        if (parent != null && parent instanceof VideoChatItemView) {
                            VideoChatItemView itemView = (VideoChatItemView) parent;
                            itemView.removeView(videoView);
                        }
                        playPosition(currentPosition);
                    }
                }
            });

            // Resets the indices to the first page. The new adapter's needsInit makes
            // instantiateItem start playback at position 0.
            view_pager.setCurrentItem(0);
            currentPosition = 0;
            previousPosition = 0;

            // From now on, results from the presenter are appended instead of replacing the list.
            firstPage = false;
        } else {
            // An empty later page marks the end of the data and leaves the current list untouched.
            if (videos == null || videos.isEmpty()) {
                noData = true;
                return;
            }
            noData = false;
            adapter.appendVideos(videos);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Tapping the player toggles pause and resume and mirrors that state on the current item view.
     */
    public void onClick(View v) {
        if (v == videoView) {
            if (videoView.isPlaying()) {
                videoView.pause();
                chatItems.get(currentPosition).setPaused(true);
            } else {
                videoView.resume();
                chatItems.get(currentPosition).setPaused(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    //当前fragment可见
    @Override
    public void onRealVisible(boolean isPopular, boolean isMain) {
        // paused is true whenever this fragment is not the main visible one, and
        // onPlayStateChanged and onResume check it.
        paused = !isMain;
        if (isPopular) {
            // Requests offset 0. Whether the result replaces or extends the list depends on the
            // current value of firstPage.
            presenter.loadVideos("0", "10", type);
            if (isMain) {
                if (videoView != null) {
                    videoView.addOnStateChangeListener(this);
                }
            }
        } else {

            // When the fragment is hidden, the player is released and the current item is told its
            // video stopped.
            if (!isMain) {
                if (videoView != null) {
                    videoView.release();
                }
                if (chatItems.size() > currentPosition) {
                    VideoChatItemView currentItem = chatItems.get(currentPosition);
                    currentItem.onVideoStop();
                }
            } else {
                // Playback resumes only if the player is still attached to a page.
                if (videoView != null && videoView.getParent() != null) {
                    videoView.setOnStateChangeListener(this);
                    if (chatItems.size() > currentPosition) {
                        VideoChatItemView currentItem = chatItems.get(currentPosition);
                        currentItem.setPaused(false);
                        currentItem.onVideoStart();
                    }
                    UserVideoEntity entity = adapter.getVideo(currentPosition);
                    if (entity != null) {

                        playUrl(entity.new_iconurl);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (videoView != null) {

            // Releasing the player on pause frees the decoder. onResume replays the URL from the
            // start.
            videoView.release();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays only when the player is on a page and the fragment is the main visible one;
        // otherwise it just pauses.
        if (videoView != null && videoView.getParent() != null && !paused) {
            if (chatItems.size() > currentPosition) {
                VideoChatItemView currentItem = chatItems.get(currentPosition);
                currentItem.setPaused(false);
            }

            UserVideoEntity entity = adapter.getVideo(currentPosition);
            if (entity != null) {

                playUrl(entity.new_iconurl);
            }
        } else {

            if (videoView != null) {

                videoView.pause();
            }

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得手指触碰的Y坐标
            touchStartY = event.getY();
            // 获得背后列表的滚动的Y坐标
            scrollStartY = view_pager.getScrollY();

        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moveY = event.getY();
            // A zero start means no ACTION_DOWN has been seen since the last reset, so the move
            // counts as zero.
            float deltaY = touchStartY == 0 ? 0 : moveY - touchStartY;

            // 计算出背后列表的滚动位移
            float deltaScrollY = scrollStartY == 0 ? 100 : view_pager
                    .getScrollY() - scrollStartY;

            // 上拉
            if (deltaY < 0 && deltaScrollY == 0) {

                // The pull effect applies only on the last item and only when fewer items arrived
                // than requested. For example, 25 items against pageOffset 30 means the feed has
                // ended.
                if (currentPosition == chatItems.size() - 1 && chatItems.size() < pageOffset) {

                    //超过最大距离，不再移动
                    if (view_pager.getTranslationY() >= -pullLimit) {
                        view_pager.setTranslationY(view_pager.getTranslationY() + deltaY);
                        nomore_tv.setTranslationY(nomore_tv.getTranslationY() + deltaY);
                    }

                }
            }

            // 更新，保证每次都是移动了一点点
            scrollStartY = view_pager.getScrollY();
            touchStartY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollStartY = 0f;
            touchStartY = 0f;
            // On release, the pager snaps back and the no-more label returns to its hidden offset
            // of pullLimit.
            view_pager.setTranslationY(0f);
            nomore_tv.setTranslationY(pullLimit);
        }

        // Returning false lets the pager still handle the touch for normal paging.
        return false;
    }

    /**
     * Keeps the video list and builds one item view per video into the fragment's chatItems. Pages
     * are reused from that list rather than created in instantiateItem.
     */
    public class VerticalViewPagerAdapter extends PagerAdapter {
        public List<UserVideoEntity> videos = new ArrayList<>();

        public void setVideos(List<UserVideoEntity> videos) {
            if (videos == null) {
                return;
            }
            // The caller's list is stored directly, and appendVideos adds into that same list.
            this.videos = videos;
            chatItems.clear();
            for (UserVideoEntity entity : videos) {
                VideoChatItemView itemView = new VideoChatItemView(getContext(), entity);
                chatItems.add(itemView);
            }
        }

        public UserVideoEntity getVideo(int position) {
            // Returns null for positions beyond the loaded videos, and callers skip playback then.
            if (videos == null || videos.size() <= position) {
                return null;
            }
            return videos.get(position);
        }

        public void appendVideos(List<UserVideoEntity> newVideos) {
            this.videos.addAll(newVideos);
            for (UserVideoEntity entity : newVideos) {
                VideoChatItemView itemView = new VideoChatItemView(getContext(), entity);
                chatItems.add(itemView);
            }
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            // The view is removed from the container but kept in chatItems, so instantiateItem can
            // add it again.
            if (chatItems.size() > position) {
                container.removeView(chatItems.get(position));
            }
        }

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // While firstPage is true, POSITION_NONE makes the pager recreate every page. Later
            // appends keep existing pages in place.
            if (firstPage) return POSITION_NONE;
            return super.getItemPosition(object);
        }

        /**
         * Set per adapter instance, so each rebuild of the adapter starts playback once, on the
         * first page created.
         */
        public boolean needsInit = true;

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VideoChatItemView itemView = chatItems.get(position);
            container.addView(itemView);
            if (needsInit) {
                needsInit = false;
                playPosition(0);
                itemView.onVideoStart();
            }
            return itemView;
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
