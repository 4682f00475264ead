/*
 * The constructor installs a global layout listener on the activity's decor view. On each layout
 * the listener compares the window's visible height with the last recorded height. A drop of more
 * than 200 pixels is reported as the keyboard showing, and a rise of more than 200 as the keyboard
 * hiding. Each report passes the size of the change.
 */
package lib.common.base.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard shows or hides, from the visible height of the screen's window.
 */
public class SoftKeyBoardUtil {
    public interface OnSoftKeyBoardListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private OnSoftKeyBoardListener listener;
    private int visibleHeight;

    public SoftKeyBoardUtil(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // On the first layout, and on every layout until a listener is set, the height is
                // only recorded, so the first comparison has a baseline.
                if (visibleHeight == 0 || listener == null) {
                    visibleHeight = height;
                    return;
                }
                if (visibleHeight - height > 200) {
                    listener.keyBoardShow(visibleHeight - height);
                } else if (height - visibleHeight > 200) {
                    listener.keyBoardHide(height - visibleHeight);
                } else {
                    // A change of 200 pixels or less is ignored and the baseline kept. For
                    // example, from 2000, a drop to 1900 reports nothing, and a later drop to 1200
                    // reports keyBoardShow(800).
                    return;
                }
                visibleHeight = height;
            }
        });
    }

    public void setOnSoftKeyBoardListener(OnSoftKeyBoardListener listener) {
        this.listener = listener;
    }
}
