/*
 * The title and message go straight to an AlertDialog.Builder. The button text and listener are
 * held until show, which wires the positive button to call the listener with the given view and
 * then shows the dialog.
 */
package dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A notice with a title, a message and one button; the button's listener gets the view the dialog
 * was shown for.
 */
public class DialogBuilder {
    private final AlertDialog.Builder builder;
    private String buttonText;
    private View.OnClickListener listener;

    public DialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public DialogBuilder title(String title) {
        builder.setTitle(title);
        return this;
    }

    public DialogBuilder message(String message) {
        builder.setMessage(message);
        return this;
    }

    public DialogBuilder button(String text, View.OnClickListener listener) {
        buttonText = text;
        this.listener = listener;
        return this;
    }

    public AlertDialog show(View view) {
        // The lambda captures the view. Tapping the button calls the listener, and AlertDialog
        // then closes itself.
        builder.setPositiveButton(buttonText, (dialog, which) -> listener.onClick(view));
        return builder.show();
    }
}
