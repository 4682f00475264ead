/*
 * Hosts the live tab: a TabLayout over a ViewPager with one FriendListFragment page per channel.
 * onCreate reads the channel list cached in Realm. initView fetches channels from the network only
 * when that cache is empty, and tapping the failure tip retries the fetch. Each resume or unhide
 * refreshes the video-verification tip and fetches the live setting, whose status decides whether
 * a video-setting prompt appears.
 */
package com.dalretec.rabbitapp.module.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pingan.baselibs.utils.ToastUtil;
import loading.LoadingDialog;
import com.dalretec.modellib.biz.ChannelBiz;
import com.dalretec.modellib.biz.CommonBiz;
import com.dalretec.modellib.biz.SettingBiz;
import com.dalretec.modellib.data.model.Channel;
import com.dalretec.modellib.data.model.ChannelList;
import com.dalretec.modellib.data.model.LiveSetting;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.callback.ApiCallback;
import response.ApiResponse;
import com.dalretec.modellib.net.callback.ApiSubscriber;
import com.dalretec.rabbitapp.R;
import app.route.Navigator;
import com.dalretec.rabbitapp.base.BaseMainFragment;
import com.dalretec.rabbitapp.module.MainActivity;
import com.dalretec.rabbitapp.pagerfragment.BaseFragmentPagerAdapter;
import com.dalretec.rabbitapp.pagerfragment.BasePagerFragment;
import com.dalretec.rabbitapp.pagerfragment.RealVisibleOnPageChangeListener;

import io.realm.Realm;

import java.util.List;

public class LiveFragment extends BaseMainFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_rank)
    View btnRank;
    @BindView(R.id.btn_search)
    View btnSearch;
    @BindView(R.id.layout_video_verify_tip)
    View layoutVideoVerifyTip;
    @BindView(R.id.tv_fail_tips)
    View tv_fail_tips;
    @BindView(R.id.rl_video_setting)
    RelativeLayout rl_video_setting;

    private TabPagerAdapter pagerAdapter;
    private boolean isHidden;
    private LiveSetting liveSetting;
    private LoadingDialog loadingDialog;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_live;
    }

    @Override
    public void init() {

    }
    /**
     * Channel list shared by onCreate, initView and the channel callback. It is null until the
     * cache or the network provides one.
     */
    private List<Channel> data=null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Realm realm = Realm.getDefaultInstance();
        ChannelList channels = realm.where(ChannelList.class).findFirst();
        if (channels != null) {
            // copyFromRealm returns a detached copy, so the channels can still be read after
            // realm.close below.
            channels = realm.copyFromRealm(channels);
        }
        if (channels != null)
            data = channels.getChannels();

        realm.close();
    }

    private void loadChannels() {
        // A new dialog is created on each call; both success and error dismiss it.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();

        ChannelBiz.getChannels()
                .subscribe(new ApiCallback<ChannelList>() {

                    @Override
                    public void onSuccess(ChannelList data) {
                        handleChannels(data);
                    }

                    @Override
                    public void onError(String msg) {
                        tv_fail_tips.setVisibility(View.VISIBLE);
                        loadingDialog.dismiss();
                    }

                    public void handleChannels(ChannelList data) {
                        // A null response keeps whatever list was already cached.
                        if (data != null)
                            LiveFragment.this.data = data.getChannels();

                        // An empty or missing list shows the failure tip, and tapping it retries
                        // loadChannels.
                        if (LiveFragment.this.data != null && !LiveFragment.this.data.isEmpty()) {
                            pagerAdapter.setData(LiveFragment.this.data);
                            pagerAdapter.notifyDataSetChanged();
                            tv_fail_tips.setVisibility(View.GONE);
                        } else {
                            tv_fail_tips.setVisibility(View.VISIBLE);
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void initView() {
        pagerAdapter = new TabPagerAdapter();
        pagerAdapter.setData(data);
        viewPager.setAdapter(pagerAdapter);

        // With cached channels the pages show immediately and no request is made.
        if (data != null && !data.isEmpty()) {
            tv_fail_tips.setVisibility(View.GONE);
        } else {
            loadChannels();
        }

        viewPager.addOnPageChangeListener(new RealVisibleOnPageChangeListener(pagerAdapter));
        tabLayout.setupWithViewPager(viewPager);
        // A placeholder until getLiveSetting reports, so the video-setting click never reads a
        // null setting.
        liveSetting = new LiveSetting();
    }

    public void setVideoSetting(Integer webIntegration, Integer videoIntegration) {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        // The first argument is passed as null and the second carries the new video status. On
        // success the prompt is hidden.
        SettingBiz.updateVideoSetting(webIntegration, videoIntegration, null)
                .subscribe(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        ToastUtil.showToastRes(R.string.set_success);
                        rl_video_setting.setVisibility(View.GONE);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToastRes(R.string.set_failed);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stored so that updateUI, also called from onResume, notifies MainActivity only while
        // this fragment is shown.
        isHidden = hidden;
        if (!hidden)
            updateUI();
    }

    private void updateUI() {
        if (!isHidden)
            notifyMainActivity();

        UserInfo user = CommonBiz.getCurrentUser();
        if (user != null && layoutVideoVerifyTip != null) {
            // Verify status 1 shows the tip; any other value hides it.
            if (user.getVideoVerifyStatus() == 1) {
                layoutVideoVerifyTip.setVisibility(View.VISIBLE);
            } else {
                layoutVideoVerifyTip.setVisibility(View.GONE);
            }
        }

        //通过接口查询用户设置
        SettingBiz.getLiveSetting(false)
                .subscribe(new ApiSubscriber<LiveSetting>() {
                    @Override
                    public void onNext(LiveSetting data) {
                        onLiveSettingLoaded(data);
                    }

                    private void onLiveSettingLoaded(LiveSetting data) {
                        LiveFragment.this.liveSetting = data;
                        // Status 2 shows the prompt. Nothing here hides it again; only a
                        // successful setVideoSetting does.
                        if (LiveFragment.this.liveSetting.getVideoStatus() == 2) {
                            rl_video_setting.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }

                });
    }

    public void notifyMainActivity() {
        if (getActivity() != null && getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).onFragmentVisible();
    }

    @OnClick({R.id.btn_rank, R.id.btn_search, R.id.layout_video_verify_tip, R.id.rl_video_setting, R.id.tv_fail_tips})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rank:
                Navigator.openBrowser(getActivity(), "https://user.toplist.example/topusers.php", null, true);
                break;
            case R.id.btn_search:
                Navigator.openSearch(getActivity());
                break;
            case R.id.layout_video_verify_tip:
                Navigator.openVideoVerify(getActivity());
                break;
            case R.id.rl_video_setting:
                // Toggles the video status: 1 is sent as 2, and any other value is sent as 1.
                setVideoSetting(null, liveSetting.getVideoStatus() == 1 ? 2 : 1);
                break;
            case R.id.tv_fail_tips:
                // The failure tip doubles as a retry button.
                loadChannels();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private class TabPagerAdapter extends BaseFragmentPagerAdapter<Channel> {
        TabPagerAdapter() {
            super(getActivity());
        }

        @Override
        public CharSequence titleOf(int page, Channel data) {
            return data.getTitle();
        }

        /**
         * Builds the page fragment for a channel.
         */
        @Override
        public Fragment fragmentOf(int page, Channel data) {
            // Only the first tab asks for a banner view.
            boolean addsBannerView = page == 0;
            // Three columns when the channel name ends with "discovery", otherwise 2. The
            // position argument is page + 1, so the first tab gets 1.
            Bundle args = FriendListFragment.newArguments(data.realmGet$name(),
                    data.realmGet$name().endsWith("discovery") ? 3 : 2, page + 1);

            return BasePagerFragment.newInstance(mActivity,
                    FriendListFragment.class,
                    args,
                    addsBannerView);
        }
    }
}
