/*
 * Drives club dialogs and the video pager against an in-process test server, checking what the
 * user sees. Each test first seeds the server (users, invites, notices, link applications or
 * videos). It then fetches data through the app's own API layer, or lets a screen fetch it, and
 * shows the result in a real screen. The helpers turn asynchronous Rx requests and scroll
 * animations into steps a test can wait on. Assertions then read view text and visibility, the
 * intents that were started, and the callbacks that were received.
 */
package com.dalretec.rabbitapp;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalretec.modellib.data.model.avclub.ClubNoticeInfo;
import com.dalretec.modellib.data.model.club.ClubInviteDetailInfo;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.rabbitapp.module.club.ClubInvitationDialog;
import com.dalretec.rabbitapp.module.club.ClubLinkApplyDialog;
import com.dalretec.rabbitapp.module.club.ClubNoticeDialog;
import com.dalretec.rabbitapp.module.club.activity.ClubApplyListActivity;
import com.dalretec.rabbitapp.module.video.VideoPagerFragment;
import com.dalretec.rabbitapp.pagerfragment.BasePagerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.NearbyService;
import app.core.model.data.entity.club.ClubConnectApply;
import com.dalretec.rabbitapp.R;
import io.reactivex.Single;
import response.ResultTransformer;
import stub.server.ClubEndpoints;
import stub.server.HomeEndpoints;
import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ClubDialogsVideoTest extends AppTestBase {

    /**
     * Shorthand for the club endpoints of the shared server, so tests can seed invites, notices
     * and link applications before any screen asks for them.
     */
    private ClubEndpoints club() {
        return server.endpoints(ClubEndpoints.class);
    }

    /** The club screen of the build, where the club's dialogs are shown. */
    private static ClubApplyListActivity clubScreen(String roomId) {
        // The room id travels in the "data" extra; the activity is only a host whose fragment
        // manager shows the dialogs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubApplyListActivity.class).putExtra("data", roomId);
        return Robolectric.buildActivity(ClubApplyListActivity.class, intent).setup().get();
    }

    /** The answer of a request through the app's API, once it has reached the main thread. */
    private static <T> T fetch(Single<T> request) {
        // A one-element array lets the lambda hand back a value, since a captured local must be
        // effectively final.
        Object[] result = {null};
        // Only a success writes the slot; no error handler is given here, so a failing request
        // never fills it.
        request.subscribe(value -> result[0] = value);
        waitFor(() -> result[0] != null);
        // The slot only ever holds what the request emitted, so the cast matches T.
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void invitationShowsTheServersInvitationAndFollowsItsLink() {
        signIn();
        StandInServer.User from = server.addUser("13900000002", "secret2");
        from.profile.put("nickname", "小兔");
        String link = server.baseUrl() + "/club/r1.html";
        // addInvite returns the invite id that the detail request below asks for.
        String id = club().addInvite("r1", from, link);
        ClubApplyListActivity screen = clubScreen("r1");

        ClubInviteDetailInfo info = fetch(ApiGenerator.create(NearbyService.class).getInviteDetail(id)
                .compose(ResultTransformer.<ClubInviteDetailInfo>of(ClubInviteDetailInfo.class)));
        ClubInvitationDialog dialog = new ClubInvitationDialog().setInvitation(info);
        dialog.show(screen.getSupportFragmentManager(), "invite");
        // Lets the dialog's show transaction commit so that getView is no longer null.
        idle();
        View root = dialog.getView();
        // The title is expected to be built from the sender's nickname set above, not from any
        // text the invite carries.
        assertEquals("小兔邀请你加入公会", text(root, R.id.tv_title));
        assertEquals("公会 r1", text(root, R.id.tv_desc));
        assertEquals("加入公会", text(root, R.id.btn_option));

        // Tapping the option must open WebActivity with the invite's link as its "url" extra; the
        // dialog is removed only after the main looper runs once more.
        click(root.findViewById(R.id.btn_option));
        Intent web = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("com.dalretec.rabbitapp.ui.activity.WebActivity", web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("url"));
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void noticeShowsTheClubsNotice() {
        signIn();
        Map<String, String> notice = new LinkedHashMap<>();
        notice.put("title", "今晚八点开会");
        // An empty desc is expected to hide tv_desc. The notice sets no picture, so iv_pic is
        // expected to stay hidden as well.
        notice.put("desc", "");
        club().notices.put("r1", notice);
        ClubApplyListActivity screen = clubScreen("r1");

        ClubNoticeInfo info = fetch(ApiGenerator.create(NearbyService.class).getClubNotice("r1")
                .compose(ResultTransformer.<ClubNoticeInfo>of(ClubNoticeInfo.class)));
        ClubNoticeDialog dialog = new ClubNoticeDialog().setNotice(info);
        dialog.show(screen.getSupportFragmentManager(), "notice");
        idle();
        View root = dialog.getView();
        assertEquals("今晚八点开会", text(root, R.id.tv_title));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_desc).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.iv_pic).getVisibility());
    }

    @Test
    public void linkApplicationsListAndTheUserWithdrawsTheirOwn() {
        StandInServer.User me = signIn();
        me.profile.put("nickname", "我");
        StandInServer.User other = server.addUser("13900000002", "secret2");
        other.profile.put("nickname", "小兔");
        // The signed-in user's application is added first, so it is expected at adapter position 0
        // and the other user's at position 1.
        club().addLinkApply("r1", me, "1");
        club().addLinkApply("r1", other, "1");
        ClubApplyListActivity screen = clubScreen("r1");

        List<ClubConnectApply> applies = fetch(ApiGenerator.create(NearbyService.class).getClubConnectApplys("r1")
                .compose(ResultTransformer.<List<ClubConnectApply>>of(List.class)));
        String[] withdrawn = {null};
        ClubLinkApplyDialog dialog = new ClubLinkApplyDialog().setItems(applies, false).setListener(new ClubLinkApplyDialog.ActionListener() {
            @Override
            public void onAvatarClick(String uid) {
            }

            @Override
            public void onDeleteRequest(ClubConnectApply apply, boolean isSelf) {
                // Only a withdrawal the dialog marks as the user's own is recorded, so withdrawn
                // stays null if the dialog reports the row as someone else's.
                if (isSelf) withdrawn[0] = apply.userId;
            }
        });
        dialog.show(screen.getSupportFragmentManager(), "links");
        idle();
        RecyclerView list = dialog.getView().findViewById(R.id.rv_list);
        View mine = list.findViewHolderForAdapterPosition(0).itemView;
        View others = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("我", text(mine, R.id.tv_name));
        assertEquals("小兔", text(others, R.id.tv_name));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_del).getVisibility());
        // The delete button is expected only on the signed-in user's own row.
        assertEquals(View.GONE, others.findViewById(R.id.btn_del).getVisibility());

        click(mine.findViewById(R.id.btn_del));
        assertEquals(me.userid, withdrawn[0]);
        assertFalse(dialog.isAdded());
    }

    /** A finger drawn up the pager, then the frames that settle it on the next page (Robolectric draws none). */
    private static void swipeUp(View pager) {
        long t = SystemClock.uptimeMillis();
        // The finger starts centred horizontally at 80% of the pager's height. Each later point is
        // given in pixels from the top.
        float x = pager.getWidth() / 2f, bottom = pager.getHeight() * 0.8f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        // Six moves, 20 ms apart, each 10% of the height higher. On a 1000 px pager they run y =
        // 700, 600 … 200 over 120 ms.
        for (int i = 1; i <= 6; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, bottom - pager.getHeight() * 0.1f * i, 0));
        }
        // The lift comes 20 ms after the last move, at 0.8 − 0.6 = 20% of the height, so the
        // finger has travelled 60% of the page upward.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, x, bottom - pager.getHeight() * 0.6f, 0));
        // 100 frames of 16 ms advance the looper by 1.6 s. Calling computeScroll after each frame
        // steps the pager's scroller, because no drawing happens to call it.
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    @Test
    public void videoPagerPlaysTheServersVideosPausesOnTapAndLoadsTheNextPage() {
        List<String> videos = server.endpoints(HomeEndpoints.class).videos;
        // Twelve videos are seeded; the pager is expected to hold ten at first and to fetch the
        // last two as a second page.
        for (int i = 0; i < 12; i++) videos.add(server.baseUrl() + "/video/" + i + ".mp4");
        List<DataSource> played = new ArrayList<>();
        // The provider records every data source that any MediaPlayer prepares, so the last entry
        // is the video most recently loaded. Each one is reported as 10,000 ms long with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(10000, 0);
        });

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoPagerFragment fragment = (VideoPagerFragment) BasePagerFragment.newInstance(host, VideoPagerFragment.class, null, true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.videoView.isPlaying());
        assertEquals(10, fragment.view_pager.getAdapter().getCount());
        assertEquals(DataSource.toDataSource(videos.get(0)), played.get(played.size() - 1));
        // The single videoView is expected to be moved into the current page's view, so its parent
        // tells which page is playing.
        assertSame(fragment.chatItems.get(0), fragment.videoView.getParent());
        View paused = fragment.chatItems.get(0).findViewById(R.id.tv_paused);
        assertEquals(View.GONE, paused.getVisibility());

        // A tap on the video pauses it and shows the paused label of the current page.
        click(fragment.videoView);
        assertFalse(fragment.videoView.isPlaying());
        assertEquals(View.VISIBLE, paused.getVisibility());

        swipeUp(fragment.view_pager);
        // After the swipe, the player must have moved to page 1 and be playing the second URL
        // again.
        waitFor(() -> fragment.videoView.getParent() == fragment.chatItems.get(1) && fragment.videoView.isPlaying());
        assertEquals(DataSource.toDataSource(videos.get(1)), played.get(played.size() - 1));

        // Two pages before the end of the first ten, the pager asks for the next ten.
        fragment.view_pager.setCurrentItem(8, false);
        waitFor(() -> fragment.view_pager.getAdapter().getCount() == 12);
        // With all twelve videos loaded, the refresh layout is expected to be disabled.
        assertFalse(fragment.refreshLayout.isEnabled());
    }

    @Test
    public void linkApplicationDeletedWithNoUserSignedInIsNotTheirOwn() {
        // No user signs in during this test, so this application cannot match a signed-in user.
        ClubConnectApply apply = new ClubConnectApply();
        apply.userId = "100001";
        // The flag starts true, so the assertion below fails unless the callback actually ran and
        // reported false.
        boolean[] self = {true};
        // List.of alone is immutable; the ArrayList copy gives the dialog a mutable list.
        ClubLinkApplyDialog dialog = new ClubLinkApplyDialog().setItems(new ArrayList<>(List.of(apply)), true).setListener(new ClubLinkApplyDialog.ActionListener() {
            @Override
            public void onAvatarClick(String uid) {
            }

            @Override
            public void onDeleteRequest(ClubConnectApply apply, boolean isSelf) {
                self[0] = isSelf;
            }
        });
        dialog.show(clubScreen("r1").getSupportFragmentManager(), "links");
        idle();
        RecyclerView list = dialog.getView().findViewById(R.id.rv_list);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_del));
        assertFalse(self[0]);
        assertFalse(dialog.isAdded());
    }
}
