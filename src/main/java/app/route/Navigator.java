package app.route;

import com.dalretec.rabbitapp.ui.activity.PageActivity;
import com.dalretec.rabbitapp.module.home.FriendDetailsActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.rabbitapp.module.MainActivity;
import com.dalretec.rabbitapp.module.login.CompleteInfoActivity;
import com.dalretec.rabbitapp.module.login.TPLoginActivity;
import com.dalretec.rabbitapp.web.BrowserActivity;
import com.pingan.baselibs.web.GoBackCustomAction;

/**
 * Opens the app's screens.
 */
public class Navigator {

    public static void start(Context context, Class<? extends Activity> screen) {
        Intent intent = new Intent(context, screen);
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
        startMainHome(activity);
    }

    /**
     * The web page screen on url; a null title leaves the title bar empty.
     */
    public static void openBrowser(Context context, String url, String title, boolean isLive) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openBrowserWithCallback(Context context, String url, String title, boolean isLive, GoBackCustomAction goBackCustomAction) {
        openBrowser(context, url, title, isLive);
    }

    /**
     * A user's profile.
     */
    public static void openUserInfo(Context context, String userId) {
        Intent intent = new Intent(context, FriendDetailsActivity.class);
        intent.putExtra(FriendDetailsActivity.EXTRA_FRIEND_ID, userId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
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
     * The plain form of a screen this build does not hold: its title.
     */
    private static void openPage(Context context, String title) {
        Intent intent = new Intent(context, PageActivity.class).putExtra("title", title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
