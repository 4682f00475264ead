package com.dalretec.rabbitapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;

import app.user.api.UserApi;
import app.util.IconCache;
import com.dalretec.rabbitapp.module.mine.BeautySetActivity;
import com.dalretec.rabbitapp.module.mine.recordvideo.VideoAuthPlayActivity;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import org.robolectric.android.controller.ActivityController;

import com.dalretec.rabbitapp.module.MainActivity;
import com.dalretec.rabbitapp.module.home.FriendDetailsActivity;
import com.dalretec.rabbitapp.module.mine.AboutActivity;
import com.dalretec.rabbitapp.module.mine.MineFragment;
import com.dalretec.rabbitapp.module.mine.view.MineBaseView;
import com.dalretec.rabbitapp.module.mine.view.MineManView;
import com.dalretec.rabbitapp.module.mine.DeletePhotosActivity;
import com.google.gson.Gson;
import com.dalretec.rabbitapp.ui.activity.SignatureActivity;
import com.dalretec.rabbitapp.ui.activity.UserEditInfoActivity;
import com.dalretec.rabbitapp.ui.activity.UserLabelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.mimilive.sysm.R;
import stub.server.MineEndpoints;
import stub.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MineTest extends AppTestBase {

    @Test
    public void signatureIsCountedAndSaved() {
        StandInServer.User user = signIn();
        SignatureActivity activity = launch(SignatureActivity.class);

        // A blank signature is refused with a toast and nothing is sent, so signtext stays unset
        // on the server.
        type(activity, R.id.et_signature, "   ");
        click(activity.findViewById(R.id.tv_title_right));
        assertEquals(activity.getString(R.string.input_correct_signature_please), lastToast());
        assertNull(user.profile.get("signtext"));

        type(activity, R.id.et_signature, "今天天气很好");
        // The counter under the field changes as text is typed, before anything is saved.
        assertEquals("24", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        click(activity.findViewById(R.id.tv_title_right));
        waitFor(activity::isFinishing);
        assertEquals("修改成功，等待后台审核", lastToast());
        assertEquals("今天天气很好", user.profile.get("signtext"));
    }

    @Test
    public void labelsArePickedAndSavedOnBack() {
        StandInServer.User user = signIn();
        // The screen takes the label type and the already chosen ids from its Intent; an empty
        // list means no label starts selected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLabelActivity.class)
                .putExtra("type", "hobby").putStringArrayListExtra("ids", new ArrayList<>());
        UserLabelActivity activity = Robolectric.buildActivity(UserLabelActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.label_rv);
        // The three hobby labels come from the server, so the taps wait until all three rows
        // exist.
        waitFor(() -> list.getChildCount() == 3);

        // Row 1 is picked, row 2 is picked and then unpicked, so exactly one label is left: the
        // saved list has size 1 and holds row 1's label.
        click(list.getChildAt(1));
        click(list.getChildAt(2));
        click(list.getChildAt(2));
        assertTrue(list.getChildAt(1).isSelected());
        // Leaving with back is what sends the choice; the test waits for the screen to finish
        // before reading the server.
        activity.onBackPressed();
        waitFor(activity::isFinishing);
        @SuppressWarnings("unchecked")
        List<Map<String, String>> hobby = (List<Map<String, String>>) MineEndpoints.extension(user).get("hobby");
        assertEquals(1, hobby.size());
        assertEquals("电影", hobby.get(0).get("name"));
    }

    @Test
    public void aboutChecksForUpdate() {
        AboutActivity activity = launch(AboutActivity.class);
        click(activity.findViewById(R.id.tv_update));
        // With the upgrade map empty the server reports no update; filling version, content and
        // url makes the next check show the update dialog, whose version line is built from the
        // version field.
        waitFor(() -> activity.getString(R.string.no_update).equals(lastToast()));

        MineEndpoints mine = server.endpoints(MineEndpoints.class);
        mine.upgrade.put("version", "3.1.0");
        mine.upgrade.put("content", "修复问题");
        mine.upgrade.put("url", "https://app.example/download");
        click(activity.findViewById(R.id.tv_update));
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).getDialog();
        assertEquals("版本 3.1.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void deletePhotoKeepsTheLastOne() {
        StandInServer.User user = signIn();
        // This is the server's own album list, so the sizes checked later show what the delete
        // requests removed.
        List<Map<String, String>> album = MineEndpoints.album(user);
        for (String id : new String[]{"7", "8"}) {
            Map<String, String> photo = new HashMap<>();
            photo.put("id", id);
            photo.put("src", "https://img.example/" + id + ".jpg");
            album.add(photo);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeletePhotosActivity.class)
                .putExtra("photoList", new Gson().toJson(album)).putExtra("position", 1);
        DeletePhotosActivity activity = Robolectric.buildActivity(DeletePhotosActivity.class, intent).setup().get();

        click(activity.findViewById(R.id.tv_delete_report));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "照片删除成功".equals(lastToast()));
        // A successful delete sets result code 2 for the caller.
        assertEquals(2, Shadows.shadowOf(activity).getResultCode());
        assertEquals(1, album.size());
        assertEquals("7", album.get(0).get("id"));

        // With one photo left the same delete is refused with a keep-one-photo toast and the album
        // stays at one entry.
        click(activity.findViewById(R.id.tv_delete_report));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请留下本人一张照片", lastToast());
        assertEquals(1, album.size());
    }

    /** Signs in and keeps the profile, as the login screen does before the main screen. */
    private StandInServer.User signInWithProfile() {
        StandInServer.User user = signIn();
        user.profile.put("nickname", "小明");
        user.profile.put("gender", "1");
        user.profile.put("birthday", "2000-01-01");
        user.gold = 120;
        // The level map and guardstat are read by the mine tab; guardstat's follows and funs give
        // the 3 and 5 it shows.
        user.extra.put("tuhao", Map.of("level", 3));
        user.extra.put("guardstat", Map.of("guardme", 1, "follows", 3, "funs", 5));
        // Saved only after all edits so the kept copy carries the gold and extra values too.
        saveProfile(user);
        return user;
    }

    @Test
    public void mineTabShowsProfileAndServerMenus() {
        StandInServer.User user = signInWithProfile();
        MineFragment mine = openMineTab(launch(MainActivity.class), "120");

        assertEquals("小明", mine.tvName.getText().toString());
        // The expected age is worked out from the seeded birthday against today, so the assertion
        // stays right as years pass.
        assertEquals(String.valueOf(Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears()), mine.tv_age.getText().toString());
        assertEquals("3", mine.tv_attention_num.getText().toString());
        assertEquals("5", mine.tv_fans_num.getText().toString());
        assertEquals("我的金币", mine.coin_title.getText().toString());
        assertEquals("充值", mine.charge_tv.getText().toString());
        assertEquals(View.VISIBLE, mine.bannerView.getVisibility());
        assertEquals(1, mine.menuAdapter.getItemCount());
        // A row for each of the account's menu entries, by default each tag the rows handle.
        List<Map<String, String>> rows = user.menu.get(1);
        // The loop checks order as well as content: row i must hold the tag of the account's menu
        // entry i.
        assertEquals(14, mine.controlView.getChildCount());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(rows.get(i).get("tag"), ((MineBaseView) mine.controlView.getChildAt(i)).entity.getTag());
        }
        assertEquals("真人认证", ((TextView) mine.controlView.getChildAt(0).findViewById(R.id.tv_left_title)).getText().toString());
        // Row 2's right-hand tip fills in later with the account's gold, 120, so it is waited for
        // rather than read at once.
        waitFor(() -> "120".equals(((TextView) mine.controlView.getChildAt(2).findViewById(R.id.tv_right_tips)).getText().toString()));
    }

    @Test
    public void initConfigAtStartGivesLevelIconAndBeautyRow() {
        signInWithProfile();
        MainActivity main = launch(MainActivity.class);
        // The level icons arrive with the start-up config; once IconCache holds them the mine
        // tab's label row can show its one level badge.
        waitFor(() -> IconCache.getInstance().getIcons() != null);
        MineFragment mine = openMineTab(main, "120");
        waitFor(() -> mine.ll_label.getChildCount() == 1);

        click(mine.controlView.getChildAt(9)); // 美颜设置 (setskin)
        // The beauty row opens BeautySetActivity.
        assertTrue(next(main) instanceof BeautySetActivity);
    }

    @Test
    public void chargeEntriesOpenTheCoinPopupWhichFallsBackOnTheLastGoods() {
        signInWithProfile();
        MainActivity main = launch(MainActivity.class);
        MineFragment mine = openMineTab(main, "120");
        // The first popup opens while the server is up, so the goods it loads are what the
        // fallback later reuses.
        click(mine.charge_tv);
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> "充值金币".equals(((TextView) popup.findViewById(R.id.title_tv)).getText().toString()));

        // With the server gone, the 充值中心 row's popup shows after 10 s the goods last received.
        server.stop();
        click(mine.controlView.getChildAt(2));
        View fallback = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Moves the main looper's clock by the full 10 seconds the popup waits; a plain idle would
        // not reach the fallback.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("金币余额不足", ((TextView) fallback.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(3, ((RecyclerView) fallback.findViewById(R.id.charge_rv)).getAdapter().getItemCount());
    }

    @Test
    public void mineManCardsChargeOpensTheCoinPopup() {
        signIn();
        // No screen shows the card yet; it goes on a plain activity, as a screen would host it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineManView card = new MineManView(host);
        host.setContentView(card);
        click(card.findViewById(R.id.btn_charge));
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> "充值金币".equals(((TextView) popup.findViewById(R.id.title_tv)).getText().toString()));
    }

    @Test
    public void callAcceptanceIsSavedAndShown() {
        StandInServer.User user = signInWithProfile();
        MainActivity main = launch(MainActivity.class);
        MineFragment mine = openMineTab(main, "120");
        MineBaseView disturb = (MineBaseView) mine.controlView.getChildAt(1);
        // Row 1 is the do-not-disturb row; its settings arrive from the server with callaccept 1,
        // so the first tap waits for that load.
        waitFor(() -> disturb.systemSettings.realmGet$callaccept() == 1);

        // Each tap flips callaccept between 1 and 2: 2 selects the switch and shows busy on the
        // main screen, 1 clears it and shows online.
        click(disturb);
        waitFor(() -> main.getString(R.string.set_success).equals(lastToast())
                && Integer.valueOf(2).equals(MineEndpoints.settings(user).get("callaccept"))
                && disturb.findViewById(R.id.call_switch).isSelected());
        assertEquals(main.getString(R.string.status_busy), ((TextView) main.findViewById(R.id.tv_online_status)).getText().toString());

        // Clears toasts because the second tap shows the same set-success text, and the old toast
        // would otherwise satisfy the wait early.
        ShadowToast.reset();
        click(disturb);
        waitFor(() -> main.getString(R.string.set_success).equals(lastToast())
                && Integer.valueOf(1).equals(MineEndpoints.settings(user).get("callaccept"))
                && !disturb.findViewById(R.id.call_switch).isSelected());
        assertEquals(main.getString(R.string.status_online), ((TextView) main.findViewById(R.id.tv_online_status)).getText().toString());
    }

    @Test
    public void ownProfileLoadsAndOpensPhotos() {
        StandInServer.User user = signInWithProfile();
        user.profile.put("signtext", "你好");
        user.extra.put("city", "杭州");
        // Extra profile rows, a hobby and two photos are seeded so each section of the edit screen
        // has something to show.
        user.extra.put("profile", List.of(Map.of("name", "身高", "value", "170cm")));
        MineEndpoints.extension(user).put("hobby", List.of(Map.of("id", "2", "name", "电影")));
        MineEndpoints.album(user).add(Map.of("id", "7", "src", "https://img.example/7.jpg"));
        MineEndpoints.album(user).add(Map.of("id", "8", "src", "https://img.example/8.jpg"));
        MainActivity main = launch(MainActivity.class);
        click(openMineTab(main, "120").getView().findViewById(R.id.bar_base_info));
        Activity edit = next(main);
        RecyclerView photos = edit.findViewById(R.id.rv_photo);
        // The two photos give three cells, and child 1 opens the viewer on photo 1 of 2.
        waitFor(() -> photos.getChildCount() == 3);

        assertEquals("小明", ((TextView) edit.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("杭州", ((TextView) edit.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("你好", ((TextView) edit.findViewById(R.id.sign_tv)).getText().toString());
        RecyclerView info = edit.findViewById(R.id.info_rv);
        assertEquals("170cm", ((TextView) info.getChildAt(0).findViewById(R.id.tv_info_value)).getText().toString());
        RecyclerView hobby = edit.findViewById(R.id.interest_rv);
        assertEquals("电影", ((TextView) hobby.getChildAt(0).findViewById(R.id.label_tv)).getText().toString());

        click(photos.getChildAt(1));
        Activity viewer = next(edit);
        assertEquals("1/2", viewer.getTitle().toString());

        // Preview opens FriendDetailsActivity, whose name appears only once its load completes,
        // hence the wait.
        click(edit.findViewById(R.id.preview_tv));
        FriendDetailsActivity preview = (FriendDetailsActivity) next(edit);
        waitFor(() -> "小明".equals(preview.tvName.getText().toString()));
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        StandInServer.User user = signInWithProfile();
        // Granted up front so the album choice starts the picker without asking for permission.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        UserEditInfoActivity edit = launch(UserEditInfoActivity.class);
        waitFor(() -> "小明".equals(((TextView) edit.findViewById(R.id.tv_name)).getText().toString()));

        click(edit.findViewById(R.id.avatar_ll));
        DialogFragment dialog = (DialogFragment) edit.getSupportFragmentManager().getFragments().get(0);
        click(dialog.getView().findViewById(R.id.tv_album));
        // The picker's Intent is captured once and reused to deliver both results below.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());

        File image = File.createTempFile("avatar", ".jpg");
        // A picked item with no file behind it fails the upload.
        Shadows.shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(image + ".gone"))));
        assertEquals(edit.getString(R.string.upload_failed), lastToast());
        // Once the file has bytes the second pick uploads, and the server stores an iconurl under
        // its upload path.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        Shadows.shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> edit.getString(R.string.upload_image_success).equals(lastToast()));
        assertTrue(user.profile.get("iconurl").startsWith("https://img.example/upload/"));
    }

    /** Taps the avatar's album choice and answers the permission request as the user does. */
    private static ShadowActivity.IntentForResult pickAlbum(UserEditInfoActivity edit, int answer) {
        // Takes the newest fragment so a second call works on the dialog it just opened.
        click(edit.findViewById(R.id.avatar_ll));
        List<Fragment> dialogs = edit.getSupportFragmentManager().getFragments();
        click(((DialogFragment) dialogs.get(dialogs.size() - 1)).getView().findViewById(R.id.tv_album));
        // Only READ_MEDIA_IMAGES may be asked for.
        String[] asked = Shadows.shadowOf(edit).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(Manifest.permission.READ_MEDIA_IMAGES), List.of(asked));
        // On a grant the shadow records the permission too, so the activity's own check agrees
        // with the reply.
        if (answer == PackageManager.PERMISSION_GRANTED) Shadows.shadowOf(edit).grantPermissions(asked);
        // Answers the pending permission request with a result carrying the names and results
        // extras; what is returned is the next started-for-result Intent, null when a refusal
        // started nothing.
        Shadows.shadowOf(edit).receiveResult(Shadows.shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer}));
        return Shadows.shadowOf(edit).getNextStartedActivityForResult();
    }

    @Test
    public void albumOpensOnGrantAndARefusalSaysWhatItIsFor() {
        signInWithProfile();
        UserEditInfoActivity edit = launch(UserEditInfoActivity.class);
        // Denied, no picker opens and the toast explains the album permission; granted on the
        // second try, the pick Intent is started.
        assertNull(pickAlbum(edit, PackageManager.PERMISSION_DENIED));
        assertEquals("请同意相册权限，用于访问本地相册，上传头像功能", lastToast());
        assertEquals(Intent.ACTION_PICK, pickAlbum(edit, PackageManager.PERMISSION_GRANTED).intent.getAction());
    }

    @Test
    public void realPersonVerificationFromTheMineTab() throws Exception {
        StandInServer.User user = signInWithProfile();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = launch(MainActivity.class);
        click(openMineTab(main, "120").controlView.getChildAt(0));
        Activity verify = next(main);
        // The step button stays unselected until a face photo has been uploaded.
        assertFalse(verify.findViewById(R.id.btn_step).isSelected());

        click(verify.findViewById(R.id.upload_ll));
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(verify).getNextStartedActivityForResult();
        File image = File.createTempFile("face", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        Shadows.shadowOf(verify).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> verify.findViewById(R.id.btn_step).isSelected());
        // The verification photo upload also changes the account's iconurl.
        assertTrue(user.profile.get("iconurl").startsWith("https://img.example/upload/"));

        // Two taps move through the remaining steps; the content text view exists only at the last
        // one, hence the null check in the wait.
        click(verify.findViewById(R.id.btn_step));
        click(verify.findViewById(R.id.btn_step));
        waitFor(() -> verify.findViewById(R.id.content_tv) != null
                && verify.getString(R.string.face_verify_true).equals(((TextView) verify.findViewById(R.id.content_tv)).getText().toString()));
        // The verified flag must be set both on the server and on the local current user.
        assertEquals(1, user.extra.get("is_real_verifty"));
        assertEquals(1, UserApi.getCurrentUser().realmGet$is_real_verifty());

        // Verified, the own profile's video cell opens the recorder, not the verification again.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        UserEditInfoActivity edit = launch(UserEditInfoActivity.class);
        waitFor(() -> "小明".equals(((TextView) edit.findViewById(R.id.tv_name)).getText().toString()));
        click(edit.findViewById(R.id.video_ll));
        // The recorder is told apart by its title extra.
        assertEquals("录制视频", Shadows.shadowOf(edit).getNextStartedActivityForResult().intent.getStringExtra("title"));
    }

    @Test
    public void beautyPreviewRunsOnTheCamera() {
        // Granted before building, since the preview starts during setup.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ActivityController<BeautySetActivity> controller = Robolectric.buildActivity(BeautySetActivity.class).setup();
        BeautySetActivity activity = controller.get();
        AVChatManager avChat = AVChatManager.getInstance();
        assertTrue(avChat.previewing);
        // The local renderer must be the first child of the large preview container.
        assertEquals(avChat.localRenderer, ((ViewGroup) activity.findViewById(R.id.large_size_preview)).getChildAt(0));
        assertEquals("美颜设置", ((TextView) activity.findViewById(R.id.trtc_tv_room_number)).getText().toString());
        // The camera's frames pass through the screen's beauty filter.
        int filtered = avChat.filteredFrames;
        idle();
        assertTrue(avChat.filteredFrames > filtered);

        // Tearing the activity down must stop the preview and turn RTC off.
        controller.pause().stop().destroy();
        assertFalse(avChat.previewing);
        assertFalse(avChat.rtcEnabled);
    }

    @Test
    public void recordedVideoIsPlayedAndUploaded() throws Exception {
        StandInServer.User user = signIn();
        File video = File.createTempFile("verify", ".mp4");
        // A non-empty file so the screen has a real video to play and upload.
        Files.write(video.toPath(), new byte[2048]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAuthPlayActivity.class)
                .putExtra("video_path", video.getPath()).putExtra("from_tag", VideoAuthPlayActivity.FROM_TAG_RECORD);
        VideoAuthPlayActivity activity = Robolectric.buildActivity(VideoAuthPlayActivity.class, intent).setup().get();
        assertEquals(video.getPath(), Shadows.shadowOf(activity.videoView).getVideoPath());

        click(activity.findViewById(R.id.btn_confirm));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.upload_success_and_wait_for_verify), lastToast());
        // After confirm the server holds 2 for videoVerified and the local recording has been
        // deleted.
        assertEquals(2, user.extra.get("videoVerified"));
        assertFalse(video.exists());
    }

    @Test
    public void mineTabVipAndChargeRowsOpenTheirPages() {
        signInWithProfile();
        MainActivity main = launch(MainActivity.class);
        View mine = openMineTab(main, "120").getView();
        click(mine.findViewById(R.id.btn_bug_vip));
        // The VIP button opens a web page whose url extra is the VIP pay page with a brand
        // parameter.
        assertTrue(next(main).getIntent().getStringExtra("url").startsWith("https://app.example/pay/vipshop.php?brand="));
        click(mine.findViewById(R.id.btn_charge));
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> "充值金币".equals(((TextView) popup.findViewById(R.id.title_tv)).getText().toString()));
    }

    @Test
    public void editInfoWithoutUserCloses() {
        // Without signIn there is no current user, and the edit screen finishes at launch.
        assertTrue(launch(UserEditInfoActivity.class).isFinishing());
    }
}
