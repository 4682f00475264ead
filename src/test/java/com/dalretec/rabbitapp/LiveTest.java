/*
 * Robolectric tests for the live features: the live-type menu, the checks before a show starts,
 * the host screen from start to close, co-host rooms through LiveCallManager, loading of the init
 * config for BaseAvLiveActivity screens, and the web game's token. Each test is signed in with
 * camera and microphone already granted. State passes through singletons (LiveCallManager,
 * AVChatManager, ConfigManager, the saved login info) and through what LiveEndpoints records.
 * Tests that change a global switch, such as AVChatManager.offline or the RxJava error handler,
 * set it back within the test.
 */
package com.dalretec.rabbitapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.rabbitapp.agroom.activity.BaseAvLiveActivity;
import com.dalretec.rabbitapp.game.GameWebPop;
import com.dalretec.rabbitapp.module.live.activity.AnchorLiveActivity;
import com.dalretec.rabbitapp.ui.activity.PageActivity;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.database.ConfigManager;
import io.reactivex.plugins.RxJavaPlugins;
import app.live.call.LiveCallManager;
import app.user.api.UserApi;
import cn.mimilive.sysm.R;
import stub.server.LiveEndpoints;
import stub.server.MineEndpoints;
import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LiveTest extends AppTestBase {

    private StandInServer.User user;
    private LiveEndpoints live;

    @Before
    public void signInWithCameraAndMicrophone() {
        user = signIn();
        live = server.endpoints(LiveEndpoints.class);
        // Granted in advance, so permission checks on the live screens return granted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** The account as the face check (real person) and the verification video's upload leave it. */
    private void verified() {
        // Tests that skip this call leave the account unverified, and the refused-start test
        // depends on that.
        user.extra.put("is_real_verifty", 1);
        user.extra.put("videoVerified", 2);
    }

    @Test
    public void menuStartsVoiceRoomAndVideoShowAfterServerCheck() {
        verified();
        Activity home = launch(PageActivity.class);
        LiveCallManager.getInstance().showLiveMenuFromTypes(home, "video,audio");
        ShadowAlertDialog sheet = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The menu lists the types in the order given in "video,audio", so item 1 is the voice
        // room.
        assertEquals(Arrays.asList("视频直播", "语音房间"), Arrays.asList(sheet.getItems()));
        sheet.clickOnItem(1);
        // The room starts only after an asynchronous step, so the started activity is awaited.
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Activity room = next(home);
        assertEquals("语音房间", room.getTitle().toString());
        // The voice room id is "party" followed by the user's id.
        assertEquals("party" + user.userid, room.getIntent().getStringExtra("roomid"));

        LiveCallManager.getInstance().startLive(home, "video", "");
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        // Only the intent: a host screen left running would take part in the next test's show.
        assertEquals(AnchorLiveActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedStartShowsAuthHintThatOpensVideoAuth() {
        Activity home = launch(PageActivity.class);
        LiveCallManager.getInstance().startLive(home, "video", "");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有视频认证，请先视频认证", Shadows.shadowOf(hint).getMessage().toString());
        click(hint.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(hint.isShowing());
        assertEquals("视频认证", next(home).getTitle().toString());
    }

    @Test
    public void hostStartsShowTakesSnapshotsCancelsLinkAndCloses() {
        verified();
        Activity home = launch(PageActivity.class);
        app.route.Navigator.startAgLiveCreator(home);
        AnchorLiveActivity anchor = (AnchorLiveActivity) next(home);

        type(anchor, R.id.et_live_title, "晚间聊天");
        click(anchor.findViewById(R.id.btn_start_live));
        // All three conditions are needed: the screen's flag, a show recorded on the server and
        // that show marked as streaming.
        waitFor(() -> anchor.living && !live.shows().isEmpty() && live.shows().get(0).streaming);
        LiveEndpoints.Show show = live.shows().get(0);
        assertEquals("晚间聊天", show.title);
        assertTrue(((TextView) anchor.findViewById(R.id.live_info_view)).getText().toString().contains(show.roomId));
        // The session's live URL is built from the show's liveId.
        assertEquals("rtmp://127.0.0.1/live/" + show.liveId, AVChatManager.getInstance().getParameter(AVChatParameters.KEY_SESSION_LIVE_URL));
        assertTrue(anchor.findViewById(R.id.ll_live_links).isShown());
        click(anchor.findViewById(R.id.line_pk));
        // The links button opens a page whose URL carries the same liveId.
        assertEquals("https://app.example/live/links.php?liveid=" + show.liveId, next(anchor).getIntent().getStringExtra("url"));

        // The first snapshot 3 s after the stream is up, then one each 30 s.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four seconds passes the first snapshot at 3 s but not the second at 33 s, so the count
        // is exactly 1.
        waitFor(() -> live.shows().get(0).snapshots == 1);

        // Simulates a co-host with uid 200001 joining, which shows the cancel-link button.
        anchor.onUserJoined("200001");
        click(anchor.findViewById(R.id.iv_link_cancel));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> !anchor.findViewById(R.id.iv_link_cancel).isShown());
        // Ending the link is recorded as the uid followed by ":1".
        assertEquals(Arrays.asList("200001:1"), live.shows().get(0).linkEnds);

        // The first close asks for confirmation and ends the show on the server before the screen
        // leaves its live state.
        click(anchor.findViewById(R.id.btn_close));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> live.shows().get(0).ended);
        waitFor(() -> !anchor.living);
        assertEquals("直播已结束", ((TextView) anchor.findViewById(R.id.live_info_view)).getText().toString());
        // Once the show has ended, close finishes the screen directly.
        click(anchor.findViewById(R.id.btn_close));
        assertTrue(anchor.isFinishing());
    }

    @Test
    public void coHostRoomIsCreatedJoinedAndLeftAfterConfirm() {
        Activity home = launch(PageActivity.class);
        // One-element arrays let the callbacks and lambdas change values the test then reads.
        AVChatData[] joined = {null};
        boolean[] left = {false};
        LiveCallManager.JoinRoomCallback join = new LiveCallManager.JoinRoomCallback() {
            @Override
            public void onJoined(AVChatData chatInfo) {
                joined[0] = chatInfo;
            }

            @Override
            public void onJoinFailed(int failedCode) {
            }
        };
        LiveCallManager.getInstance().createAndJoinRoom("cohost1", "rtmp://127.0.0.1/live/c1", join);
        waitFor(() -> joined[0] != null);
        assertEquals("rtmp://127.0.0.1/live/c1", AVChatManager.getInstance().getParameter(AVChatParameters.KEY_SESSION_LIVE_URL));

        joined[0] = null;
        // The room already exists, so joining again keeps its first live URL and does not take c2.
        LiveCallManager.getInstance().createAndJoinRoom("cohost1", "rtmp://127.0.0.1/live/c2", join);
        waitFor(() -> joined[0] != null);
        assertEquals("rtmp://127.0.0.1/live/c1", AVChatManager.getInstance().getParameter(AVChatParameters.KEY_SESSION_LIVE_URL));

        LiveCallManager.getInstance().confirmLeaveRoom(home, "video", "cohost1", () -> left[0] = true);
        // Cancelling the confirmation must not run the leave callback.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(left[0]);
        LiveCallManager.getInstance().confirmLeaveRoom(home, "video", "cohost1", () -> left[0] = true);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> left[0]);
        // After leaving, the RTC engine is off.
        assertFalse(AVChatManager.getInstance().rtcEnabled);

        // Left, the room is gone: made again, it takes the new live URL.
        joined[0] = null;
        LiveCallManager.getInstance().createAndJoinRoom("cohost1", "rtmp://127.0.0.1/live/c3", join);
        waitFor(() -> joined[0] != null);
        assertEquals("rtmp://127.0.0.1/live/c3", AVChatManager.getInstance().getParameter(AVChatParameters.KEY_SESSION_LIVE_URL));
    }

    /** A live room built on BaseAvLiveActivity, as the club rooms are. */
    public static class Room extends BaseAvLiveActivity {
        /**
         * Set only in init(), so it shows whether the base class got as far as initialising the
         * screen.
         */
        boolean started;

        @Override
        public int getContentViewId() {
            // Any small layout will do, since these tests check only start-up.
            return R.layout.view_empty_hint;
        }

        @Override
        public void initView() {
        }

        @Override
        public void init() {
            started = true;
        }
    }

    @Test
    public void liveRoomStartsWithServerInitConfig() {
        server.endpoints(MineEndpoints.class).init.put("gameUrl", "https://game.example/fish/v2.html");
        Room room = launch(Room.class);
        waitFor(() -> room.started);
        // The room and ConfigManager both hold the config that the server returned.
        assertEquals("https://game.example/fish/v2.html", room.initConfig.getGameUrl());
        assertEquals("https://game.example/fish/v2.html", ConfigManager.getInstance().getInitConfig().getGameUrl());
    }

    /** Shows the web game on a screen, for an account without a game token yet on the server and in the app. */
    private GameWebPop gamePopWithoutToken() {
        boolean[] loaded = {false};
        // Loads the init config first and waits for it, so the game page's address is known before
        // the pop is shown.
        UserApi.getInitConfig().subscribe(config -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        // The token is cleared both on the server user and in the saved login info, so the pop has
        // to ask the server for a new one.
        user.ftoken = null;
        LoginInfo login = UserApi.getLoginInfo();
        login.realmSet$ftoken(null);
        UserApi.saveLoginInfo(login);

        Activity home = launch(PageActivity.class);
        GameWebPop pop = new GameWebPop(home);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(pop);
        return pop;
    }

    @Test
    public void gamePopAsksServerForGameTokenAndLoadsGame() {
        GameWebPop pop = gamePopWithoutToken();
        waitFor(() -> pop.webView != null && Shadows.shadowOf(pop.webView).getLastLoadedUrl() != null);
        String url = Shadows.shadowOf(pop.webView).getLastLoadedUrl();
        Map<String, String> headers = Shadows.shadowOf(pop.webView).getLastAdditionalHttpHeaders();
        assertTrue(user.ftoken != null);
        // The URL carries a time parameter and ends with the newly issued token.
        assertTrue(url, url.startsWith("https://game.example/fish/index.html?time=") && url.endsWith("&ftoken=" + user.ftoken));
        assertEquals(user.ftoken, headers.get("FTOKEN"));
        assertEquals(user.ftoken, UserApi.getLoginInfo().realmGet$ftoken());

        click(pop.findViewById(com.dalretec.rabbitapp.R.id.iv_close));
        assertEquals(View.GONE, pop.getVisibility());
        // Closing hides the pop and drops its WebView.
        assertTrue(pop.isWebViewNull());
    }

    @Test
    public void hostAskedToShareSharesTheShowsCardWithItsCover() {
        verified();
        Activity home = launch(PageActivity.class);
        app.route.Navigator.startAgLiveCreator(home);
        // Share type 0 is added to the intent the navigator built, so the host screen shares its
        // card once the show starts.
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity().putExtra(AnchorLiveActivity.EXTRA_SHARE_TYPE, 0);
        // Built through its own controller so it can be torn down at the end and does not stay
        // running into later tests.
        ActivityController<AnchorLiveActivity> screen = Robolectric.buildActivity(AnchorLiveActivity.class, intent).setup();
        AnchorLiveActivity anchor = screen.get();
        type(anchor, R.id.et_live_title, "晚间聊天");
        click(anchor.findViewById(R.id.btn_start_live));
        waitFor(() -> Shadows.shadowOf(anchor).peekNextStartedActivity() != null);
        Intent chooser = Shadows.shadowOf(anchor).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("晚间聊天", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared stream must point to a cover file that is not empty.
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
        screen.pause().stop().destroy();
    }

    @Test
    public void coHostRoomCallsThatThrowReportFailure() {
        int[] failures = {0};
        LiveCallManager.JoinRoomCallback join = new LiveCallManager.JoinRoomCallback() {
            @Override
            public void onJoined(AVChatData chatInfo) {
            }

            @Override
            public void onJoinFailed(int failedCode) {
                failures[0]++;
            }
        };
        // With the manager offline, each call is expected to fail exactly once; the finally block
        // puts it back for later tests.
        AVChatManager.getInstance().offline = true;
        try {
            LiveCallManager.getInstance().createAndJoinRoom("cohost2", "rtmp://127.0.0.1/live/c1", join);
            waitFor(() -> failures[0] == 1);
            LiveCallManager.getInstance().createAndJoinRoomWithAttachment("cohost2", "rtmp://127.0.0.1/live/c1", join);
            waitFor(() -> failures[0] == 2);
            LiveCallManager.getInstance().joinRoom("cohost2", false, join);
            waitFor(() -> failures[0] == 3);
        } finally {
            AVChatManager.getInstance().offline = false;
        }
    }

    @Test
    public void liveRoomClosesWithTheReasonWhenInitConfigFails() {
        // Port 1 on loopback, where no server is expected to listen, so the init config request
        // fails.
        ApiGenerator.setHost("http://127.0.0.1:1");
        Room room = launch(Room.class);
        waitFor(room::isFinishing);
        // init() must not run when the config fails to load, and the screen closes with a toast.
        assertFalse(room.started);
        assertTrue(lastToast() != null);
    }

    @Test
    public void gamePopClosedBeforeItsTokenArrivesStaysClosed() {
        GameWebPop pop = gamePopWithoutToken();
        pop.findViewById(com.dalretec.rabbitapp.R.id.iv_close).performClick();
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver would go to this handler, so an empty list means the late
        // token did no harm to the closed pop.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The token being saved marks that the request finished after the close.
        waitFor(() -> UserApi.getLoginInfo().realmGet$ftoken() != null);
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), crashes);
        assertEquals(View.GONE, pop.getVisibility());
        assertTrue(pop.isWebViewNull());
    }

    @Test
    public void gameLinkThatNoAppOpensIsDropped() {
        GameWebPop pop = gamePopWithoutToken();
        // With this on, starting an activity that no app handles throws, as it would on a device
        // with no handler for the link.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        pop.new GameJsBridge().openUrl("https://game.example/fish/rules.html");
        assertEquals("无法打开链接", lastToast());
    }
}
