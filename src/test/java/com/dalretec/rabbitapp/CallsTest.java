/*
 * Runs calls and fast matching end to end. Each test signs in, seeds a peer and drives
 * AvCallActivity or FastVideoActivity, while the test plays the other side through AVChatManager,
 * NERtcEx and NIMClient (peerCalls, peerAnswers, peerHangsUp, peerJoinsRoom, deliver). Assertions
 * read the screens' fields and what the server recorded: balances, call records, gifts, guard
 * queries and fast-match events. Every screen that is started goes through open or fastMatch and
 * is kept in opened, so endCall can have the peer hang up and then destroy whatever is still
 * alive.
 */
package com.dalretec.rabbitapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalretec.apppublicmodule.AvEndCallActivity;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.rabbitapp.dialog.GiftShopDialog;
import com.dalretec.rabbitapp.module.fastav.FastVideoActivity;
import com.dalretec.rabbitapp.module.home.FriendDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.dalretec.modellib.data.model.ChatShellInfo;
import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.JoinInfo;
import com.netease.nim.rabbit.AvCallActivity;
import com.netease.nim.rabbit.view.AudioCallControllerView;
import com.netease.nim.rabbit.view.VideoCallControlView;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.mimilive.sysm.R;
import stub.server.CallEndpoints;
import stub.server.HomeEndpoints;
import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CallsTest extends AppTestBase {

    /**
     * Controllers of the screens each test started, in the order they opened; tests index into it,
     * as with opened.get(0), to pause, restart or destroy one particular screen.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void endCall() {
        // The peer hangs up first, so a call left running by a test is ended while its screens
        // still exist.
        AVChatManager.peerHangsUp();
        // Skips screens that a test has already destroyed itself.
        for (ActivityController<? extends Activity> c : opened) if (!c.get().isDestroyed()) c.destroy();
    }

    /** Starts the screen the app asked for last, keeping it to be destroyed as the system would. */
    private Activity open() {
        // Unlike next in the base class, this reads only the application's record and consumes it;
        // when no screen was started the intent is null and the next line throws
        // NullPointerException.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Lets the call's timer run: under Robolectric the window never reports itself visible, so the
     * Chronometer stops after its first tick; each second its tick listener is called as it would.
     */
    private static void seconds(VideoCallControlView controls, int n) {
        // Each pass moves the looper clock one second and then fires the tick by hand, so
        // seconds(controls, 61) gives exactly 61 ticks.
        for (int i = 0; i < n; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // avchatVideoTime is passed as the Chronometer argument, matching what a real tick
            // would pass.
            controls.onChronometerTick(controls.avchatVideoTime);
        }
    }

    private StandInServer.User peer() {
        StandInServer.User peer = server.addUser("13900000002", "secret2");
        // This nickname is what the tests later expect on call screens, profiles and the gift
        // shop.
        peer.profile.put("nickname", "Lily");
        return peer;
    }

    private AvCallActivity placeCall(StandInServer.User peer, AVChatType type) {
        // The join info's guardian stays null.
        return placeCall(peer, type, null);
    }

    /** Places a call as placeCall does once the server has joined it, its join info naming the guardian. */
    private AvCallActivity placeCall(StandInServer.User peer, AVChatType type, Guardian guardian) {
        Context from = RuntimeEnvironment.getApplication();
        JoinInfo join = new JoinInfo();
        // type == VIDEO selects the video price; AUDIO gets the audio price from the same helper.
        join.price = CallEndpoints.price(peer, type == AVChatType.VIDEO);
        join.guardian = guardian;
        // Launches the call screen through AVChatProfile directly, skipping the join request to
        // the server.
        AVChatProfile.launch(from, peer.userid, type.getValue(), 1, join);
        AvCallActivity call = (AvCallActivity) open();
        // Ready once the engine holds the outgoing call and the screen has built its preview.
        waitFor(() -> AVChatManager.peerCall() != null && call.avPreView != null);
        return call;
    }

    @Test
    public void callFromProfileJoinsOnServerRingsThenConnectsAndShortCoinsOpenTheCoinScreen() {
        // me is needed below to set this user's balance on the server.
        StandInServer.User me = signIn();
        StandInServer.User peer = peer();
        // A video price of 30: the profile shows it per minute, and the placed call's join info
        // carries it.
        peer.profile.put("video_price", "30");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class).putExtra("friendid", peer.userid);
        FriendDetailsActivity profile = Robolectric.buildActivity(FriendDetailsActivity.class, intent).setup().get();
        waitFor(() -> "Lily".equals(((TextView) profile.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("30金币/分钟", profile.tvVideoPrice.getText().toString());

        // Short of the callee's price: the server answers 501 and the coin screen opens, once.
        server.calls.setBalance(me.userid, 20);
        click(profile.findViewById(R.id.btn_video));
        // peek does not consume the intent, so the next line can still read it.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ChargeCoinActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The second read is null, so nothing else was started after the coin screen.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // 100 coins is above the price of 30, so the same button now places the call.
        server.calls.setBalance(me.userid, 100);
        click(profile.findViewById(R.id.btn_video));
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AvCallActivity call = (AvCallActivity) open();
        waitFor(() -> AVChatManager.peerCall() != null && call.avPreView != null);
        // The join info's price is the one the server took from the peer's profile, 30.
        assertEquals(30, call.callConfig.joinInfo.price);
        assertEquals("Lily", ((TextView) call.findViewById(R.id.tv_nick)).getText().toString());
        // Before the peer answers, the state text is the waiting string, and the engine's call is
        // addressed to the peer.
        assertEquals(call.getString(R.string.avchat_wait_answer), ((TextView) call.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(peer.userid, AVChatManager.peerCall().getAccount());

        // The controller view only appears once the peer answers; true means she accepts.
        AVChatManager.peerAnswers(true);
        waitFor(() -> call.controllerView != null);
        assertTrue(call.controllerView instanceof VideoCallControlView);
        assertTrue(call.callConfig.isCallEstablish);
        // fl_pre is GONE once the call is established.
        assertEquals(View.GONE, call.findViewById(R.id.fl_pre).getVisibility());
    }

    @Test
    public void incomingCallConnectsOnAcceptAndRefusalClosesIt() {
        signIn();
        StandInServer.User peer = peer();
        // A caller with no coins: the server's end-call message is the caller's, and this call goes on.
        server.calls.setBalance(peer.userid, 0);
        // The peer rings this user; chatId is what later shows up in the server's verified list.
        long chatId = AVChatManager.peerCalls(peer.userid, AVChatType.AUDIO).getChatId();
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AvCallActivity call = (AvCallActivity) open();
        waitFor(() -> call.avPreView != null);
        // Still ringing: the state shows the audio invitation text.
        assertEquals(call.getString(R.string.avchat_invite_audio), ((TextView) call.findViewById(R.id.tv_state)).getText().toString());

        click(call.findViewById(R.id.btn_accept));
        waitFor(() -> call.controllerView != null);
        assertTrue(call.controllerView instanceof AudioCallControllerView);
        assertTrue(AVChatManager.peerConnected());
        // Accepting makes the app verify the call with the server, using the chat id as a string.
        assertEquals(List.of(String.valueOf(chatId)), server.calls.verified());
        // llGuard on the audio controller also asks the server about guarding, giving the peer's
        // id.
        click(((AudioCallControllerView) call.controllerView).llGuard);
        waitFor(() -> server.calls.guardAsked().equals(List.of(peer.userid)));

        // A second call while this one is on is answered busy, and this one goes on; a later one is refused.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        // The waitFor above drains any pending start first, so the null check below only sees what
        // this third user's video call started.
        AVChatManager.peerCalls(server.addUser("13900000003", "secret3").userid, AVChatType.VIDEO);
        idle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(AVChatManager.peerConnected() && !call.isFinishing());
        // The engine's current call is still the first one, matched by chat id.
        assertEquals(chatId, AVChatManager.peerCall().getChatId());
        // Ending from this side writes one call record on the server and starts the end screen.
        click(call.findViewById(R.id.btn_endcall));
        waitFor(() -> server.calls.records().size() == 1);
        assertTrue(open() instanceof AvEndCallActivity);
        // The first call screen is destroyed before the peer calls again, as the system would
        // after it finished.
        opened.get(0).destroy();
        // The same peer calls again, this time by video, and this call is refused.
        AVChatManager.peerCalls(peer.userid, AVChatType.VIDEO);
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AvCallActivity second = (AvCallActivity) open();
        waitFor(() -> second.avPreView != null);
        click(second.findViewById(R.id.btn_refuse));
        // The refusal is the second record, and its hangUp is "reject".
        waitFor(() -> server.calls.records().size() == 2);
        assertTrue(second.isFinishing());
        assertEquals("reject", server.calls.records().get(1).hangUp);
        // After the refusal the engine holds no call.
        assertNull(AVChatManager.peerCall());
    }

    @Test
    public void controlsActAndTheTimerCountsSpendAndPoints() {
        StandInServer.User me = signIn();
        StandInServer.User peer = peer();
        // 1000 coins; the final check expects 1000 minus two minutes of the peer's video price.
        server.calls.setBalance(me.userid, 1000);
        me.profile.put("nickname", "小明");
        // Saved locally, so the chat row for the sent text starts with this nickname.
        saveProfile(me);
        AvCallActivity call = placeCall(peer, AVChatType.VIDEO);
        AVChatManager.peerAnswers(true);
        waitFor(() -> call.controllerView != null);
        VideoCallControlView controls = (VideoCallControlView) call.controllerView;
        AVChatManager av = AVChatManager.getInstance();
        // Leaving the screen turns the camera off until the user is back.
        opened.get(0).pause().stop();
        assertEquals(List.of(true, false), List.of(av.videoMuted, av.previewing));
        // restart then resume brings the user back, and the camera comes back on.
        opened.get(0).restart().resume();
        assertEquals(List.of(false, true), List.of(av.videoMuted, av.previewing));

        click(call.findViewById(R.id.btn_mute));
        click(call.findViewById(R.id.btn_speaker));
        click(call.findViewById(R.id.btn_close_camera));
        click(call.findViewById(R.id.btn_switch_camera));
        // Each toggle flips its default: audio muted, speaker off, video muted with preview off,
        // and the capturer no longer on the front camera.
        assertEquals(List.of(true, false, true, false, false), List.of(av.audioMuted, av.speaker, av.videoMuted, av.previewing, av.capturer.isFront()));
        assertTrue(controls.btnMute.isSelected() && controls.btnSpeaker.isSelected() && controls.btnCloseCamera.isSelected());

        // Following hides the button once the server holds the follow.
        click(controls.attention_tv);
        waitFor(() -> controls.attention_tv.getVisibility() == View.GONE);
        // HomeEndpoints keeps each follow as a "follower>followed" string.
        assertTrue(server.endpoints(HomeEndpoints.class).follows.contains(me.userid + ">" + peer.userid));
        // Not guarding the peer yet: the guard area asks the server what guarding the peer takes.
        click(controls.llGuard);
        waitFor(() -> server.calls.guardAsked().equals(List.of(peer.userid)));

        // The dice adds one chat row and sends a custom IM message whose JSON has cmd LIVE_DICE.
        click(call.findViewById(R.id.btn_dice));
        waitFor(() -> controls.chatMsgAdapter.getItemCount() == 1);
        // NIMClient records sent messages in order, so the last one is the dice.
        String dice = NIMClient.sentMessages().get(NIMClient.sentMessages().size() - 1).getContent();
        assertTrue(dice, dice.contains("\"cmd\":\"LIVE_DICE\""));

        // btn_msg shows the input bar; sending clears the field and adds the second chat row.
        click(call.findViewById(R.id.btn_msg));
        assertEquals(View.VISIBLE, controls.inputBar.getVisibility());
        controls.etInput.setText("hello");
        click(call.findViewById(R.id.btn_send));
        assertEquals("", controls.etInput.getText().toString());
        assertEquals(2, controls.chatMsgAdapter.getItemCount());
        // The idle lets the list lay out the new row before it is read by position.
        idle();
        assertEquals("小明: hello", ((TextView) controls.rvMsg.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        String sent = NIMClient.sentMessages().get(NIMClient.sentMessages().size() - 1).getContent();
        assertTrue(sent, sent.contains("\"cmd\":\"videotext\"") && sent.contains("hello"));

        // 61 ticks: callTime reaches at least 60, and the spend covers two started minutes, 2 ×
        // price.
        seconds(controls, 61);
        assertTrue(call.callConfig.callTime >= 60);
        assertEquals(2 * CallEndpoints.price(peer, true), controls.spend);
        // Integer arithmetic: 61 / 6 is 10, so the text is "积分 +" followed by 10 × SCORE_RATE /
        // 10, which is SCORE_RATE itself.
        assertEquals("积分 +" + 61 / 6 * StandInServer.SCORE_RATE / 10, controls.tvJifen.getText().toString());

        // The callee hangs up: her app records the call, which costs the caller two minutes.
        AVChatManager.peerHangsUp();
        waitFor(() -> call.isFinishing() && server.calls.records().size() == 1);
        // The record names the peer as the one who hung up, and the server has taken 2 × price
        // from 1000.
        assertEquals(List.of(peer.userid, 1000 - 2 * CallEndpoints.price(peer, true)), List.of(server.calls.records().get(0).hangUpUser, server.calls.balance(me.userid)));
    }

    @Test
    public void balanceRunsOutThenCallEndsWithRecordAndEndScreen() {
        StandInServer.User me = signIn();
        StandInServer.User peer = peer();
        // Coins for one minute at the callee's price: the server counts the call down from 60 s.
        server.calls.setBalance(me.userid, CallEndpoints.price(peer, true));
        AvCallActivity call = placeCall(peer, AVChatType.VIDEO);
        AVChatManager.peerAnswers(true);
        // The countdown banner appears right after the peer answers, because the balance covers
        // only one minute.
        waitFor(() -> call.controllerView != null && call.rl_countdown_tips.getVisibility() == View.VISIBLE);
        assertEquals("余额不足，倒计时结束后通话将挂断", call.tvCountdownTips.getText().toString());

        // The countdown runs out about a minute in (its first second may go by before it arrives).
        for (int i = 0; i < 63 && !call.isFinishing(); i++) seconds((VideoCallControlView) call.controllerView, 1);
        // At most 63 one-second steps, stopping as soon as the screen finishes, so talkTime ends
        // just past 60.
        assertTrue(call.isFinishing());
        waitFor(() -> server.calls.records().size() == 1);
        CallEndpoints.Record record = server.calls.records().get(0);
        assertEquals(me.userid, record.caller);
        // A call ended by a spent balance is recorded as "success", costing one minute's price and
        // leaving the balance at 0.
        assertEquals("success", record.hangUp);
        assertEquals(CallEndpoints.price(peer, true), record.cost);
        assertEquals(0, server.calls.balance(me.userid));
        Activity end = open();
        assertTrue(end instanceof AvEndCallActivity);
        assertTrue(record.talkTime > 60);
        // Talk time above 60 s shows as 01:ss; for example, a talkTime of 62 gives "通话时长 01:02".
        assertEquals(String.format("通话时长 01:%02d", record.talkTime - 60), ((TextView) end.findViewById(R.id.tv_tips)).getText().toString());
    }

    @Test
    public void giftShopFromTheCallSendsAGiftThenACombo() {
        StandInServer.User me = signIn();
        // 100 coins; each send below costs 10, so the balance goes 90, 80, then 70.
        server.calls.setBalance(me.userid, 100);
        StandInServer.User peer = peer();
        AvCallActivity call = placeCall(peer, AVChatType.VIDEO);
        AVChatManager.peerAnswers(true);
        waitFor(() -> call.controllerView != null);

        click(call.findViewById(R.id.btn_gift));
        // The shop is found by its fragment tag, and its view is read directly.
        View shop = ((GiftShopDialog) call.getSupportFragmentManager().findFragmentByTag("GiftShopDialog")).getView();
        TextView balance = shop.findViewById(R.id.tv_balance);
        // Two tabs and non-empty balance text mean both the gift list and the coin account have
        // loaded.
        waitFor(() -> ((TabLayout) shop.findViewById(R.id.tl_tab)).getTabCount() == 2 && balance.getText().length() > 0);
        assertEquals("余额：100 金币", balance.getText().toString());
        assertEquals("Lily", ((TextView) shop.findViewById(R.id.tv_nick)).getText().toString());

        // The first pager page holds the gift grid and its hint text.
        View page = ((ViewPager) shop.findViewById(R.id.pager)).getChildAt(0);
        RecyclerView gifts = page.findViewById(R.id.rv_list);
        // The idle lets the grid lay out, so position 0 has a view holder.
        idle();
        click(gifts.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("玫瑰 10金币", ((TextView) page.findViewById(R.id.tv_gift_hint)).getText().toString());
        click(shop.findViewById(R.id.btn_send));
        // The first send is recorded on the server and takes 10 coins.
        waitFor(() -> server.calls.gifts().size() == 1);
        assertEquals(90, server.calls.balance(me.userid));
        // Less than two minutes of the callee's price left: the server counts the call down.
        waitFor(() -> call.rl_countdown_tips.getVisibility() == View.VISIBLE);
        assertEquals("余额不足，倒计时结束后通话将挂断", call.tvCountdownTips.getText().toString());
        assertEquals("余额：90 金币", balance.getText().toString());
        // btn_combo shows after a send.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.btn_combo).getVisibility());

        click(shop.findViewById(R.id.btn_combo));
        waitFor(() -> server.calls.gifts().size() == 2);
        CallEndpoints.Gift combo = server.calls.gifts().get(1);
        // The combo is recorded as gift "1" from this user to the peer with amount 2, the second
        // in the run, yet it costs 10 like the first (90 to 80).
        assertEquals(List.of(me.userid, peer.userid, "1", 2), List.of(combo.from, combo.to, combo.giftId, combo.amount));
        assertEquals(80, server.calls.balance(me.userid));
        assertEquals("余额：80 金币", balance.getText().toString());
        // The last IM message goes to the peer's session.
        assertEquals(peer.userid, NIMClient.sentMessages().get(NIMClient.sentMessages().size() - 1).getSessionId());

        // Tapping the balance opens the coin screen, whose content is a popup window read through
        // the application shadow.
        click(balance);
        assertTrue(open() instanceof ChargeCoinActivity);
        idle();
        View coins = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> "充值金币".equals(((TextView) coins.findViewById(R.id.title_tv)).getText().toString()));

        // Closed with the back key, the shop hands the combo to the call's own combo button.
        ((GiftShopDialog) call.getSupportFragmentManager().findFragmentByTag("GiftShopDialog")).getDialog().onBackPressed();
        idle();
        // The call's own btn_combo continues the same run: amount 3, balance 70.
        click(call.findViewById(R.id.btn_combo));
        waitFor(() -> server.calls.gifts().size() == 3);
        assertEquals(3, server.calls.gifts().get(2).amount);
        assertEquals(70, server.calls.balance(me.userid));

        // The callee's profile counts the gifts: her charm and her gift list.
        FriendDetailsActivity profile = Robolectric.buildActivity(FriendDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class).putExtra("friendid", peer.userid)).setup().get();
        // Charm 30 is three sends of 10; the second child of giftView lists the gift with x3.
        waitFor(() -> profile.giftView.getChildCount() == 2);
        assertEquals("魅力值\n30", ((TextView) profile.findViewById(R.id.giv_charm_value)).getText().toString());
        assertEquals("玫瑰 x3", ((TextView) profile.giftView.getChildAt(1)).getText().toString());
    }

    /** Opens the fast-match screen by its intent, as the signed-in user with the given gender. */
    private FastVideoActivity fastMatch(StandInServer.User me, String gender, Intent intent) {
        // gender goes into the server profile and is saved locally before the screen is built.
        me.profile.put("gender", gender);
        saveProfile(me);
        // Built from the given intent rather than through open, and still kept in opened so
        // teardown destroys it.
        ActivityController<FastVideoActivity> c = Robolectric.buildActivity(FastVideoActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    @Test
    public void fastMatchOnAvChatChecksTheRoomStartsAndHangUpShowsTheSummary() {
        StandInServer.User me = signIn();
        StandInServer.User peer = peer();
        // Opened as gender "1", with a plain intent and no invite.
        FastVideoActivity fast = fastMatch(me, "1", new Intent(RuntimeEnvironment.getApplication(), FastVideoActivity.class));
        waitFor(() -> "有人正在等你视频".equals(((TextView) fast.findViewById(R.id.tv_fast_text)).getText().toString()));

        // Start asks the server for a room: the first event is "start supei_<this user's id>", and
        // the button stays disabled while matching.
        click(fast.findViewById(R.id.btn_start));
        // A non-zero chatId means the screen holds a channel on the AVChat engine.
        waitFor(() -> fast.callConfig.chatId != 0 && !server.fast.events().isEmpty());
        assertEquals("start supei_" + me.userid, server.fast.events().get(0));
        assertTrue(!fast.findViewById(R.id.btn_start).isEnabled());

        // The peer entering the room brings up the control view with her nickname, and calledId
        // becomes her id.
        AVChatManager.peerJoinsRoom(peer.userid);
        waitFor(() -> fast.controlView != null && "Lily".equals(((TextView) fast.controlView.findViewById(R.id.tv_nick)).getText().toString()));
        assertEquals(peer.userid, fast.callConfig.calledId);
        // Three seconds of looper time; at least two snapshots are taken in that span.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(fast.snapshotCount >= 2);
        // The camera button turns this user's video off, preview and all, and on again.
        AVChatManager av = AVChatManager.getInstance();
        // One tap turns video and preview off, and a second tap turns both back on.
        click(fast.controlView.findViewById(R.id.btn_camera));
        assertEquals(List.of(true, false), List.of(av.videoMuted, av.previewing));
        click(fast.controlView.findViewById(R.id.btn_camera));
        assertEquals(List.of(false, true), List.of(av.videoMuted, av.previewing));

        // Read before hanging up, because the summary line repeats this text.
        TextView time = fast.controlView.findViewById(R.id.tv_time);
        click(fast.findViewById(R.id.btn_endcall));
        waitFor(() -> server.fast.events().size() == 3);
        // Three events in all: the start, a hangup carrying the chat id, and a quit of the room.
        assertTrue(server.fast.events().containsAll(List.of("hangup " + fast.callConfig.chatId + " 1", "quit supei_" + me.userid + " 1")));
        assertTrue(fast.isFinishing());
        Activity end = open();
        assertEquals("通话时长 " + time.getText(), ((TextView) end.findViewById(R.id.tv_tips)).getText().toString());
    }

    @Test
    public void arrivingFastInviteOpensTheFastScreenOnIt() {
        // Camera and microphone are granted up front, so a check for them finds them granted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        StandInServer.User me = signIn();
        me.profile.put("gender", "2");
        saveProfile(me);
        StandInServer.User peer = peer();
        // deliver hands the message to the app as if it came from the IM server.
        NIMClient.deliver(invite(peer, me, "video_supei_valid", "123"));
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FastVideoActivity fast = (FastVideoActivity) open();
        // roomName comes from the invite's room_name.
        assertEquals("supei_" + peer.userid, fast.roomName);
        // Accepted on the server first, and on the engine of its answer.
        assertEquals(List.of("deal supei_" + peer.userid + " 123 1"), server.fast.events());
        // No CALL_VERSION extra was given; "1.0" is what the screen holds after the deal.
        assertEquals("1.0", fast.callVersion);

        AVChatManager.peerJoinsRoom(peer.userid);
        waitFor(() -> fast.controlView != null && "Lily".equals(((TextView) fast.controlView.findViewById(R.id.tv_nick)).getText().toString()));
        click(fast.findViewById(R.id.btn_endcall));
        waitFor(fast::isFinishing);
    }

    /** A fast-match invite of the given type from the peer to this user, as the IM server delivers it. */
    private static IMMessage invite(StandInServer.User from, StandInServer.User to, String type, String channel) {
        // Hand-built JSON with cmd video_joinroom_invite, the given type and channel, room
        // supei_<sender id>, and the sender as caller; the tests use the type
        // "video_supei_invalid" to end a channel.
        return MessageBuilder.message(from.userid, to.userid, SessionTypeEnum.P2P, "{\"cmd\":\"video_joinroom_invite\",\"type\":\"" + type + "\",\"channelid\":\""
                + channel + "\",\"room_name\":\"supei_" + from.userid + "\",\"caller\":{\"userid\":\"" + from.userid + "\"}}", MsgTypeEnum.custom);
    }

    @Test
    public void fastInviteDuringACallWaitsForTheMatchAndOneEndedBeforeItOpensIsRefused() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        StandInServer.User me = signIn();
        StandInServer.User peer = peer();
        // An audio call rings first, so the invite arrives while a call screen is up.
        AVChatManager.peerCalls(peer.userid, AVChatType.AUDIO);
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AvCallActivity call = (AvCallActivity) open();
        waitFor(() -> call.avPreView != null);
        NIMClient.deliver(invite(peer, me, "video_supei_valid", "124"));
        idle();
        // No screen opened and the server saw no deal: the invite for channel 124 is held.
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null && server.fast.events().isEmpty());
        click(call.findViewById(R.id.btn_refuse));
        opened.get(0).destroy();

        // One whose channel ends before its screen opens: the screen says so and closes.
        NIMClient.deliver(invite(peer, me, "video_supei_valid", "125"));
        // The same channel, 125, is marked invalid right after its invite.
        NIMClient.deliver(invite(peer, me, "video_supei_invalid", "125"));
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The screen opened for channel 125 is already finishing, with the invalid-call toast
        // shown.
        assertTrue(open().isFinishing());
        assertEquals("当前通话已失效", lastToast());
        // The second screen in opened is the one for channel 125.
        opened.get(1).destroy();

        // The one that waited is accepted when this user starts a fast match.
        FastVideoActivity fast = fastMatch(me, "2", new Intent(RuntimeEnvironment.getApplication(), FastVideoActivity.class));
        click(fast.findViewById(R.id.btn_start));
        // Starting the match sends the deal for the held channel 124.
        waitFor(() -> server.fast.events().contains("deal supei_" + peer.userid + " 124 1"));
        click(fast.findViewById(R.id.btn_endcall));
        // Finishing is checked straight after the click, with no wait.
        assertTrue(fast.isFinishing());
    }

    @Test
    public void acceptedFastInviteRunsOnNertcVerifiesTheSessionAndHangUpShowsTheSummary() {
        StandInServer.User me = signIn();
        StandInServer.User peer = peer();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        FastVideoInviteMsg invite = new FastVideoInviteMsg();
        invite.channelid = "123";
        invite.room_name = "supei_" + peer.userid;
        invite.caller = new MsgUserInfo();
        invite.caller.userid = peer.userid;
        FastVideoActivity fast = fastMatch(me, "2", new Intent(RuntimeEnvironment.getApplication(), FastVideoActivity.class)
                .putExtra("other_accepted", true).putExtra("caller", invite).putExtra("room_id", invite.room_name).putExtra("CALL_VERSION", "2.0"));
        waitFor(() -> fast.controlView != null);
        // Once joined, NERtcEx's channel is the room name.
        assertEquals(invite.room_name, NERtcEx.getInstance().channel);

        // NERtc user ids are longs, so the peer's id is parsed.
        NERtcEx.peerJoins(Long.parseLong(peer.userid));
        waitFor(() -> fast.nertcView != null && "Lily".equals(((TextView) fast.controlView.findViewById(R.id.tv_nick)).getText().toString()));
        // callId is the inviting peer and calledId this user, the reverse of an outgoing match.
        assertEquals(List.of(peer.userid, me.userid), List.of(fast.callConfig.callId, fast.callConfig.calledId));
        // The session is verified on the server under nertcChannelId.
        waitFor(() -> server.calls.verified().contains(String.valueOf(fast.nertcChannelId)));

        click(fast.findViewById(R.id.btn_endcall));
        waitFor(() -> server.fast.events().size() == 2);
        // Two events: a hangup with the NERtc channel id, and a quit of the room.
        assertTrue(server.fast.events().containsAll(List.of("hangup " + fast.nertcChannelId + " 1", "quit " + invite.room_name + " 1")));
        // Hanging up leaves the NERtc channel, so it is null again.
        assertNull(NERtcEx.getInstance().channel);
        assertTrue(((TextView) open().findViewById(R.id.tv_tips)).getText().toString().startsWith("通话时长"));
    }

    @Test
    public void incomingCallScreenWithoutItsCallDataCloses() {
        signIn();
        // KEY_IN_CALLING is true, but none of the call's data extras are given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvCallActivity.class).putExtra("KEY_IN_CALLING", true);
        ActivityController<AvCallActivity> c = Robolectric.buildActivity(AvCallActivity.class, intent).setup();
        opened.add(c);
        // The screen finishes during setup.
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void guardiansShellShowsInTheCall() {
        StandInServer.User me = signIn();
        server.calls.setBalance(me.userid, 1000);
        Guardian guardian = new Guardian();
        guardian.shellInfo = new ChatShellInfo();
        guardian.shellInfo.text = "贝壳";
        guardian.shellInfo.icon = new IconInfo();
        // A 14 × 14 icon; the guardian travels in the join info that placeCall builds.
        guardian.shellInfo.icon.width = guardian.shellInfo.icon.height = 14;
        AvCallActivity call = placeCall(peer(), AVChatType.VIDEO, guardian);
        AVChatManager.peerAnswers(true);
        waitFor(() -> call.controllerView != null);
        VideoCallControlView controls = (VideoCallControlView) call.controllerView;
        // The shell area shows with the guardian's text.
        assertEquals(View.VISIBLE, controls.llShell.getVisibility());
        assertEquals("贝壳", controls.tvShell.getText().toString());
    }

    /** Opens the call's gift shop, waits for its gift pages and sends the first gift, a rose. */
    private View sendRose(AvCallActivity call) {
        click(call.findViewById(R.id.btn_gift));
        View shop = ((GiftShopDialog) call.getSupportFragmentManager().findFragmentByTag("GiftShopDialog")).getView();
        // Waits only for the tabs, not for the balance, so it also works when the coin account
        // fails to load.
        waitFor(() -> ((TabLayout) shop.findViewById(R.id.tl_tab)).getTabCount() == 2);
        RecyclerView gifts = ((ViewPager) shop.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.rv_list);
        idle();
        click(gifts.findViewHolderForAdapterPosition(0).itemView);
        click(shop.findViewById(R.id.btn_send));
        return shop;
    }

    @Test
    public void giftShopSendsWhenItsAccountFailedToLoad() {
        StandInServer.User me = signIn();
        server.calls.setBalance(me.userid, 100);
        AvCallActivity call = placeCall(peer(), AVChatType.VIDEO);
        AVChatManager.peerAnswers(true);
        waitFor(() -> call.controllerView != null);
        // Signed in elsewhere meanwhile: the shop's coin account fails to load; its gifts still show.
        me.token = "elsewhere";
        View shop = sendRose(call);
        // The gift is still recorded, and the toast carries the login message.
        waitFor(() -> server.calls.gifts().size() == 1 && "请先登录".equals(lastToast()));
        // btn_combo still shows after the send.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.btn_combo).getVisibility());
    }

    @Test
    public void callEndingWithTheGiftShopOpenShowsTheEndScreen() {
        StandInServer.User me = signIn();
        server.calls.setBalance(me.userid, 1000);
        AvCallActivity call = placeCall(peer(), AVChatType.VIDEO);
        AVChatManager.peerAnswers(true);
        waitFor(() -> call.controllerView != null);
        sendRose(call);
        // The peer hangs up while the gift shop is still open.
        AVChatManager.peerHangsUp();
        waitFor(call::isFinishing);
        // Destroyed before the next screen is read, as the system would tear down the finished
        // call.
        opened.get(0).destroy();
        assertTrue(open() instanceof AvEndCallActivity);
    }

    @Test
    public void endedCallsControlsLeaveTheComboCountdown() {
        StandInServer.User me = signIn();
        server.calls.setBalance(me.userid, 1000);
        StandInServer.User peer = peer();
        // Runs once for video and once for audio with the same peer; each call ends before the
        // next one is placed.
        for (AVChatType type : List.of(AVChatType.VIDEO, AVChatType.AUDIO)) {
            AvCallActivity call = placeCall(peer, type);
            AVChatManager.peerAnswers(true);
            waitFor(() -> call.controllerView != null);
            // timeTv is read from the controller type that matches the call type.
            TextView left = type == AVChatType.VIDEO ? ((VideoCallControlView) call.controllerView).timeTv : ((AudioCallControllerView) call.controllerView).timeTv;
            sendRose(call);
            // Closed, the shop hands its combo and countdown to the call's combo button; then the call ends.
            ((GiftShopDialog) call.getSupportFragmentManager().findFragmentByTag("GiftShopDialog")).getDialog().onBackPressed();
            click(call.findViewById(R.id.btn_endcall));
            // The latest screen in opened is this loop's call screen.
            opened.get(opened.size() - 1).destroy();
            assertTrue(open() instanceof AvEndCallActivity);
            String shown = left.getText().toString();
            idle();
            // The text is unchanged after a second of looper time.
            assertEquals(shown, left.getText().toString());
        }
    }
}
