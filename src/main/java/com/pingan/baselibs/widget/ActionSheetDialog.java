/*
 * addSheetItem collects item names and their listeners in two lists, and showSheet shows them as a
 * plain AlertDialog list with a cancel button. builder() returns the same object so that calls can
 * be chained.
 */
package com.pingan.baselibs.widget;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices; tapping one closes the sheet and runs its listener.
 */
public class ActionSheetDialog {

    private final Context context;
    /**
     * Names and listeners are always appended together, so position i in one list matches position
     * i in the other. The click lambda in showSheet relies on this to map the tapped row back to
     * its listener.
     */
    private final List<String> names = new ArrayList<>();
    private final List<OnSheetItemClickListener> listeners = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        names.add(name);
        listeners.add(listener);
        return this;
    }

    public void showSheet() {
        // The names are copied into an array when the sheet is shown, so items added later appear
        // only on the next show.
        new AlertDialog.Builder(context)
                .setItems(names.toArray(new String[0]), (dialog, which) -> listeners.get(which).onClick(which))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public enum SheetItemColor {
        Black
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public void show() {
        showSheet();
    }
}
