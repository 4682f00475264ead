/*
 * Gives the loading package a LoadingDialog2 under its own name; the constructor only passes the
 * context through.
 */
package loading;

import android.content.Context;

import core.app.ui.dialog.LoadingDialog2;

/**
 * The spinner shown while a request runs; the same dialog as LoadingDialog2.
 */
public class LoadingDialog extends LoadingDialog2 {

    public LoadingDialog(Context context) {
        super(context);
    }
}
