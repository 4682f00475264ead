/*
 * Implements AppRouter by forwarding each routing, text-formatting and dialog request to this
 * app's own classes. Those are Navigator, LinkNavigator, TextFormatter, ErrorCode207Dialog,
 * GiftListDialog and ChargePopup. It holds no state, so every call stands on its own.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.baselibs.web.GoBackCustomAction;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.rabbitapp.dialog.ErrorCode207Dialog;
import com.dalretec.rabbitapp.module.MainActivity;
import com.dalretec.rabbitapp.web.BrowserView;

import app.core.client.module.gift.dialog.GiftListDialog;
import app.recharge.ChargePopup;
import link.LinkNavigator;
import app.core.client.util.TextFormatter;
import app.core.common.router.AppRouter;
import com.dalretec.modellib.data.model.gift.GiftInfo;
import app.core.model.data.bean.UserInfo2;
import app.lib.base.manager.ActivityStack;
import app.lib.base.utils.ScreenUtils;

import java.util.List;

public class AppNavigatorImpl implements AppRouter {

    @Override
    public Class getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    public void openMainIfNotRunning(Activity activity) {
        // MainActivity is started only when it is not already in the activity stack, which avoids
        // a second copy.
        if (ActivityStack.getInstance().contains(MainActivity.class)) {
            return;
        }
        Navigator.startMainHome(activity);
    }

    @Override
    public void openUrlPage(Activity activity, String url) {
        // Forwards url to Navigator.openBrowser with null and false as the two trailing arguments.
        Navigator.openBrowser(activity, url, null, false);
    }

    @Override
    public void openWebPage(Context context, String url, String title, boolean isLive, GoBackCustomAction goBackCustomAction) {
        Navigator.openBrowserWithCallback(context, url, title, isLive, goBackCustomAction);
    }

    @Override
    public boolean tryOpenLink(Activity activity, String url) {
        // Returns whatever LinkNavigator.tryOpen reports for this url.
        return LinkNavigator.tryOpen(activity, url);
    }

    @Override
    public View createBrowserView(Activity activity, String url) {
        // Returns null, and builds no view, when the activity is null or finishing or the url is
        // null or empty.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(url)) {
            return null;
        }
        BrowserView browserView = new BrowserView(activity);
        // The view fills the parent's width and is 32dp tall with a 15dp bottom margin, each
        // converted to pixels by ScreenUtils.dp2px for this activity.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(activity, 32.0F));
        layoutParams.bottomMargin = ScreenUtils.dp2px(activity, 15.0F);
        browserView.setLayoutParams(layoutParams);
        browserView.loadUrl(url);
        // Focus in touch mode is turned off after the url starts loading.
        browserView.setFocusableInTouchMode(false);
        return browserView;
    }

    @Override
    public CharSequence formatText(String title, int cConfig, String text) {
        return TextFormatter.format(title, cConfig, text);
    }

    @Override
    public SpannableString buildSpannableText(Context context, String text, boolean isBig, int flag) {
        return TextFormatter.buildSpannable(context, text, isBig, flag);
    }

    @Override
    public void startLogin(Activity activity) {
        Navigator.startLogin(activity);
    }

    @Override
    public void showError207Dialog(FragmentActivity activity, ErrorDialogInfo info) {
        // A null info shows nothing.
        if (info != null) {
            try {
                // Any exception thrown while building or showing the dialog is caught and printed,
                // so the caller carries on.
                new ErrorCode207Dialog().setErrorInfo(info).show(activity.getSupportFragmentManager(), null);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    @Override
    public void showGiftDialog(Activity activity, UserInfo2 userInfo, List<GiftInfo> gifts) {
        new GiftListDialog(activity).setData(userInfo, gifts).show();
    }

    @Override
    public void showChargePopup(Context context) {
        // The one-argument form passes a null view to ChargePopup.show, and the two-argument form
        // below passes the caller's view.
        new ChargePopup().show(null, context);
    }

    @Override
    public void showChargePopup(View view,Context context){new ChargePopup().show(view,context);};
}
