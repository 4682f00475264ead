/*
 * DialogFragment that builds a plain AlertDialog from an ErrorDialogInfo's title and content.
 */
package com.dalretec.rabbitapp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.dalretec.modellib.data.model.ErrorDialogInfo;

/**
 * Shows the server's error (code 207) with an OK button.
 */
public class ErrorCode207Dialog extends DialogFragment {

    private ErrorDialogInfo info;

    /**
     * Returns this for chaining; it must be called before showing, since onCreateDialog reads
     * info's fields.
     */
    public ErrorCode207Dialog setErrorInfo(ErrorDialogInfo info) {
        this.info = info;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no listener, so tapping it only closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(info.title)
                .setMessage(info.content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
