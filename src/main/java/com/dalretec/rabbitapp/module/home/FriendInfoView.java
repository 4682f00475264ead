/*
 * Builds the lower half of a user profile screen: an album grid, a signature, profile fields,
 * expectation and hobby labels, and a gift/medal tab pair with a medal grid. The constructor
 * stores the activity and calls initView, which inflates the layout, binds the fields and installs
 * the label and profile adapters. setUserInfo then fills each section from one UserInfo and hands
 * the album and medals to setPhotoAlbum and setMedals. Album and medal clicks start other screens
 * through the stored activity. Tab clicks go through switchTab, which reports the chosen tab to
 * the registered OnSelectRViewListener.
 */
package com.dalretec.rabbitapp.module.home;

import app.util.IconCache;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.MedalModel;
import com.dalretec.modellib.data.model.MedalsInfo;
import com.dalretec.modellib.data.model.Plist;
import com.dalretec.modellib.data.model.UserAlbumInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.rabbitapp.adapter.InfoLabelAdapter;
import com.dalretec.rabbitapp.adapter.UserInfoAdapter;
import com.dalretec.rabbitapp.module.home.adapter.MedalAdapter;
import com.dalretec.rabbitapp.module.mine.ManagePhotoActivity;
import com.dalretec.rabbitapp.module.mine.PhotoViewActivity;
import com.dalretec.rabbitapp.module.mine.adapter.FriendInfoPhotoAdapter;
import com.dalretec.rabbitapp.widget.MyLayoutManager;
import com.dalretec.rabbitapp.widget.UserInfoLayoutManager;

import io.realm.RealmList;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import common.JsonUtils;
import common.ToastUtils2;

import app.user.api.RequestBuilder;

import router.ActivityRouter;

public class FriendInfoView extends FrameLayout {
    /**
     * Used for inflation, navigation and the medal grid's layout manager. It must be set before
     * initView runs, and the constructor does this.
     */
    public Activity activity;

    @BindView(R.id.rv_photo)
    public RecyclerView rv_photo;
    @BindView(R.id.photo_ll)
    public View photo_ll;
    @BindView(R.id.sign_ll)
    public View sign_ll;
    @BindView(R.id.sign_tv)
    public TextView sign_tv;
    @BindView(R.id.info_rv)
    public RecyclerView info_rv;

    @BindView(R.id.interest_rv)
    public RecyclerView interest_rv;
    @BindView(R.id.empty_interest_tv)
    public TextView empty_interest_tv;

    @BindView(R.id.want_rv)
    public RecyclerView want_rv;
    @BindView(R.id.empty_want_tv)
    public TextView empty_want_tv;

    @BindView(R.id.gift_ll)
    public LinearLayout gift_ll;
    @BindView(R.id.gift_tv)
    public TextView gift_tv;
    @BindView(R.id.gift_view)
    public View gift_view;

    @BindView(R.id.medal_ll)
    public LinearLayout medal_ll;
    @BindView(R.id.medal_tv)
    public TextView medal_tv;
    @BindView(R.id.photo_name_tv)
    public TextView photo_name_tv;
    @BindView(R.id.medal_view)
    public View medal_view;
    @BindView(R.id.rv_medals)
    public RecyclerView rvMedals;

    /**
     * Created once in initView and kept for the life of the view; setUserInfo only swaps their
     * data.
     */
    public InfoLabelAdapter interestAdapter, wantAdapter;
    public UserInfoAdapter userInfoAdapter;
    public OnSelectRViewListener selectListener;
    /**
     * Copied from the last non-null UserInfo and read when a medal is clicked, to build the medal
     * page address.
     */
    public String userId;

    /**
     * A null or empty album hides the section and returns. Each other call shows it and builds a
     * new four-column grid and adapter.
     */
    public final void setPhotoAlbum(UserAlbumInfo albumInfo, boolean isMe, int sex) {
        if (albumInfo == null || albumInfo.realmGet$album() == null || albumInfo.realmGet$album().size() == 0) {
            photo_ll.setVisibility(View.GONE);
            return;
        }
        photo_ll.setVisibility(View.VISIBLE);
        rv_photo.setLayoutManager(new GridLayoutManager(getContext(), 4));
        FriendInfoPhotoAdapter adapter = new FriendInfoPhotoAdapter(isMe, sex);
        adapter.setNewData(albumInfo.realmGet$album());
        adapter.bindToRecyclerView(rv_photo);
        // Nested scrolling is turned off so the grid does not take part in nested scrolling with
        // its parent.
        rv_photo.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebuilt on each click from the current album, dropping entries whose src is
                // empty. For example, three items with one blank src give a two-item list, which
                // is sent to the next screen as JSON.
                List<Plist> normalAlbums = new ArrayList<>();
                for (int i = 0; i < albumInfo.realmGet$album().size(); i++) {
                    if (!TextUtils.isEmpty(albumInfo.realmGet$album().get(i).realmGet$src()))
                        normalAlbums.add(albumInfo.realmGet$album().get(i));
                }
                // For the owner, the first cell opens the manage screen instead of the viewer.
                // Everyone else, and the owner on any other cell, gets the viewer at the tapped
                // adapter position.
                if (isMe && position==0) {
                    ActivityRouter.startActivity(activity, ManagePhotoActivity.class, "album_photo", JsonUtils.toJson(normalAlbums));
                } else {
                    Intent intent = new Intent(activity, PhotoViewActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("position", position);
                    intent.putExtra("isMe", isMe);
                    intent.putExtra("dataList", JsonUtils.toJson(normalAlbums));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }

            }
        });
    }

    public final void initView() {
        // Inflates the layout with this FrameLayout as parent and binds the annotated fields;
        // every bound field is null until this line has run.
        ButterKnife.bind(LayoutInflater.from(activity).inflate(R.layout.include_friend_head_bottom, this), this);
        // Starts a config request only when the icon cache has no icons; the response is not read
        // anywhere in this class.
        if (null == IconCache.getInstance().getIcons())
            RequestBuilder.getInstance().requestInitConfig(new HttpCallback<InitConfig>() {
                @Override
                public void onError(String error) {

                }
            });
        interestAdapter = new InfoLabelAdapter();
        // Each label list gets its own layout manager instance, because a RecyclerView layout
        // manager can be attached to only one RecyclerView at a time.
        MyLayoutManager  layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        interest_rv.setLayoutManager(layoutManager);
        interest_rv.setAdapter(interestAdapter);
        interest_rv.setNestedScrollingEnabled(false);

        wantAdapter = new InfoLabelAdapter();
        layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        want_rv.setLayoutManager(layoutManager);
        want_rv.setAdapter(wantAdapter);
        want_rv.setNestedScrollingEnabled(false);
        userInfoAdapter = new UserInfoAdapter();
        info_rv.setAdapter(userInfoAdapter);
        info_rv.setLayoutManager(new UserInfoLayoutManager(getContext()));
        info_rv.setNestedScrollingEnabled(false);
        info_rv.setFocusable(false);
        info_rv.clearFocus();
        // Index 0 means the gift tab and index 1 the medal tab in switchTab.
        gift_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(0);
            }
        });
        medal_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(1);
            }
        });

    }

    /**
     * Tapping the tab that is already selected does nothing. Otherwise the chosen tab turns pink
     * with its indicator shown, and the other turns dark with its indicator made invisible, which
     * keeps its space. The medal grid is shown for 1 or hidden for 0, and the listener is
     * notified, only when a listener is set; without one, only the styling changes. Any index
     * other than 0 or 1 does nothing.
     */
    public void switchTab(int index) {
        if (index==0) {
            if (gift_ll.isSelected())
                return;
            gift_ll.setSelected(true);
            gift_tv.setTextColor(getResources().getColor(R.color.pink));
            gift_view.setVisibility(View.VISIBLE);
            medal_ll.setSelected(false);
            medal_tv.setTextColor(getResources().getColor(R.color.c_1a1a1a));
            medal_view.setVisibility(View.INVISIBLE);
            if (null != selectListener) {
                rvMedals.setVisibility(GONE);
                selectListener.onGiftSelected();
            }
        }
        if (index==1) {
            if (medal_ll.isSelected())
                return;
            medal_ll.setSelected(true);
            medal_tv.setTextColor(getResources().getColor(R.color.pink));
            medal_view.setVisibility(View.VISIBLE);
            gift_ll.setSelected(false);
            gift_tv.setTextColor(getResources().getColor(R.color.c_1a1a1a));
            gift_view.setVisibility(View.INVISIBLE);
            if (null != selectListener) {
                rvMedals.setVisibility(View.VISIBLE);
                selectListener.onMedalSelected();
            }
        }
    }

    /**
     * Takes an Activity rather than a plain Context because the album and medal clicks start
     * screens from it.
     */
    public FriendInfoView(@NonNull Activity activity) {
        super(activity);
        // Must come before initView, which inflates the layout with this activity.
        this.activity = activity;
        initView();
    }

    public void setUserInfo(UserInfo info, boolean isMe) {
        // A null info shows an error toast and leaves every section as it was.
        if (info == null) {
            ToastUtils2.show("初始化信息出错，请返回重试");
            return;
        }
        userId = info.realmGet$userid();
        // 相册
        setPhotoAlbum(info.realmGet$album_photo(), isMe, info.realmGet$gender());
        // 获得勋章
        setMedals(info.realmGet$medals());
        //签名
        if (TextUtils.isEmpty(info.realmGet$signtext())) {
            sign_ll.setVisibility(View.GONE);
        } else {
            sign_tv.setText(info.realmGet$signtext());
            sign_ll.setVisibility(View.VISIBLE);
        }
        // Gender 1 picks the first album title; any other value picks the second.
        photo_name_tv.setText(info.realmGet$gender() == 1 ? "他的相册" : "她的相册");
        //基本资料
        if (info.realmGet$profile() != null && info.realmGet$profile().size() > 0) {
            userInfoAdapter.setNewData(info.realmGet$profile());
            userInfoAdapter.notifyDataSetChanged();
        } else {
            userInfoAdapter.setNewData(new ArrayList<>());
            userInfoAdapter.notifyDataSetChanged();
        }
        // 期望和爱好
        if (info.realmGet$extension() != null) {
            // When extension is null, this whole block is skipped and both label sections keep
            // whatever they showed before.
            RealmList expects = info.realmGet$extension().realmGet$expects();
            if (expects != null && expects.size() > 0) {
                want_rv.setVisibility(View.VISIBLE);
                empty_want_tv.setVisibility(View.GONE);
                wantAdapter.setNewData(expects);
                wantAdapter.notifyDataSetChanged();
            } else {
                // A null or empty list clears the adapter and replaces the list with its
                // empty-state text; the hobby branch below does the same.
                wantAdapter.setNewData(new ArrayList<>());
                want_rv.setVisibility(View.GONE);
                empty_want_tv.setVisibility(View.VISIBLE);
            }
            RealmList hobby = info.realmGet$extension().realmGet$hobby();
            if (hobby != null && hobby.size() > 0) {
                interest_rv.setVisibility(View.VISIBLE);
                empty_interest_tv.setVisibility(View.GONE);
                interestAdapter.setNewData(hobby);
                interestAdapter.notifyDataSetChanged();
            } else {
                interestAdapter.setNewData(new ArrayList<>());
                interest_rv.setVisibility(View.GONE);
                empty_interest_tv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A null medalsInfo, or a null or empty medal list, changes nothing, so any earlier grid stays
     * as it was. Otherwise a new four-column grid and MedalAdapter replace the old ones, and
     * showing or hiding the grid is left to switchTab.
     */
    public final void setMedals(MedalsInfo medalsInfo) {
        if (null == medalsInfo) {
            return;
        }
        List<MedalModel> mDates = medalsInfo.realmGet$medallist();
        if (null != mDates && !mDates.isEmpty()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
            rvMedals.setNestedScrollingEnabled(false);
            rvMedals.setLayoutManager(gridLayoutManager);
            MedalAdapter adapter = new MedalAdapter();
            adapter.setNewData(mDates);
            rvMedals.setAdapter(adapter);
            rvMedals.setFocusable(false);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // userId is read at click time, so the link follows the latest setUserInfo
                    // call; the page title comes from this medalsInfo.
                    String Url = "https://app.example/user/medals.php?userid=" + userId;
                    ActivityRouter.openWebPage(
                            activity,
                            Url,
                            medalsInfo.realmGet$title(),
                            true
                    );
                }
            });
        }
    }

    /**
     * switchTab toggles the medal grid and notifies only when a listener has been set here.
     */
    public void setOnSelectRViewListener(OnSelectRViewListener listener) {
        this.selectListener = listener;
    }

    public void setUserId(String userId) {
    }

    /**
     * switchTab calls one of these after restyling the tabs, only on a real tab change, because
     * re-selecting the current tab returns early.
     */
    public interface OnSelectRViewListener {
        void onGiftSelected();

        void onMedalSelected();
    }
}
