package com.dalretec.rabbitapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.dalretec.rabbitapp.module.live.activity.AnchorLiveActivity;
import com.dalretec.rabbitapp.ui.activity.PageActivity;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import app.live.call.LiveCallManager;
import cn.mimilive.sysm.R;
import stub.server.LiveEndpoints;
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
        live = LiveEndpoints.current;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void menuStartsVoiceRoomAndVideoShowAfterServerCheck() {
        live.verify(user.userid);
        Activity home = launch(PageActivity.class);
        LiveCallManager.getInstance().showLiveMenuFromTypes(home, "video,audio");
        ShadowAlertDialog sheet = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("视频直播", "语音房间"), Arrays.asList(sheet.getItems()));
        sheet.clickOnItem(1);
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Activity room = next(home);
        assertEquals("语音房间", room.getTitle().toString());
        assertEquals("party" + user.userid, room.getIntent().getStringExtra("roomid"));

        LiveCallManager.getInstance().startLive(home, "video", "");
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(next(home) instanceof AnchorLiveActivity);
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
        live.verify(user.userid);
        Activity home = launch(PageActivity.class);
        app.route.Navigator.startAgLiveCreator(home);
        AnchorLiveActivity anchor = (AnchorLiveActivity) next(home);

        type(anchor, R.id.et_live_title, "晚间聊天");
        click(anchor.findViewById(R.id.btn_start_live));
        waitFor(() -> anchor.living && !live.shows().isEmpty() && live.shows().get(0).streaming);
        LiveEndpoints.Show show = live.shows().get(0);
        assertEquals("晚间聊天", show.title);
        assertTrue(((TextView) anchor.findViewById(R.id.live_info_view)).getText().toString().contains(show.roomId));
        assertEquals("rtmp://127.0.0.1/live/" + show.liveId, AVChatManager.getInstance().getParameter(AVChatParameters.KEY_SESSION_LIVE_URL));
        assertTrue(anchor.findViewById(R.id.ll_live_links).isShown());
        click(anchor.findViewById(R.id.line_pk));
        assertEquals("https://app.example/live/links.php?liveid=" + show.liveId, next(anchor).getIntent().getStringExtra("url"));

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> live.shows().get(0).snapshots == 1);

        anchor.onUserJoined("200001");
        click(anchor.findViewById(R.id.iv_link_cancel));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> !anchor.findViewById(R.id.iv_link_cancel).isShown());
        assertEquals(Arrays.asList("200001:1"), live.shows().get(0).linkEnds);

        click(anchor.findViewById(R.id.btn_close));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> live.shows().get(0).ended);
        waitFor(() -> !anchor.living);
        assertEquals("直播已结束", ((TextView) anchor.findViewById(R.id.live_info_view)).getText().toString());
        click(anchor.findViewById(R.id.btn_close));
        assertTrue(anchor.isFinishing());
    }

    @Test
    public void coHostRoomIsCreatedJoinedAndLeftAfterConfirm() {
        Activity home = launch(PageActivity.class);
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
        LiveCallManager.getInstance().createAndJoinRoom("cohost1", "rtmp://127.0.0.1/live/c2", join);
        waitFor(() -> joined[0] != null);
        assertEquals("rtmp://127.0.0.1/live/c1", AVChatManager.getInstance().getParameter(AVChatParameters.KEY_SESSION_LIVE_URL));

        LiveCallManager.getInstance().confirmLeaveRoom(home, "video", "cohost1", () -> left[0] = true);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(left[0]);
        LiveCallManager.getInstance().confirmLeaveRoom(home, "video", "cohost1", () -> left[0] = true);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> left[0]);
        assertFalse(AVChatManager.getInstance().rtcEnabled);
    }
}
