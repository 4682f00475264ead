/*
 * Builds OK/cancel alert dialogs and returns them unshown. The short overload takes its button
 * labels from the platform's own ok and cancel strings and passes everything on to the long one,
 * which ties each button to the matching OnDialogActionListener callback.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * OK/cancel confirmations.
 */
public class EasyAlertDialogHelper {

    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                   boolean cancelable, OnDialogActionListener listener) {
        return createOkCancelDiolag(context, title, message, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), cancelable, listener);
    }

    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message, CharSequence okStr,
                                                   CharSequence cancelStr, boolean cancelable, final OnDialogActionListener listener) {
        // The listener is called on either button with no null check, so it must not be null.
        // Either button closes the dialog. When cancelable, a cancel by back press or outside
        // touch calls neither callback.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okStr, (dialog, which) -> listener.doOkAction())
                .setNegativeButton(cancelStr, (dialog, which) -> listener.doCancelAction())
                .create();
    }

    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }
}
