/*
 * PopupBuilderOptions collects the context, content view, size, outside-touch flag and dim level,
 * and create hands them to the private constructor, which builds a focusable PopupWindow.
 * showAtLocation shows the popup, then lowers the activity window's alpha to backgroundAlpha. The
 * dismiss listener set in the constructor restores alpha 1, so any dismissal undoes the dimming,
 * including one from a touch outside.
 */
package app.core.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow that dims the activity behind it while it shows.
 */
public class PopupBuilder {

    private final PopupWindow window;
    private final Context context;
    private final float backgroundAlpha;

    private PopupBuilder(PopupBuilderOptions options) {
        context = options.context;
        backgroundAlpha = options.backgroundAlpha;
        // The true makes the popup focusable, so it takes input ahead of the activity.
        window = new PopupWindow(options.contentView, options.width, options.height, true);
        window.setOutsideTouchable(options.outsideTouchable);
        // A transparent drawable (colour 0) gives the window a background without drawing
        // anything.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(backgroundAlpha);
    }

    public void dismiss() {
        window.dismiss();
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    private void setWindowAlpha(float alpha) {
        // With a non-Activity context, such as the application, nothing dims and nothing is
        // restored.
        if (context instanceof Activity) {
            Window activityWindow = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = activityWindow.getAttributes();
            params.alpha = alpha;
            activityWindow.setAttributes(params);
        }
    }

    public static class PopupBuilderOptions {
        private final Context context;
        private View contentView;
        private boolean outsideTouchable;
        /**
         * A value of 1 means no dimming unless setBackgroundAlpha is called.
         */
        private float backgroundAlpha = 1f;
        /**
         * -2 is WRAP_CONTENT, so without setSize the popup sizes itself to its content.
         */
        private int width = -2;
        private int height = -2;

        public PopupBuilderOptions(Context context) {
            this.context = context;
        }

        public PopupBuilderOptions setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupBuilderOptions setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public PopupBuilderOptions setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public PopupBuilderOptions setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupBuilder create() {
            return new PopupBuilder(this);
        }
    }
}
