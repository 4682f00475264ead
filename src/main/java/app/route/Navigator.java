/*
 * Starts screens through explicit intents. Helpers that take a Context add FLAG_ACTIVITY_NEW_TASK
 * when the context is not an Activity, and the logout and main-home routes add CLEAR_TASK so the
 * new screen is the only one left. Several routes open PageActivity with a fixed title extra,
 * while the profile and browser routes pass the user id or the url on.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.live.LiveCommonInfo;
import com.dalretec.rabbitapp.module.MainActivity;
import com.dalretec.rabbitapp.module.home.FriendDetailsActivity;
import com.dalretec.rabbitapp.module.login.CompleteInfoActivity;
import com.dalretec.rabbitapp.module.live.activity.AnchorLiveActivity;
import com.dalretec.rabbitapp.module.login.TPLoginActivity;
import com.dalretec.rabbitapp.module.face.RealVerifyAct;
import com.pingan.baselibs.web.GoBackCustomAction;

import router.ActivityRouter;
import com.dalretec.rabbitapp.ui.activity.PageActivity;

import app.core.model.repo.UserManager;

/**
 * Opens the app's screens.
 */
public class Navigator {

    public static void start(Context context, Class<? extends Activity> screen) {
        Intent intent = new Intent(context, screen);
        // Starting an activity from a non-Activity context without NEW_TASK throws; from an
        // Activity, the screen joins that activity's task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startLogin(Activity activity) {
        start(activity, TPLoginActivity.class);
    }

    /**
     * The login screen as the only screen left, after a logout.
     */
    public static void startLoginWithLogout(Context context, int type) {
        Intent intent = new Intent(context, TPLoginActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK, so the back stack is emptied
        // whatever context is passed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The main screen as the only screen left.
     */
    public static void startMainHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startCompleteInfo(Context context) {
        start(context, CompleteInfoActivity.class);
    }

    /**
     * The info is complete: the user goes on to the main screen.
     */
    public static void startCompleteInfoWithUser(Activity activity, UserInfo user) {
        // Does the same as startMainHome, so the info screens are cleared from the back stack.
        startMainHome(activity);
    }

    /**
     * A user's profile.
     */
    public static void openUserInfo(Context context, String userId) {
        Intent intent = new Intent(context, FriendDetailsActivity.class);
        // The id goes under the key that FriendDetailsActivity defines.
        intent.putExtra(FriendDetailsActivity.EXTRA_FRIEND_ID, userId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The web page screen on url; a null title leaves the title bar empty.
     */
    public static void openBrowser(Context context, String url, String title, boolean isLive) {
        // Passes url and title to ActivityRouter.openWeb, with true as the last argument on every
        // call.
        ActivityRouter.openWeb(context, url, title, true);
    }

    public static void openBrowserWithCallback(Context context, String url, String title, boolean isLive, GoBackCustomAction goBackCustomAction) {
        openBrowser(context, url, title, isLive);
    }

    public static void toUserInfo(Activity activity, String userId) {
        openUserInfo(activity, userId);
    }

    /** The video live screen, which starts the show; it opens on the host's own, not yet started, show. */
    public static void startAgLiveCreator(Activity activity) {
        // A new LiveCommonInfo with only account set, to the signed-in user's id;
        // UserManager.getUser() must return a user here, since it is dereferenced.
        LiveCommonInfo live = new LiveCommonInfo();
        live.account = UserManager.getUser().getUserId();
        // The info travels as the EXTRA_DATA extra.
        activity.startActivity(new Intent(activity, AnchorLiveActivity.class).putExtra(AnchorLiveActivity.EXTRA_DATA, live));
    }

    public static void startAudioRoomParty(Activity activity, String roomId, String callId) {
        // The room and call ids go under the keys roomid and callid, with a fixed title.
        activity.startActivity(new Intent(activity, PageActivity.class).putExtra("title", "语音房间")
                .putExtra("roomid", roomId).putExtra("callid", callId));
    }

    public static void startVideoRecordAuth(Activity activity, boolean live) {
        // The live flag goes as a boolean extra under the key live.
        activity.startActivity(new Intent(activity, PageActivity.class).putExtra("title", "视频认证").putExtra("live", live));
    }

    public static void startNameAuth(Activity activity) {
        activity.startActivity(new Intent(activity, PageActivity.class).putExtra("title", "实名认证"));
    }

    public static void openSearch(Context context) {
        openPage(context, "搜索");
    }

    public static void openVideoVerify(Context context) {
        openPage(context, "视频认证");
    }

    public static void startEditMain(Context context) {
        openPage(context, "编辑资料");
    }

    public static void startPostImgDynamic(Context context, int type) {
        openPage(context, "发布动态");
    }

    /**
     * Opens PageActivity, a plain screen that shows the given title.
     */
    private static void openPage(Context context, String title) {
        // Used by the search, video-verify, edit and post routes, each with a fixed title; it
        // follows the same NEW_TASK rule as start.
        Intent intent = new Intent(context, PageActivity.class).putExtra("title", title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startRealVerify(Activity activity) {
        // Takes an Activity, so no NEW_TASK flag is needed.
        activity.startActivity(new Intent(activity, RealVerifyAct.class));
    }
}
