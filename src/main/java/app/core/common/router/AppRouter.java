/*
 * Declares the app-side services that shared modules call without depending on the app: opening
 * screens and web pages, building texts, and showing dialogs and popups. An implementation is
 * registered with AppRouterManager.setInstance and reached through its getInstance.
 */
package app.core.common.router;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.gift.GiftInfo;
import com.pingan.baselibs.web.GoBackCustomAction;

import java.util.List;

import app.core.model.data.bean.UserInfo2;

/**
 * What shared code asks of the app: its screens, web pages, texts and dialogs.
 */
public interface AppRouter {

    Class getMainActivityClass();

    void openMainIfNotRunning(Activity activity);

    void openUrlPage(Activity activity, String url);

    void openWebPage(Context context, String url, String title, boolean isLive, GoBackCustomAction goBackCustomAction);

    boolean tryOpenLink(Activity activity, String url);

    View createBrowserView(Activity activity, String url);

    /**
     * Takes the same arguments as TextFormatter.format: a title, a colour int and the text that
     * follows it.
     */
    CharSequence formatText(String title, int cConfig, String text);

    /**
     * Takes the same parameters as TextFormatter.buildSpannable.
     */
    SpannableString buildSpannableText(Context context, String text, boolean isBig, int flag);

    void startLogin(Activity activity);

    void showError207Dialog(FragmentActivity activity, ErrorDialogInfo info);

    void showGiftDialog(Activity activity, UserInfo2 userInfo, List<GiftInfo> gifts);

    void showChargePopup(Context context);

    void showChargePopup(View view, Context context);
}
