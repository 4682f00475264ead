/*
 * Static entry points that open screens. Most build an Intent with extras for PageActivity or
 * WebActivity and start it from the caller's context. Charging goes through AppRouterManager and
 * user profiles through Navigator. Several PageActivity routes differ only in their title string,
 * so that extra is what tells them apart here.
 */
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalretec.rabbitapp.ui.activity.PageActivity;
import com.dalretec.rabbitapp.ui.activity.WebActivity;

import app.core.common.router.AppRouterManager;
import app.route.Navigator;

/**
 * Opens the screens that the code reaches by name rather than by class.
 */
public class ActivityRouter {

    /**
     * The keys url, title and showTitle are what WebActivity receives; a key renamed here alone no
     * longer matches what the screen reads.
     */
    public static void openWeb(Context context, String url, String title, boolean showTitle) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url).putExtra("title", title)
                .putExtra("showTitle", showTitle));
    }

    /**
     * Delegates to AppRouterManager's charge popup; no Intent is built here.
     */
    public static void openCharge(Context context) {
        AppRouterManager.getInstance().showChargePopup(context);
    }

    public static void openMySayHello(Context context) {
        openPage(context, "我的招呼");
    }

    public static void openAutoSayHello(Context context) {
        openPage(context, "自动打招呼");
    }

    public static void openSettings(Context context) {
        openPage(context, "设置");
    }

    public static void openChargeSetUp(Context context) {
        openPage(context, "充值设置");
    }

    /**
     * Same Navigator call as openUserInfo, but it accepts any Context.
     */
    public static void openUserDetail(Context context, String userId) {
        Navigator.openUserInfo(context, userId);
    }

    /**
     * The result comes back to the caller's onActivityResult under requestCode; type is passed
     * through as an extra for the recording page.
     */
    public static void openVideoRecord(Activity activity, int requestCode, int type) {
        activity.startActivityForResult(new Intent(activity, PageActivity.class).putExtra("title", "录制视频").putExtra("type", type), requestCode);
    }

    /**
     * The only route where the caller names the target class; it carries a single string extra
     * under the caller's key.
     */
    public static void openWithData(Activity activity, Class<? extends Activity> screen, String key, String data) {
        activity.startActivity(new Intent(activity, screen).putExtra(key, data));
    }

    /**
     * Passes the given context straight to startActivity without FLAG_ACTIVITY_NEW_TASK, so
     * callers are expected to hand in an Activity context.
     */
    private static void openPage(Context context, String title) {
        context.startActivity(new Intent(context, PageActivity.class).putExtra("title", title));
    }

    public static void openUserInfo(Activity activity, String userId) {
        Navigator.openUserInfo(activity, userId);
    }

    /**
     * The blog goes as an already serialized JSON string, along with its list position, under the
     * keys blog and position.
     */
    public static void openBlogDetail(Activity activity, String blogJson, int position) {
        activity.startActivity(new Intent(activity, PageActivity.class).putExtra("title", "动态详情").putExtra("blog", blogJson)
                .putExtra("position", position));
    }

    /**
     * The title extra here is the topic's own name rather than a fixed string, and the id goes
     * under topic_id.
     */
    public static void openTopic(Activity activity, String topicId, String name) {
        activity.startActivity(new Intent(activity, PageActivity.class).putExtra("title", name).putExtra("topic_id", topicId));
    }

    /**
     * Same as openWeb under another name.
     */
    public static void startWebActivity(Context context, String url, String title, boolean showTitle) {
        openWeb(context, url, title, showTitle);
    }

    /**
     * Same as openCharge under another name.
     */
    public static void startRecharge(Context context) {
        openCharge(context);
    }
}
