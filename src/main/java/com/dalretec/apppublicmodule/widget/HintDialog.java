/*
 * Wraps an AlertDialog.Builder that is filled in by chained setters and then shown. The confirm
 * button's listener is attached only after show, so clicking it does not dismiss the dialog.
 * dismissDialog does nothing until showDialog has run.
 */
package com.dalretec.apppublicmodule.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * A message with one confirm button; the button's listener decides when to dismiss.
 */
public class HintDialog {

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    private View.OnClickListener confirmListener;

    public HintDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public HintDialog setHint(CharSequence hint) {
        builder.setMessage(hint);
        return this;
    }

    /**
     * setHint and setContent write the same message, so whichever is called last wins.
     */
    public HintDialog setContent(CharSequence content) {
        builder.setMessage(content);
        return this;
    }

    public HintDialog setConfirmButton(View.OnClickListener listener, CharSequence text) {
        confirmListener = listener;
        // Given a null listener here so that the builder adds the button but no click handling of
        // its own.
        builder.setPositiveButton(text, null);
        return this;
    }

    public void showDialog() {
        dialog = builder.show();
        if (confirmListener != null) {
            // getButton works only once the dialog is shown, which is why this listener is set
            // after builder.show().
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(confirmListener);
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
