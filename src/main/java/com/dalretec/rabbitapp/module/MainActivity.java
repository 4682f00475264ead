/*
 * Two-tab host. init first checks for a saved user; with none, it goes to login and closes.
 * Otherwise it refreshes the login and the init config in the background and shows the home tab.
 * Tabs are created on first use and after that only hidden and shown, so each keeps its state.
 * tabViews, tabs and newTab all share the index order home 0, mine 1, and currentTab tracks the
 * visible tab. The online status label shows only on the home tab.
 */
package com.dalretec.rabbitapp.module;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.module.live.LiveFragment;
import com.dalretec.rabbitapp.module.mine.MineFragment;

import java.util.Arrays;
import java.util.List;

import app.account.LoginHelper;
import app.core.model.data.bean.UserInfo2;
import app.core.model.repo.UserManager;
import app.route.Navigator;
import app.user.api.UserApi;
import app.util.IconCache;

/**
 * The main screen: the home and mine tabs. With no saved login it opens the login screen instead.
 */
public class MainActivity extends BaseActivity {
    private List<TextView> tabViews;
    private TextView tvOnlineStatus;

    /**
     * Each slot is filled the first time its tab is shown and is null until then.
     */
    private final Fragment[] tabs = new Fragment[2];
    /**
     * -1 means no tab has been shown yet, so the first showTab hides nothing.
     */
    private int currentTab = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        // The list order fixes the tab indexes, matching newTab and the tabs array.
        tabViews = Arrays.asList((TextView) findViewById(R.id.tab_home), (TextView) findViewById(R.id.tab_mine));
        for (TextView tab : tabViews) tab.setOnClickListener(this);
        tvOnlineStatus = findViewById(R.id.tv_online_status);
    }

    @Override
    public void init() {
        UserInfo2 user = UserManager.getUser();
        if (user == null) {
            Navigator.startLogin(this);
            finish();
            // Stops here, so no requests go out and no tab is added for a screen that is closing.
            return;
        }
        // A saved login signs in again (server and IM) with the saved token, and the init config
        // comes anew at each start: the icons go to IconCache, the rest to the stored config.
        String token = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LOGIN_TOKEN, user.getToken());
        // The token is the one saved under LOGIN_TOKEN, falling back to the user's own; success
        // needs nothing here, and a failure is only printed, so the screen stays as it is.
        LoginHelper.loginByToken(token, "").subscribe(result -> { }, Throwable::printStackTrace);
        UserApi.getInitConfig().subscribe(config -> IconCache.getInstance().setIcons(config.realmGet$icons()), Throwable::printStackTrace);
        showTab(0);
    }

    private Fragment newTab(int index) {
        return index == 0 ? new LiveFragment() : new MineFragment();
    }

    @Override
    public void onClick(View view) {
        if (tabViews.contains(view)) showTab(tabViews.indexOf(view));
    }

    private void showTab(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == currentTab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) transaction.hide(tabs[currentTab]);
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            transaction.add(R.id.fl_main_content, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        // Runs the transaction at once, so the fragment is added or shown before the selected
        // states and the status label change; it also does not throw if the state has already been
        // saved.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabViews.size(); i++) tabViews.get(i).setSelected(i == index);
        currentTab = index;
        onFragmentVisible();
    }

    /**
     * The online status shows on the home tab only.
     */
    public void onFragmentVisible() {
        tvOnlineStatus.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Online means the user accepts calls.
     */
    public void setOnlineStatus(boolean online) {
        tvOnlineStatus.setText(online ? R.string.status_online : R.string.status_busy);
        tvOnlineStatus.setSelected(online);
    }
}
