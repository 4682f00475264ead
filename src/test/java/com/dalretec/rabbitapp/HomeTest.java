/*
 * Robolectric tests for the home tab, the paged channel list and the friend profile screen. They
 * run against in-process server endpoints and check both what the screens show and what the
 * endpoints recorded. Each test signs in and saves a profile, seeds server state (users, channel
 * members, banners, posts, a failure offset), then launches or builds an activity. Loading is
 * asynchronous, so every check after an action waits with waitFor. Follows, reports and blocks are
 * kept by the endpoints as "me>other" keyed strings, and the assertions read those collections
 * after the screens report success.
 */
package com.dalretec.rabbitapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalretec.rabbitapp.module.MainActivity;
import com.dalretec.rabbitapp.module.home.FriendDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;
import io.realm.Realm;
import com.google.gson.Gson;
import com.dalretec.modellib.data.model.Friend;
import app.main.model.data.cache.AccountManager;

import cn.mimilive.sysm.R;
import stub.server.HomeEndpoints;
import stub.server.PostsEndpoints;
import stub.server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestBase {

    /**
     * Every test seeds and reads home-screen state through this accessor rather than through a
     * field.
     */
    private HomeEndpoints home() {
        return server.endpoints(HomeEndpoints.class);
    }

    /** Signs in and keeps the profile, as the login screen does before the main screen. */
    private StandInServer.User signInWithProfile() {
        // The profile is saved for the same user that signIn returned, so screens that read the
        // cached profile see this account.
        StandInServer.User me = signIn();
        saveProfile(me);
        return me;
    }

    @Test
    public void homeTabShowsChannelsAndTurnsVideoChatOn() {
        StandInServer.User me = signInWithProfile();
        MainActivity main = launch(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tabs are added after launch, so their count is awaited before the titles are read.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("发现", tabs.getTabAt(1).getText().toString());

        View bar = main.findViewById(R.id.rl_video_setting);
        // The video-setting bar only becomes visible once the screen has loaded.
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        click(bar);
        // The bar going away is the sign that the call returned, so the toast and the recorded
        // status are checked only after it.
        waitFor(() -> bar.getVisibility() == View.GONE);
        assertEquals("设置成功", lastToast());
        // The cast unboxes the stored value so the primitive assertEquals overload compares it
        // with 1.
        assertEquals(1, (int) home().videoStatus.get(me.userid));
    }

    /** Adds users named user0, user1, ... to the channel and returns their ids. */
    private List<String> seedChannel(String channel, int count) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Phone numbers are "1380000" plus the index padded to four digits, e.g. i = 7 gives
            // 13800000007, so they stay distinct for up to 10000 users.
            StandInServer.User u = server.addUser("1380000" + String.format("%04d", i), "pw");
            u.profile.put("nickname", "user" + i);
            ids.add(u.userid);
        }
        // The channel keeps the ids in seeding order, so the first data row is user0 and
        // ids.get(0).
        home().channelUsers.put(channel, ids);
        return ids;
    }

    private static RecyclerView firstPageList(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Pages are added after launch; the list is taken as the first child of the first page,
        // and any other layout fails the cast.
        waitFor(() -> pager.getChildCount() > 0);
        return (RecyclerView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
    }

    /** Scrolls the list to the position and lays it out, as a drag there would. */
    private static View scrollTo(RecyclerView list, int position) {
        // scrollToPosition only requests the move. The exact 480x800 measure and layout make the
        // layout manager bind the rows, so findViewByPosition can return the view, or null if the
        // position was not laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void channelListPagesWithBannerAndOpensProfile() {
        signInWithProfile();
        // With 25 users and a first page of 20 rows, one further page of 5 is left to load.
        List<String> ids = seedChannel("recommend", 25);
        Map<String, Object> banner = new HashMap<>();
        banner.put("type", "image");
        banner.put("items", Arrays.asList(Map.of("image", "", "link", "https://example.org/")));
        home().banners.put(10, banner);

        MainActivity main = launch(MainActivity.class);
        RecyclerView list = firstPageList(main);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Header count 1 is the banner registered under 10 above, so data rows start at adapter
        // position 1.
        waitFor(() -> adapter.getData().size() == 20 && adapter.getHeaderLayoutCount() == 1);

        // getItemCount counts the header, data rows and load-more footer, so itemCount - 1 is the
        // footer, and laying it out triggers the next page.
        scrollTo(list, adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 25);
        // The next page fails: the footer offers a retry, not the end of the list.
        home().failFromOffset = 25;
        // Offset 25 is where the third page would start, so this load fails instead of reporting
        // the end of the list.
        scrollTo(list, adapter.getItemCount() - 1);
        waitFor(() -> "加载失败".equals(lastToast()));
        // A fresh layout is needed so the footer view shows its failed state; the cast relies on
        // the footer being a TextView.
        TextView footer = (TextView) scrollTo(list, adapter.getItemCount() - 1);
        assertEquals("加载失败，点击重试", footer.getText().toString());
        // The failed page adds nothing, so the data stays at the 25 rows already loaded.
        assertEquals(25, adapter.getData().size());

        // Position 1 is the first data row because position 0 is the banner header.
        View cell = scrollTo(list, 1);
        long t = SystemClock.uptimeMillis();
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        // A real DOWN and UP at the cell's centre, sharing the down time and 50 ms apart, so the
        // list's item-click handling sees a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Activity profile = next(main);
        assertTrue(profile instanceof FriendDetailsActivity);
        assertEquals(ids.get(0), profile.getIntent().getStringExtra("friendid"));
        assertEquals("user0", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
    }

    private FriendDetailsActivity openProfile(String userid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class);
        // A null userid leaves the extra out entirely, which the missing-parameter test relies on.
        if (userid != null) intent.putExtra("friendid", userid);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(FriendDetailsActivity.class, intent).setup().get();
    }

    private StandInServer.User otherUser() {
        // The phone number is fixed, so each test calls this at most once.
        StandInServer.User other = server.addUser("13800000099", "pw");
        other.profile.put("nickname", "Lily");
        return other;
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is not in the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the item of the dialog's list that shows the text. */
    private static void chooseInDialog(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be the AndroidX or the framework AlertDialog, so both are handled;
        // any other dialog type fails the cast.
        ListView items = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView() : ((android.app.AlertDialog) dialog).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are matched by String.valueOf of the adapter item, so this only works when the
            // list holds the shown strings.
            if (item.equals(String.valueOf(items.getItemAtPosition(i)))) {
                items.performItemClick(null, i, i);
                // Runs the work the choice posted, such as opening the next dialog, before the
                // caller goes on.
                shadowIdle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    private static void shadowIdle() {
        // Runs only the main-looper tasks already due; delayed tasks stay queued.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsAndFollowsThenUnfollows() {
        StandInServer.User me = signInWithProfile();
        StandInServer.User other = otherUser();
        other.profile.put("age", "23");
        server.endpoints(PostsEndpoints.class).addPost(other.userid, "第一条动态", null);
        FriendDetailsActivity profile = openProfile(other.userid);
        waitFor(() -> text(profile, R.id.tv_name).equals("Lily"));
        // The age saved as "23" is shown with a suffix, and the count reflects the single post
        // added above.
        assertEquals("23岁", text(profile, R.id.tv_gender_age));
        assertEquals("1", text(profile, R.id.tv_dynamic_num));
        assertEquals("第一条动态", ((TextView) profile.blogView.getChildAt(0)).getText().toString());
        assertEquals("关注", text(profile, R.id.btn_follow));
        // The fan count starts at 0 and goes to 1 and back, so each click is checked for one step.
        assertEquals("粉丝\n0", text(profile, R.id.giv_fans_value));

        click(profile.findViewById(R.id.btn_follow));
        waitFor(() -> "关注成功".equals(lastToast()));
        assertEquals("已关注", text(profile, R.id.btn_follow));
        assertEquals("粉丝\n1", text(profile, R.id.giv_fans_value));
        assertTrue(home().follows.contains(me.userid + ">" + other.userid));

        // The same button toggles: the second click unfollows and leaves follows empty.
        click(profile.findViewById(R.id.btn_follow));
        waitFor(() -> "已取消关注".equals(lastToast()));
        assertEquals("关注", text(profile, R.id.btn_follow));
        assertEquals("粉丝\n0", text(profile, R.id.giv_fans_value));
        assertTrue(home().follows.isEmpty());
    }

    @Test
    public void profileMenuReportsThenBlocksAndUnblocks() {
        StandInServer.User me = signInWithProfile();
        StandInServer.User other = otherUser();
        FriendDetailsActivity profile = openProfile(other.userid);
        waitFor(() -> text(profile, R.id.tv_name).equals("Lily"));

        click(profile.findViewById(R.id.iv_title_right));
        chooseInDialog("举报");
        chooseInDialog("骚扰谩骂");
        waitFor(() -> "举报成功".equals(lastToast()));
        // The report is recorded as reporter>target:code, and the reason chosen here is recorded
        // with code 2.
        assertEquals(Arrays.asList(me.userid + ">" + other.userid + ":2"), home().reports);

        click(profile.findViewById(R.id.iv_title_right));
        chooseInDialog("拉黑");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "加入黑名单成功".equals(lastToast()));
        assertTrue(home().blocks.contains(me.userid + ">" + other.userid));

        click(profile.findViewById(R.id.iv_title_right));
        // Once blocked, the menu offers unblocking instead, and it takes effect without a
        // confirmation.
        chooseInDialog("取消拉黑");
        waitFor(() -> "移除黑名单成功".equals(lastToast()));
        assertTrue(home().blocks.isEmpty());
    }

    @Test
    public void profileChatOpensImSession() {
        StandInServer.User me = signInWithProfile();
        StandInServer.User other = otherUser();
        FriendDetailsActivity profile = openProfile(other.userid);
        waitFor(() -> text(profile, R.id.tv_name).equals("Lily"));

        // The message is delivered before the chat opens, so the chat must show existing history
        // and not only live messages.
        NIMClient.deliver(MessageBuilder.message(other.userid, me.userid, SessionTypeEnum.P2P, "你好", MsgTypeEnum.text));
        click(profile.findViewById(R.id.btn_chat));
        P2PMessageActivity chat = (P2PMessageActivity) next(profile);
        assertEquals(other.userid, chat.getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        assertEquals(List.of("你好"), List.of(chat.messages.getItem(0)));

        chat.input.setText("在吗");
        click(chat.send);
        assertEquals("", chat.input.getText().toString());
        // Two items: the message received earlier and the one just sent.
        assertEquals(2, chat.messages.getCount());
        // The server records outgoing texts, and the first one is the message just sent.
        IMMessage sent = server.calls.texts().get(0);
        assertEquals(List.of(me.userid, other.userid, "在吗"), List.of(sent.getFromAccount(), sent.getSessionId(), sent.getContent()));
        NIMClient.deliver(MessageBuilder.message(other.userid, me.userid, SessionTypeEnum.P2P, "在的", MsgTypeEnum.text));
        // Lets the delivery reach the chat list before it is read.
        idle();
        assertEquals("在的", chat.messages.getItem(2));
    }

    @Test
    public void profileWithoutUserIdClosesWithError() {
        signInWithProfile();
        FriendDetailsActivity profile = openProfile(null);
        // With no friendid the screen finishes during setup and shows an error toast.
        assertTrue(profile.isFinishing());
        assertEquals("参数错误", lastToast());
    }

    @Test
    public void profileSkipsFaceIconsWithoutHeightAndCachedIconsThatAreMissing() {
        signInWithProfile();
        StandInServer.User other = otherUser();
        // The server-side face icon also has height 0.
        other.extra.put("face_icons", List.of(Map.of("url", "", "w", 48, "h", 0, "type", "1")));
        server.endpoints(PostsEndpoints.class).addPost(other.userid, "第一条动态", null);
        // Cached summaries: a null flag icon and no face icons; a face icon without height.
        for (String icons : new String[]{"\"flag_icons\":[null],\"face_icons\":null", "\"face_icons\":[{\"w\":48,\"h\":0}]"}) {
            Friend cached = new Gson().fromJson("{\"userid\":\"" + other.userid + "\"," + icons + "}", Friend.class);
            // The record is written on the default Realm before the profile opens, so it is there
            // when the screen reads its cache.
            Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(cached));
            FriendDetailsActivity profile = openProfile(other.userid);
            waitFor(() -> text(profile, R.id.tv_dynamic_num).equals("1"));
            // Drops this user's cached entry before the next shape is written.
            AccountManager.getInstance().removeCache(other.userid);
        }
    }
}
