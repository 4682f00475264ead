/*
 * Shows a paged grid of friends, with optional banner headers, inside a pull-to-refresh layout
 * that is built in code instead of inflated. The first time the page becomes visible it starts a
 * load. Swipe-to-refresh resets the offset to zero and reloads, and the adapter's load-more
 * callback fetches the next page from the current offset. Each load merges one friend page request
 * with a pair of banner requests, which are made on refresh only. A single subscriber sorts the
 * results by type, replaces or appends rows, and advances mOffset by the number of friends
 * received. Tapping a friend saves it to Realm and opens that user's profile.
 */
package com.dalretec.rabbitapp.module.live;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import image.ImageLoader;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil;
import com.dalretec.modellib.biz.CommonBiz;
import com.dalretec.modellib.biz.FriendBiz;
import com.dalretec.modellib.data.db.RealmHelper;
import com.dalretec.modellib.data.model.BannerInfo;
import com.dalretec.modellib.data.model.BannerItem;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.FriendList;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.NetErrorUtil;
import com.dalretec.modellib.net.callback.ApiSubscriber;
import com.dalretec.rabbitapp.R;
import app.route.Navigator;
import com.dalretec.rabbitapp.decoration.GridSpacingItemDecoration;
import com.dalretec.rabbitapp.module.live.adapter.FriendGridAdapter;
import com.dalretec.rabbitapp.module.live.adapter.FriendListAdapter;
import com.dalretec.rabbitapp.module.live.adapter.FriendSmallGridAdapter;
import com.dalretec.rabbitapp.pagerfragment.BasePagerFragment;
import link.LinkNavigator;
import com.dalretec.rabbitapp.web.BrowserView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class FriendListFragment extends BasePagerFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout mRefreshLayout;

    private RecyclerView mFriendRecycleView;

    private FriendListAdapter adapter;

    private String tabName;

    /**
     * Number of grid columns. A value of 2 selects FriendGridAdapter and any other value selects
     * FriendSmallGridAdapter.
     */
    private int mSpanCount = 2;

    /**
     * Banner slot. Banners are requested at both mPos * 10 and mPos.
     */
    private int mPos = 1;

    private GridSpacingItemDecoration spaceDecoration;

    /**
     * Count of friends loaded so far, and the start index of the next page. A value of 0 means the
     * next load is a refresh.
     */
    private int mOffset;

    /**
     * Guards getContentView so the views are built once and the same layout is returned on later
     * calls.
     */
    private boolean contentCreated;

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    public static Bundle newArguments(String tabName, int spanCount, int tab_pos) {
        Bundle bundle = new Bundle();
        bundle.putString("tabName", tabName);
        bundle.putInt("spanCount", spanCount);
        bundle.putInt("pos", tab_pos);
        return bundle;
    }

    @Override
    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // If there are no arguments, or a key is missing, the fields keep their defaults: 2
        // columns and position 1.
        if (arguments != null) {
            tabName = arguments.getString("tabName");
            mSpanCount = arguments.getInt("spanCount", 2);
            mPos = arguments.getInt("pos", 1);
        }
    }

    @Override
    public View getContentView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }

        if (!contentCreated) {
            mFriendRecycleView = new RecyclerView(activity);
            mFriendRecycleView.setBackgroundColor(Color.WHITE);

            // The decoration needs the same span count as the layout manager. showHeaderBanners
            // keeps its header count in step with the adapter's header views.
            spaceDecoration = new GridSpacingItemDecoration(mSpanCount, getResources().getDimensionPixelSize(R.dimen.space_friend_list_item), true);
            mFriendRecycleView.addItemDecoration(spaceDecoration);
            mFriendRecycleView.setClipToPadding(false);
            mFriendRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, mSpanCount);
            mFriendRecycleView.setLayoutManager(layoutManager);

            adapter = mSpanCount == 2 ? new FriendGridAdapter() : new FriendSmallGridAdapter();
            // Registers this fragment as the load-more listener, so scrolling to the end of
            // mFriendRecycleView calls onLoadMoreRequested.
            adapter.setOnLoadMoreListener(this, mFriendRecycleView);
            mFriendRecycleView.setAdapter(adapter);

            // Clicks go through an item touch listener, itemClickListener, which is initialised at
            // construction and so exists before this runs.
            mFriendRecycleView.addOnItemTouchListener(itemClickListener);

            mRefreshLayout = new SwipeRefreshLayout(activity);
            mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.blue_57aef5));
            mRefreshLayout.setOnRefreshListener(this);
            // The refresh layout wraps the recycler view and is what this method returns as the
            // page content.
            mRefreshLayout.addView(mFriendRecycleView);
            contentCreated = true;
        }
        return mRefreshLayout;
    }

    @Override
    public int getContentViewId() {
        // There is no layout resource for this page; its content comes from getContentView.
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onVisibilityChanged(boolean visibility, boolean firstVisibility) {

        // Loads only on the first time the page becomes visible. Later visibility changes leave
        // the list as it is.
        if (firstVisibility && visibility) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(true);

                // Only this first load may read cached data, depending on the READ_CACHE
                // preference. Refresh and load-more always pass false.
                boolean readCache =
                        PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false);
                loadFriendList(readCache);
            }
        }
    }

    private void loadFriendList(boolean readCache) {
        final UserInfo user = CommonBiz.getCurrentUser();
        // With no current user the spinner is stopped and nothing is requested, so mOffset stays
        // as it was.
        if (user == null) {
            mRefreshLayout.setRefreshing(false);
            return;
        }

        // Captured once per call, so every callback of this load handles it as a refresh or as a
        // load-more even if mOffset changes meanwhile.
        final boolean refresh = mOffset == 0;

        Flowable<FriendList> friendObservable = requestFriendPage(readCache, user, refresh);
        // Load-more pairs the friend request with an empty stream, so the merge completes as soon
        // as the friend page does.
        Flowable<List<BannerInfo>> bannerObservable = refresh ? requestBannerList(readCache) : Flowable.<List<BannerInfo>>empty();

        Flowable.merge(friendObservable, bannerObservable)
                .subscribe(new ApiSubscriber<Object>() {
                    // Size of the friend page received. It stays 0 if no page arrives, for example
                    // after a failed refresh turned into an empty stream, and then onComplete adds
                    // nothing to mOffset.
                    private int itemCount;

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onNext(Object o) {
                        if (getActivity() == null || getActivity().isDestroyed())
                            return;

                        // The two merged streams are told apart by type: the banner stream emits a
                        // List and the friend stream emits a FriendList.
                        if (o instanceof List) {
                            showHeaderBanners((List<BannerInfo>) o);
                        } else {
                            FriendList list = (FriendList) o;
                            if (list == null
                                    || list.getList() == null) {
                                return;
                            }

                            itemCount = list.getList().size();
                            if (adapter != null) {
                                // A refresh replaces all rows; a load-more appends the page after
                                // the existing rows.
                                if (refresh) {
                                    adapter.setNewData(list.getList());
                                } else {
                                    adapter.addData(list.getList());
                                }
                            }
                        }
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onError(String msg) {
                        if (getActivity() == null || getActivity().isDestroyed())
                            return;

                        ToastUtil.showToast(msg);
                        // A failed refresh only stops the spinner. A failed load-more is reported
                        // to the adapter, and mOffset is left unchanged.
                        if (refresh) {
                            mRefreshLayout.setRefreshing(false);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getActivity() == null || getActivity().isDestroyed())
                            return;

                        if (refresh) {
                            mRefreshLayout.setRefreshing(false);
                        } else {
                            // An empty page ends paging. For example, at offset 40 a page of 0
                            // calls loadMoreEnd and the offset stays 40.
                            if (itemCount == 0) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }

                        // Example: a refresh that returns 20 friends leaves mOffset at 20, so the
                        // next load-more requests from 20. A further page of 20 moves it to 40.
                        mOffset += itemCount;
                    }
                });
    }

    private Flowable<FriendList> requestFriendPage(
            boolean readCache, UserInfo user, final boolean refresh) {
        // Requests 20 friends starting at mOffset for this tab, using the current user's gender
        // and id.
        return FriendBiz
                .getFriendList(tabName,
                        user.getGender(),
                        user.getUserId(),
                        0.0F,
                        0.0F,
                        mOffset,
                        0,
                        20,
                        readCache).onErrorResumeNext(new Function<Throwable, Flowable<FriendList>>() {
                    // A failed refresh becomes an empty stream, so onComplete still runs and stops
                    // the refresh spinner. A failed load-more reaches the subscriber's onError,
                    // which marks the adapter failed (retry) and leaves the offset where it was.
                    @Override
                    public Flowable<FriendList> apply(Throwable throwable) throws Exception {
                        if (!refresh) {
                            return Flowable.error(throwable);
                        }
                        ToastUtil.showToast(NetErrorUtil.getErrorMsg(throwable));
                        return Flowable.empty();
                    }
                });
    }

    private Flowable<List<BannerInfo>> requestBannerList(boolean readCache) {
        // Zips two banner requests, at mPos * 10 and at mPos; with mPos 1 these are 10 and 1. Each
        // failure is replaced by BannerInfo.EMPTY, so zip still emits one list even when both
        // requests fail.
        return Flowable
                .zip(CommonBiz.getBanner(mPos * 10, readCache)
                                .onErrorResumeNext(Flowable.just(BannerInfo.EMPTY)),
                        CommonBiz.getBanner(mPos, readCache)
                                .onErrorResumeNext(Flowable.just(BannerInfo.EMPTY)),
                        new BiFunction<BannerInfo, BannerInfo, List<BannerInfo>>() {
                            @Override
                            public List<BannerInfo> apply(BannerInfo banner, BannerInfo banner2) throws Exception {
                                List<BannerInfo> banners = new ArrayList<>();
                                // A reference comparison drops the EMPTY instance substituted on
                                // error. The list keeps the order of the requests: the mPos * 10
                                // banner comes first.
                                if (banner != BannerInfo.EMPTY) {
                                    banners.add(banner);
                                }
                                if (banner2 != BannerInfo.EMPTY) {
                                    banners.add(banner2);
                                }
                                return banners;
                            }
                        });
    }

    private void showHeaderBanners(List<BannerInfo> headerBanners) {

        // Old headers are removed and the decoration count reset first, so repeated refreshes do
        // not stack banners. An empty list therefore just clears the header.
        if (adapter != null)
            adapter.removeAllHeaderView();
        spaceDecoration.setHeaderCount(0);

        if (headerBanners.isEmpty())
            return;


        for (final BannerInfo header : headerBanners) {
            View header_view = null;

            // An image banner is built only for type "image" with at least one item, and a web
            // view only for type "webview". Any other entry adds no header.
            if ("image".equals(header.getType())
                    && header.getItems() != null
                    && !header.getItems().isEmpty()) {
                // The recycler view is passed as parent so the banner gets proper layout params;
                // attachToRoot is false because the adapter adds the view itself.
                header_view = LayoutInflater.from(getContext()).inflate(R.layout.header_friend_list_banner_image, mFriendRecycleView, false);
                Banner<BannerItem, BannerImageAdapter<BannerItem>> banner = (Banner) header_view;
                banner.setAdapter(new BannerImageAdapter<BannerItem>(header.getItems()) {
                            @Override
                            public void onBindView(BannerImageHolder holder, BannerItem pic, int position, int size) {
                                ImageLoader.load(pic.getImageUrl(), holder.imageView);
                            }
                        })
                        .setIndicator(new CircleIndicator(getContext()))
                        .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                        .setOnBannerListener(new OnBannerListener<BannerItem>() {
                            @Override
                            public void OnBannerClick(BannerItem clickBanner, int position) {
                                // A click on an empty banner slot does nothing; otherwise the
                                // item's link URL is opened.
                                if (clickBanner == null)
                                    return;

                                String url = clickBanner.getLinkUrl();
                                LinkNavigator
                                        .open(getActivity(), url);
                            }
                        });
            } else if ("webview".equals(header.getType())) {
                // Unlike the image banner, this view is inflated with no parent.
                header_view = LayoutInflater.from(getContext()).inflate(R.layout.header_friend_list_banner_webview, null);
                BrowserView browserView = (BrowserView) header_view;
                browserView.loadUrl(header.getUrl());
            }

            if (header_view != null) {
                adapter.addHeaderView(header_view);
                adapter.notifyDataSetChanged();
            }
        }

        // Set after all headers are added, so the decoration's count matches the adapter's header
        // count: 0, 1 or 2.
        spaceDecoration.setHeaderCount(adapter.getHeaderLayoutCount());
    }

    private OnItemClickListener itemClickListener
            = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            // Reads the item from the fragment's adapter field, not the adapter argument. A null
            // item, for example from a header position, is ignored.
            final Friend item
                    = (Friend) FriendListFragment.this.adapter.getItem(position);
            if (item == null)
                return;

            // The friend is inserted or updated in Realm synchronously, so the record exists
            // before the profile screen opens.
            RealmHelper.getRealm()
                    .executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(item);
                        }
                    });

            Navigator.openUserInfo(activity, item.getUserId());
        }
    };

    @Override
    public void onRefresh() {
        // Resetting the offset makes loadFriendList treat this load as a refresh: rows are
        // replaced and banners reloaded.
        mOffset = 0;
        loadFriendList(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Ignores load-more while a refresh is running, so two requests never race over the same
        // offset.
        if (!mRefreshLayout.isRefreshing()) {
            loadFriendList(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the view and adapter references when the fragment is destroyed.
        mFriendRecycleView = null;
        adapter = null;
        mRefreshLayout = null;
    }
}
