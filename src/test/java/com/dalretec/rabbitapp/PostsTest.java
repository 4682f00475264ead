/*
 * Covers the posts screens: the news feed of comments and likes on the user's posts with paging
 * and refresh, the topic picker's recent and history lists, and the heart layout's flower counter.
 * Tests seed PostsEndpoints through posts() and read rows through text(), which needs the row's
 * view holder to be laid out; scrollToEnd scrolls to the last item and idles the main looper so
 * the list's load-more runs.
 */
package com.dalretec.rabbitapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalretec.rabbitapp.module.blogs.BlogNewsActivity;
import com.dalretec.rabbitapp.module.blogs.BlogTopicActivity;
import com.dalretec.rabbitapp.ui.animor.HeartLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;


import cn.mimilive.sysm.R;
import stub.server.PostsEndpoints;
import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PostsTest extends AppTestBase {

    private PostsEndpoints posts() {
        return server.endpoints(PostsEndpoints.class);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Throws if the row at that adapter position is not laid out, so callers scroll to it
        // first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void blogNewsPagesRefreshesAndOpensPostOrUser() {
        StandInServer.User me = signIn();
        StandInServer.User fan = server.addUser("13900000002", "secret2");
        fan.profile.put("nickname", "Fan");
        PostsEndpoints.Post post = posts().addPost(me.userid, "My trip", null);
        // The fan's 24 comments and 1 like make 25 news items; the user's own reply is not news,
        // so the feed ends at 25, not 26.
        for (int i = 1; i <= 24; i++) posts().addComment(post, fan.userid, "comment " + i);
        posts().addLike(post, fan.userid);
        posts().addComment(post, me.userid, "my own reply");

        BlogNewsActivity activity = launch(BlogNewsActivity.class);
        waitFor(() -> !activity.refreshLayout.isRefreshing());
        RecyclerView list = activity.rv_list;
        // The first page holds 20 items; the like, added last, is row 0 by Fan and the newest
        // comment is row 1.
        assertEquals(20, activity.adapter.getData().size());
        assertEquals("Fan", text(list, 0, R.id.tv_nick));
        assertTrue(activity.adapter.getData().get(0).icon != null);
        assertEquals("comment 24", text(list, 1, R.id.tv_content));

        scrollToEnd(list);
        // One scroll loads the remaining 5 (25 in all); a second scroll reaches the end and
        // position 25, the footer after item 24, shows the no-more-data text.
        waitFor(() -> activity.adapter.getData().size() == 25);
        scrollToEnd(list);
        waitFor(() -> "没有更多数据了".equals(((TextView) list.findViewHolderForAdapterPosition(25).itemView).getText().toString()));

        posts().addComment(post, fan.userid, "newest");
        // Refresh reloads from the first page, so the list is back to 20 and the comment just
        // added is first.
        activity.onRefresh();
        waitFor(() -> !activity.refreshLayout.isRefreshing());
        assertEquals(20, activity.adapter.getData().size());
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("newest", text(list, 0, R.id.tv_content));

        // Tapping a row opens the post detail with the post's JSON in the blog extra; tapping its
        // avatar opens FriendDetailsActivity for the fan who wrote that news item.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Activity detail = next(activity);
        assertEquals("动态详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(detail.getIntent().getStringExtra("blog").contains("My trip"));

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_head));
        Intent profile = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dalretec.rabbitapp.module.home.FriendDetailsActivity", profile.getComponent().getClassName());
        assertEquals(fan.userid, profile.getStringExtra("friendid"));
    }

    @Test
    public void blogNewsWithNothingNewShowsTheEmptyHint() {
        signIn();
        BlogNewsActivity activity = launch(BlogNewsActivity.class);
        waitFor(() -> !activity.refreshLayout.isRefreshing());
        assertEquals(0, activity.adapter.getData().size());
        waitFor(() -> activity.rv_list.getChildCount() == 1);
        // With no posts the adapter holds 0 items and the list shows a single empty-hint view.
        assertEquals("您还没有新的消息哦", ((TextView) activity.rv_list.getChildAt(0).findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void blogTopicsShowRecentAndHistoryAndOpenOne() {
        StandInServer.User me = signIn();
        // Recent topics list newest first, so Music, added last, is at 0; only Travel has a post
        // by the user, so history holds just Travel.
        String travel = posts().addTopic("Travel");
        posts().addTopic("Food");
        posts().addTopic("Music");
        posts().addPost(me.userid, "My trip", travel);

        BlogTopicActivity activity = launch(BlogTopicActivity.class);
        waitFor(() -> activity.rl_recent_topic.getChildCount() == 3 && activity.rl_history_topic.getChildCount() == 1);
        assertEquals("Music", text(activity.rl_recent_topic, 0, R.id.tv_topic));
        assertEquals("Travel", text(activity.rl_history_topic, 0, R.id.tv_topic));

        // The topic screen gets the topic's id and shows its name as title.
        click(activity.rl_history_topic.getChildAt(0).findViewById(R.id.tv_topic));
        Activity topic = next(activity);
        assertEquals("Travel", ((TextView) topic.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(travel, topic.getIntent().getStringExtra("topic_id"));
    }

    @Test
    public void flowersAfterClearingAreCountedOnAShownCounter() {
        HeartLayout hearts = new HeartLayout(Robolectric.buildActivity(Activity.class).setup().get());
        hearts.addHeart();
        // After clearAnimation the next heart starts the count again: the counter is attached to
        // the layout and reads 1, not 2.
        hearts.clearAnimation();
        hearts.addHeart();
        assertSame(hearts, hearts.numFlowerView.getParent());
        assertEquals(1, hearts.numFlowerView.getFlowerNum());
    }
}
