/*
 * Shows a user's profile page: a full-screen header with a muted, looping intro video or avatar,
 * growth values, flag and verification icons, call prices, and a two-page pager holding gifts and
 * blogs. The requested id comes from the intent. A cached Friend summary is drawn first, then
 * loadFriendData fetches the full UserInfo2, binds it through bindFriendInfo and loads the gift
 * list. friendInfo is assigned only in bindFriendInfo and is the shared state that the follow,
 * chat, call, report and blacklist actions read; each entry point returns early or skips its work
 * while it is null. The bottom action bar appears only for other users, and the edit button and
 * blog-post entry appear only on the signed-in user's own profile.
 */
package com.dalretec.rabbitapp.module.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.ksyun.media.player.IMediaPlayer;
import com.netease.nim.rabbit.mvideoplayer.MyKSYTextureView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.widget.GrowingItemView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.ViewPagerAdapter;
import com.pingan.baselibs.widget.ActionSheetDialog;
import com.pingan.baselibs.widget.TitleLayout;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.module.blogs.FriendBlogView;
import com.dalretec.rabbitapp.module.live.JudgeNestedScrollView;
import com.dalretec.rabbitapp.utils.AppBarStateChangeListener;

import display.DensityUtil;
import utils.StatusBarUtils;
import com.pingan.baselibs.utils.ToastUtil;
import app.base.core.utils.VideoCacheManager;
import image.ImageLoader;
import app.core.base.widget.PopupBuilder;
import core.app.ui.dialog.LoadingDialog2;
import app.main.model.repository.GiftManager;
import app.main.model.repository.RelationManager;
import app.core.model.repo.UserManager;
import app.main.model.data.cache.AccountManager;
import com.dalretec.modellib.data.model.Friend;
import app.main.model.data.entity.GrowingValue;
import app.main.model.data.entity.ReportReason;
import com.dalretec.modellib.data.model.MyGift;
import app.core.model.data.bean.UserInfo2;
import response.CommonResult;
import core.app.model.net.callback.ResultObserver;
import app.analytics.Analytics;
import app.route.Navigator;
import app.account.LiveCallHelper;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FriendDetailsActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnInfoListener {
    /**
     * Intent extra key for the profile's account id. init reads it, and an absent or empty value
     * closes the screen with a parameter-error toast.
     */
    public static final String EXTRA_FRIEND_ID = "friendid";
    @BindView(R.id.title_bar)
    public TitleLayout mTitleBar;
    @BindView(R.id.bottom_bar)
    public View mBottomBar;
    @BindView(R.id.btn_follow)
    public Button mBtnFollow;
    @BindView(R.id.giv_rich_value)
    public GrowingItemView givRichValue;
    @BindView(R.id.giv_charm_value)
    public GrowingItemView givCharmValue;
    @BindView(R.id.fl_video_cover)
    public FrameLayout flVideoCover;
    @BindView(R.id.fl_video_head)
    public FrameLayout flVideoHead;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.btn_video)
    public Button btnVideo;
    @BindView(R.id.giv_fans_value)
    public GrowingItemView givFansValue;
    @BindView(R.id.tv_gender_age)
    public TextView tvGenderAge;
    @BindView(R.id.appbar_layout)
    public AppBarLayout appbar_layout;
    @BindString(R.string.gender_male)
    public String male;
    @BindString(R.string.gender_female)
    public String female;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.scrollView)
    public JudgeNestedScrollView scrollView;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.vp_content)
    public ViewPager vp_content;
    @BindView(R.id.tv_video_price)
    public TextView tvVideoPrice;
    @BindView(R.id.tv_audio_price)
    public TextView tvAudioPrice;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_dynamic_num)
    public TextView tv_dynamic_num;
    @BindView(R.id.flag_layout)
    public LinearLayout flagLayout;
    @BindView(R.id.flag2_layout)
    public LinearLayout flag2Layout;
    @BindView(R.id.btn_chat)
    public Button btnChat;
    @BindView(R.id.ll_blog_send)
    public View ll_blog_send;
    @BindView(R.id.divider1)
    public View divider1;
    @BindView(R.id.tab_info)
    public TextView tab_info;
    @BindView(R.id.tab_dynamic)
    public TextView tab_dynamic;
    @BindView(R.id.line_info)
    public View line_info;
    @BindView(R.id.line_dynamic)
    public View line_dynamic;
    /**
     * Id taken from the intent. It keys the self check, the cache lookup and removal, and the info
     * and gift requests.
     */
    public String friendId = null;
    /**
     * Full profile from the server, stored by bindFriendInfo. It is null until the first load
     * succeeds, which is why the click handlers check it before use.
     */
    public UserInfo2 friendInfo;
    /**
     * Cached summary found in init. onDestroy tests it to decide whether to evict the cache entry
     * for friendId.
     */
    public Friend userInfo;
    /**
     * True when friendId equals the signed-in user's accid. It picks the info endpoint, the
     * title-bar right button, the visibility of the bottom bar and post entry, the fans link, and
     * reload on resume.
     */
    public boolean isSelf;
    public LoadingDialog2 progressDialog;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Page 0 of vp_content. Its index matches position 0 in switchTab and the rl_info tab.
     */
    public FriendGiftView giftView;
    /**
     * Page 1 of vp_content. It receives blog post results forwarded from onActivityResult.
     */
    public FriendBlogView blogView;
    /**
     * Held in a field so the popup's close button listener can dismiss the instance most recently
     * built by showFaceVerifyPopup.
     */
    public PopupBuilder popupDialog;
    /**
     * One player instance is shared by flVideoHead and flVideoCover and moved between them on
     * click. onDestroy releases it and sets it to null.
     */
    public MyKSYTextureView videoPlayer;
    /**
     * Starts as friendId, and bindFriendInfo overwrites it with the server accid.
     */
    public String friendAccid;

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Reads and validates the id, then decides self or other. It binds any cached summary right
     * away so the page is not blank, and then starts the network load. The LoadingDialog2 must
     * exist before loadFriendData runs, because loadFriendData shows it right away.
     */
    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            friendId = intent.getStringExtra(EXTRA_FRIEND_ID);
        }
        // An empty id cannot be loaded. finish() is followed by return so that none of the view
        // setup below runs for a closing activity.
        if (TextUtils.isEmpty(friendId)) {
            ToastUtil.showToast(R.string.param_error);
            finish();
            return;
        }
        friendAccid = friendId;
        UserInfo2 loginUser = UserManager.getCurrentUser();
        // A null current user counts as not self, so the page falls back to the other-user layout.
        isSelf = loginUser != null && friendId.equals(loginUser.getAccid());
        if (isSelf) {
            mTitleBar.setRightText(R.string.edit, this);
        } else {
            mTitleBar.setRightImageButton(R.mipmap.ic_more_option, this);
            NimUIKit.getUserInfoProvider().getUserInfoAsync(friendId, null);
        }
        mBottomBar.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        ll_blog_send.setVisibility(isSelf ? View.VISIBLE : View.GONE);

        // The cached Friend fills in avatar, name, age, price and icons before the network reply
        // arrives. bindFriendInfo later overwrites the same views.
        userInfo = AccountManager.getInstance().getCachedUser(friendId);
        if (userInfo != null) {
            bindUserInfo(userInfo);
        }
        progressDialog = new LoadingDialog2(this);
        loadFriendData();
    }

    /**
     * 加载 用户 信息 ， 礼物 列表
     */
    private void loadFriendData() {
        // The flag is cleared before the request starts, so a later onResume reloads only if
        // setNeedReload(true) is called again.
        needReload = false;
        if (TextUtils.isEmpty(friendId)) {
            return;
        }
        progressDialog.show();
        // 自己：获取自己的信息；他人：获取他人的信息
        (isSelf ? UserManager.getSelfInfo(friendId) : UserManager.getUserInfo(friendId)).flatMap(new Function<UserInfo2, SingleSource<List<MyGift>>>() {
            @Override
            public SingleSource<List<MyGift>> apply(UserInfo2 result) throws Exception {
                bindFriendInfo(result);
                return GiftManager.getGiftList(friendId);
            }
        }).subscribe(new ResultObserver<List<MyGift>>() {
            @Override
            public void onSuccess(List<MyGift> result) {
                // The gift page is created in initView and may not exist yet. In that case the
                // fetched list is dropped, but the dialog is still dismissed.
                if (giftView != null) {
                    giftView.setGiftList(result);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
                progressDialog.dismiss();
            }
        });
    }


    @Override
    public void initView() {
        Analytics.setEventType("detail");
        isStatusBarTextBlack = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setStatusBarColor(this, 0);
        }
        mTitleBar.setLeftButton(0, R.mipmap.ic_back_white, this);
        mTitleBar.setTitleBackground(0);
        videoPlayer = new MyKSYTextureView(this);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoPlayer.setLayoutParams(layoutParams);
        // The header video loops silently. Sound is switched on only when the user taps the header
        // and the player moves into the cover frame.
        videoPlayer.setLooping(true);
        //设置音量
        videoPlayer.setVolume(0, 0);
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnErrorListener(this);
        videoPlayer.setOnInfoListener(this);
        videoPlayer.setVideoScalingMode(2);

        // The header frame and avatar are as tall as the screen. The app bar adds 74 dp below
        // that; for example, a 1920 px screen at density 3 gives 1920 + 222 = 2142 px.
        flVideoHead.getLayoutParams().height = DensityUtil.getScreenHeight(this);
        ivHead.getLayoutParams().height = DensityUtil.getScreenHeight(this);
        appbar_layout.getLayoutParams().height = DensityUtil.getScreenHeight(this) + DensityUtil.dp2px(this, 74.0F);
        setSupportActionBar(toolbar);
        scrollView.setNeedScroll(false);
        // Only the fully collapsed state switches to the dark title bar, with a white background
        // and dark icons. The expanded and all intermediate states keep the light style over the
        // header image.
        appbar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    //展开状态
                    setTitleBarStyle(FriendDetailsActivity.this, false);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    setTitleBarStyle(FriendDetailsActivity.this, true);
                } else {
                    setTitleBarStyle(FriendDetailsActivity.this, false);
                }
            }
        });
        givRichValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // friendAccid is read at click time, not when the listener is created, so taps
                // after a load use the server accid.
                String url = "https://user.example/caifu_desc.php?userid=" + friendAccid;
                Navigator.openBrowser(FriendDetailsActivity.this, url, getString(R.string.rich_value), true);
            }
        });
        givCharmValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://user.example/meili_desc.php?userid=" + friendAccid;
                Navigator.openBrowser(FriendDetailsActivity.this, url, getString(R.string.charm_value), true);
            }
        });
        givFansValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On another user's profile, tapping the fans value does nothing.
                if (isSelf) {
                    Navigator.openBrowser(FriendDetailsActivity.this, "https://user.example/funslist.php", null, true);
                }

            }
        });

        // Hiding video removes both the call button and its spacer, so the bottom bar does not
        // keep a gap.
        boolean hideVideo = AccountManager.getInstance().isVideoHidden();
        findViewById(R.id.space_video).setVisibility(hideVideo ? View.GONE : View.VISIBLE);
        btnVideo.setVisibility(hideVideo ? View.GONE : View.VISIBLE);

        pagerAdapter = new ViewPagerAdapter();
        List<View> pages = new ArrayList<>();
        giftView = new FriendGiftView(this);
        blogView = new FriendBlogView(this);
        pages.add(giftView);
        pages.add(blogView);
        // Page order matters: index 0 is gifts and index 1 is blogs. switchTab, the tab clicks and
        // onActivityResult all assume this order.
        pagerAdapter.setData(pages, null);
        vp_content.setAdapter(pagerAdapter);

        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight in step with swipes. Taps on the tabs call switchTab
                // directly, and this callback then fires again for the same index.
                switchTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * Static entry point used by the anonymous app-bar listener. It forwards to the private
     * applyTitleBarStyle on the given activity.
     */
    public static void setTitleBarStyle(FriendDetailsActivity activity, boolean isDark) {
        activity.applyTitleBarStyle(isDark);
    }

    /**
     * The visible title bar here is the TitleLayout bound as mTitleBar, which applyTitleBarStyle
     * restyles as the app bar collapses.
     */
    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Read in onResume, where it triggers loadFriendData only on the user's own profile, and
     * cleared at the start of each load.
     */
    public boolean needReload = false;

    public void setNeedReload(boolean bLoad) {
        needReload = bLoad;
    }

    /**
     * Only results with request code 101 and RESULT_OK go to the blog page. Other results get only
     * the superclass handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (blogView != null) {
                blogView.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The title-bar right view depends on isSelf: the text button opens the profile editor for the
     * user's own page, and the image button opens the report/blacklist menu for others. The two
     * tab rows update the highlight and then move the pager.
     */
    @OnClick({R.id.tv_title_right, R.id.iv_title_right, R.id.rl_info, R.id.rl_dynamic})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_title_right:
                showMoreMenu();
                break;
            case R.id.tv_title_right:
                Navigator.startEditMain(this);
                break;
            case R.id.rl_info:
                switchTab(0);
                vp_content.setCurrentItem(0);
                break;
            case R.id.rl_dynamic:
                switchTab(1);
                vp_content.setCurrentItem(1);
                break;
        }
    }

    @OnClick({R.id.btn_chat, R.id.btn_follow, R.id.btn_video, R.id.fl_video_cover, R.id.fl_video_head, R.id.ll_blog_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_follow:
                toggleFollow();
                break;
            case R.id.btn_chat:
                if (friendInfo == null) {
                    return;
                }
                Analytics.logEvent(FriendDetailsActivity.this, "DetailsPage_ChatClick");
                NimUIKit.startP2PSession(this, friendInfo.getAccid());
                break;
            case R.id.btn_video:
                Analytics.logEvent(FriendDetailsActivity.this, "DetailsPage_VideoClick");
                if (friendInfo != null) {
                    LiveCallHelper.placeCall(this, friendInfo.getAccid(), AVChatType.VIDEO);
                }
                break;
            case R.id.fl_video_cover:
                // Cover to header: the sound is muted again, and the player is removed from the
                // cover and added back to the header. removeAllViews must come before addView,
                // because Android rejects adding a view that still has a parent.
                flVideoCover.setVisibility(View.GONE);
                //关闭声音
                videoPlayer.setVolume(0, 0);
                videoPlayer.runInBackground(true);
                flVideoCover.removeAllViews();
                flVideoHead.addView(videoPlayer);
                videoPlayer.runInForeground();
                videoPlayer.start();
                break;
            case R.id.fl_video_head:
                //开启声音
                videoPlayer.setVolume(1, 1);
                flVideoCover.setVisibility(View.VISIBLE);
                videoPlayer.runInBackground(true);
                flVideoHead.removeAllViews();
                flVideoCover.addView(videoPlayer);
                videoPlayer.runInForeground();
                videoPlayer.start();
                break;
            case R.id.ll_blog_send:
                Navigator.startPostImgDynamic((Context) this, 2);
                break;
        }
    }

    /**
     * followState 0 means not followed, so a follow request is sent. Any other value sends an
     * unfollow request.
     */
    private void toggleFollow() {
        UserInfo2 friend = friendInfo;
        if (friend == null) {
            return;
        }
        if (friend.getFollowState() == 0) {
            followUser();
        } else {
            unfollowUser();
        }
    }

    /**
     * 取消关注
     */
    private void unfollowUser() {
        // On success, the local follow state, button text and icon are flipped without refetching
        // the profile. The fans count is then adjusted by one in place.
        progressDialog.show();
        UserManager.unfollow(friendInfo.getAccid()).subscribe(new ResultObserver<CommonResult>() {
            @Override
            public void onSuccess(CommonResult result) {
                ToastUtil.showToast(R.string.del_follow_success);
                friendInfo.setFollowState(0);
                mBtnFollow.setText(R.string.follow);
                mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_unfollow, 0, 0);
                GrowingValue value = givFansValue.getGrowing();
                // The count does not go below zero: 10 becomes 9, but 0 stays 0. setGrowing is
                // called with the same object even when it is null, to refresh the view.
                if (value != null && value.getValue() > 0) {
                    value.setValue(value.getValue() - 1);
                }
                givFansValue.setGrowing(value);
                progressDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 关注
     */
    private void followUser() {
        progressDialog.show();
        // Mirror of unfollowUser. State 1 marks the user as followed, and the fans value goes up
        // by one with no upper check, so 9 becomes 10.
        UserManager.follow(friendInfo.getAccid()).subscribe(new ResultObserver<CommonResult>() {
            @Override
            public void onSuccess(CommonResult result) {
                ToastUtil.showToast(R.string.follow_success);
                friendInfo.setFollowState(1);
                mBtnFollow.setText(R.string.unfollow);
                mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_follow, 0, 0);
                GrowingValue value = givFansValue.getGrowing();
                if (value != null) {
                    value.setValue(value.getValue() + 1);
                }
                givFansValue.setGrowing(value);
                progressDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 更多操作 （举报/拉黑）
     */
    private void showMoreMenu() {
        // The block state is read once when the menu is built, and blackState 1 means already
        // blocked. The second item's label and action follow that captured value, not any change
        // made while the menu is open.
        if (friendInfo == null) {
            return;
        }
        final boolean isInBlackList = friendInfo.getBlackState() == 1;
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        showReportDialog();
                    }
                });
        dialog.addSheetItem(isInBlackList ? "取消拉黑" : "拉黑", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                toBlackList(isInBlackList);
            }
        }).show();
    }

    /**
     * Unblocking runs at once, while blocking first asks for confirmation through
     * showConfirmDialog.
     */
    private void toBlackList(boolean hadInBlackList) {
        if (hadInBlackList) {
            removeFromBlack();
        } else {
            showConfirmDialog();
        }
    }

    private void showReportDialog() {
        // The list shows ReportReason.getReasons() through each item's toString. The tapped row's
        // reasonId is sent, and the dialog closes even if the item lookup returned null.
        final ArrayAdapter<ReportReason> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ReportReason.getReasons());
        new AlertDialog.Builder(this)
                .setTitle(R.string.tip_off)
                .setNegativeButton(android.R.string.cancel, null)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ReportReason item = adapter.getItem(which);
                        if (item != null) {
                            startReport(item.reasonId);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Success and failure show fixed strings. The server's error message passed to onError is not
     * shown.
     */
    private void startReport(int reasonId) {
        progressDialog.show();
        RelationManager.report(friendInfo.getAccid(), reasonId).subscribe(new ResultObserver<CommonResult>() {
            @Override
            public void onSuccess(CommonResult result) {
                ToastUtil.showToast(R.string.tip_off_success);
                progressDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(R.string.tip_off_failed);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Cancel only dismisses. Confirm calls addToBlack before dismissing, and that request finishes
     * on its own after the dialog is gone.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.black_list_tip)
                .setCancelable(true)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addToBlack();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 手机的呼叫方式
     */
    private void showCallTypeDialog() {
        // Item 0 of the call_type array places a video call; every other index places an audio
        // call.
        if (friendInfo == null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(R.array.call_type, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { // 调用手机的呼叫方式
                        LiveCallHelper.placeCall(FriendDetailsActivity.this, friendInfo.getAccid(), which == 0 ? AVChatType.VIDEO : AVChatType.AUDIO);
                    }
                })
                .show();
    }

    /***
     * 加入黑名单
     */
    private void addToBlack() {
        // No loading dialog is shown here. On success blackState becomes 1, so the next
        // showMoreMenu offers the unblock action.
        RelationManager.addBlack(friendInfo.getAccid()).subscribe(new ResultObserver<CommonResult>() {
            @Override
            public void onSuccess(CommonResult result) {
                ToastUtil.showToast("加入黑名单成功");
                friendInfo.setBlackState(1);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast("加入黑名单失败");
            }
        });
    }

    /***
     * 移除黑名单
     */
    private void removeFromBlack() {
        // On success blackState returns to 0, so the next menu offers blocking again behind the
        // confirmation dialog.
        RelationManager.removeBlack(friendInfo.getAccid()).subscribe(new ResultObserver<CommonResult>() {
            @Override
            public void onSuccess(CommonResult result) {
                ToastUtil.showToast("移除黑名单成功");
                friendInfo.setBlackState(0);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast("移除黑名单失败");
            }
        });
    }

    /**
    *设置 查看信息/ 动态 选项卡状态
     */
    private void switchTab(int position) {
        tab_info.setTextColor(ContextCompat.getColor(this, position == 0 ? R.color.pink : R.color.gray_ccbdb1));
        tab_dynamic.setTextColor(ContextCompat.getColor(this, position ==0? R.color.gray_ccbdb1:R.color.pink));
        line_info.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        line_dynamic.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

    }

    /**
     *设置 顶部 标题栏 的状态
     */
    private void applyTitleBarStyle(boolean isDark) {
        mTitleBar.setLeftImage(isDark ? R.mipmap.icon_back : R.mipmap.ic_back_white);
        mTitleBar.setRightImage(isDark ? R.mipmap.ic_more_black_option : R.mipmap.ic_more_option);
        mTitleBar.setBackgroundResource(isDark ? R.color.white : R.color.transparent);
        mTitleBar.setBottomLineColor(isDark ? R.color.common_window_background : R.color.transparent);
        mTitleBar.titleView.setTextColor(ContextCompat.getColor(this, isDark ? R.color.black : R.color.white));
    }

    /***
     *用缓存的用户信息先填充页面
     */
    private void bindUserInfo(Friend user) {
        ImageLoader.load(user.getAvatarUrl(), ivHead);
        givRichValue.setGrowing(new GrowingValue(getString(R.string.rich_value)));
        givCharmValue.setGrowing(new GrowingValue(getString(R.string.charm_value)));
        givFansValue.setGrowing(new GrowingValue(getString(R.string.fans_value)));
        // Gender 1 shows the male icon; any other value, including unknown, shows the female icon.
        tvGenderAge.setCompoundDrawablesWithIntrinsicBounds(user.getGender() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female, 0, 0, 0);
        tvGenderAge.setText(getString(R.string.format_age, user.getAge()));
        tvVideoPrice.setText(user.getVideoPrice());
        tvName.setText(user.getNickname());
        showFlagIconsFixed(user.getFlagIcons());
        showFlag2IconsUnchecked(user.getFaceIcons());
    }

    /**
     * 显示 用户 UserInfo2 的具体信息
     */
    private void bindFriendInfo(UserInfo2 info) {
        // friendInfo is assigned before the null check, so a null result clears any earlier
        // profile. Every later action then returns early.
        friendInfo = info;
        if (friendInfo == null) {
            return;
        }
        String videoUrl = info.getVideoUrl();
        // The raw URL goes through the video cache proxy. An empty proxy path leaves the header
        // without video, showing only the avatar.
        final String tempPath = VideoCacheManager.getInstance().getProxyUrl(this, videoUrl);
        if (!TextUtils.isEmpty(tempPath)) {
            // Any child already in the header frame is removed first, since the player can have
            // only one parent. prepareAsync returns at once, and playback is then started by the
            // cover/header clicks or onResume.
            flVideoHead.removeAllViews();
            flVideoHead.setVisibility(View.VISIBLE);
            flVideoHead.addView(videoPlayer);
            try {
                videoPlayer.setDataSource(tempPath);
                videoPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The rich and charm links read this value; before the first load it holds the requested id.
        friendAccid = friendInfo.getAccid();

        //设置关注按钮的 icon
        mBtnFollow.setText(friendInfo.getFollowState() == 0 ? R.string.follow : R.string.unfollow);
        // The icon follows the same rule as the text: state 0 gets the unfollow artwork, and any
        // other state gets the follow artwork.
        mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, friendInfo.getFollowState() == 0 ? R.mipmap.ic_unfollow : R.mipmap.ic_follow, 0, 0);

        //图片资源
        ImageLoader.load(info.getAvatarUrl(), ivHead);

        // Growth values map by position to rich, charm and fans. Extra entries are ignored, and
        // with only two entries the fans view keeps its previous value.
        if (info.getGrowingList() != null && !info.getGrowingList().isEmpty()) {
            GrowingItemView[] growingViews = new GrowingItemView[]{givRichValue, givCharmValue, givFansValue};
            for (int i = 0; i < info.getGrowingList().size() && i < growingViews.length; i++) {
                GrowingValue value = info.getGrowingList().get(i);
                growingViews[i].setGrowing(value);
            }
        }
        tvGenderAge.setCompoundDrawablesWithIntrinsicBounds(info.getGender() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female, 0, 0, 0);
        tvGenderAge.setText(getString(R.string.format_age, info.getAge()));
        tvVideoPrice.setText(info.getVideoPrice());
        tvAudioPrice.setText(info.getAudioPrice());
        tvName.setText(info.getNickname());
        showFlagIcons(info.getFlagIcons());
        showFlag2Icons(info.getFaceIcons());

        if (giftView != null) {
            // Both pages receive the same profile and the self flag, so their content can differ
            // between one's own page and another user's.
            giftView.bindUser(info, isSelf);
        }
        if (blogView != null) {
            blogView.bindUser(info, isSelf);
        }

        if (info.getBlogInfo() != null) {
            if ((info.getBlogInfo().getBlogs() != null)) {
                // The count shown is the number of blog entries included in this response, which
                // is not necessarily the user's full total.
                tv_dynamic_num.setText(String.valueOf(info.getBlogInfo().getBlogs().size()));
            }
        }
        if (info.getBlogInfo() != null && info.getBlogInfo().getBlogs() != null && info.getBlogInfo().getBlogs().size() > 0) {
            // Goes through the same click path as tapping the dynamic tab, so the highlight and
            // pager both move to the blog page whenever the response contains at least one blog.
            findViewById(R.id.rl_dynamic).performClick();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_details;
    }

    /**
     * 显示标识图标（宽高为 0 的跳过）
     */
    private void showFlagIcons(List<IconInfo> icons) {
        // Clearing first lets the full profile replace icons drawn from the cached summary,
        // instead of appending to them.
        flagLayout.removeAllViews();
        if (icons == null || icons.isEmpty()) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        for (int i = 0; i < icons.size(); i++) {
            IconInfo iconInfo = icons.get(i);
            if (iconInfo != null && iconInfo.getWidth() != 0 && iconInfo.getHeight() != 0) {
                ImageView imageView = new ImageView(this);
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconInfo.getWidth() * 16 / iconInfo.getHeight(), metrics);
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, metrics);
                ImageLoader.load(iconInfo.getUrl(), imageView, ImageView.ScaleType.FIT_CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                // A 5 dp right margin separates the icons, and FIT_CENTER keeps each image inside
                // its computed box.
                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, metrics);
                flagLayout.addView(imageView, params);
            }
        }
    }

    /**
     * 显示标识图标（按图标自身宽高加载）
     */
    private void showFlagIconsFixed(List<IconInfo> icons) {
        // Each icon is loaded at its own width and height in dp, while the view wraps its content.
        // Null entries are skipped.
        flagLayout.removeAllViews();
        if (icons == null || icons.isEmpty()) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        for (int i = 0; i < icons.size(); i++) {
            ImageView imageView = new ImageView(this);
            IconInfo iconInfo = icons.get(i);
            if (iconInfo == null) continue;
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconInfo.getWidth(), metrics);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconInfo.getHeight(), metrics);
            ImageLoader.load(iconInfo.getUrl(), imageView, height, width);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, metrics);
            flagLayout.addView(imageView, params);
        }
    }

    /**
     * 显示 认证 图标，点击弹出对应说明
     */
    private void showFlag2Icons(List<IconInfo> icons) {
        // Clearing first lets the full profile replace icons drawn from the cached summary.
        flag2Layout.removeAllViews();
        if (icons == null || icons.isEmpty()) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        for (int i = 0; i < icons.size(); i++) {
            IconInfo iconInfo = icons.get(i);
            if (iconInfo == null || iconInfo.getHeight() == 0) continue;
            ImageView imageView = new ImageView(this);
            // Same aspect scaling as showFlagIcons: a 48 x 24 icon is laid out 32 dp wide and 16
            // dp tall. Icons with a zero height are skipped above.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconInfo.getWidth() * 16 / iconInfo.getHeight(), metrics);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, metrics);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.bottomMargin = DensityUtil.dp2px(this, 5.0F);
            imageView.setLayoutParams(params);

            ImageLoader.load(iconInfo.getUrl(), imageView);

            flag2Layout.addView(imageView);

            // The null check comes before equals, so a missing type falls through to the branch
            // that clears the listener.
            if (null != iconInfo.getType() && iconInfo.getType().equals("2")) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFaceVerifyPopup(getString(R.string.face_self_content));
                    }
                });
            } else if (null != iconInfo.getType() && iconInfo.getType().equals("1")) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFaceVerifyPopup(getString(R.string.face_real_content));
                    }
                });
            } else {
                // Clearing the listener explicitly leaves an untyped icon with no tap action.
                imageView.setOnClickListener(null);
            }

        }
    }

    /**
     * 显示 认证 图标（不检查列表是否为空）
     */
    private void showFlag2IconsUnchecked(List<IconInfo> icons) {
        // A null list, as a cached summary may hold, leaves the layout empty.
        flag2Layout.removeAllViews();
        if (icons == null) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        for (int i = 0; i < icons.size(); i++) {
            IconInfo iconInfo = icons.get(i);
            if (iconInfo == null || iconInfo.getHeight() == 0) continue;
            ImageView imageView = new ImageView(this);
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconInfo.getWidth() * 16 / iconInfo.getHeight(), metrics);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, metrics);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.bottomMargin = DensityUtil.dp2px(this, 5.0F);
            imageView.setLayoutParams(params);

            ImageLoader.load(iconInfo.getUrl(), imageView);

            flag2Layout.addView(imageView);

            if (null != iconInfo.getType() && iconInfo.getType().equals("2")) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFaceVerifyPopup(getString(R.string.face_self_content));
                    }
                });
            } else if (null != iconInfo.getType() && iconInfo.getType().equals("1")) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFaceVerifyPopup(getString(R.string.face_real_content));
                    }
                });
            } else {
                imageView.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userInfo != null) {
            AccountManager.getInstance().removeCache(friendId);
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        videoPlayer = null;
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
    }

    @Override
    public boolean onError(IMediaPlayer player, int what, int extra) {
        // Only logs the failure. It returns false to the player library and does not try to
        // recover.
        Log.e("live onError", "video reload Exception");
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer player, int percent) {

    }

    @Override
    public boolean onInfo(IMediaPlayer player, int what, int extra) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                videoPlayer.runInBackground(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needReload && isSelf) {
            loadFriendData();
        }
        if (videoPlayer != null && videoPlayer.isPlayable()) {
            videoPlayer.runInForeground();
            videoPlayer.start();
        }
    }

    /**
     * A new popup is built on each call and replaces the field. It is as wide as the screen minus
     * 30 dp (1080 px at density 3 gives 990 px), centred over the app bar, with a half-dimmed
     * background, and it closes on an outside touch or the close button.
     */
    public void showFaceVerifyPopup(String contentText) {

        View view = getLayoutInflater().inflate(R.layout.pop_reverify_face, null, false);

        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);

        popupDialog = new PopupBuilder.PopupBuilderOptions(this)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.5f)
                .setContentView(view)
                .setSize(DensityUtil.getScreenWidth(FriendDetailsActivity.this) - DensityUtil.dp2px(FriendDetailsActivity.this, 30), ViewGroup.LayoutParams.WRAP_CONTENT)// popwindow 自定义尺寸
                .create();

        //注册相关按钮的监听
        view.findViewById(R.id.finish_two_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
            }
        });
        contentTv.setText(contentText);
        popupDialog.showAtLocation(appbar_layout, Gravity.CENTER, 0, 0);
    }

}
