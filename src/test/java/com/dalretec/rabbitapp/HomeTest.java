package com.dalretec.rabbitapp;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalretec.rabbitapp.module.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import app.core.model.repo.UserManager;
import cn.mimilive.sysm.R;
import stub.server.HomeEndpoints;
import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;

public class HomeTest extends AppTestBase {

    /** Signs in and keeps the profile, as the login screen does before the main screen. */
    private StandInServer.User signInWithProfile() {
        StandInServer.User me = signIn();
        boolean[] done = {false};
        UserManager.fetchUserInfo(me.userid).subscribe(user -> done[0] = true);
        waitFor(() -> done[0]);
        return me;
    }

    @Test
    public void homeTabShowsChannelsAndTurnsVideoChatOn() {
        StandInServer.User me = signInWithProfile();
        MainActivity main = launch(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("发现", tabs.getTabAt(1).getText().toString());

        View bar = main.findViewById(R.id.rl_video_setting);
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        click(bar);
        waitFor(() -> bar.getVisibility() == View.GONE);
        assertEquals("设置成功", lastToast());
        assertEquals(1, (int) HomeEndpoints.last().videoStatus.get(me.userid));
    }
}
