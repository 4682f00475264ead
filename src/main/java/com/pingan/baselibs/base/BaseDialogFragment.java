/*
 * The base dialog. onCreate applies getDialogStyle when it is not 0. onCreateView inflates
 * getLayoutID, binds ButterKnife and calls init. onStart sizes and places the window from
 * getDialogWidth, getDiaLogHeight and getGravity, so subclasses override those getters instead of
 * touching the window. dismissed becomes true on dismissal, and onDestroyView unbinds the views.
 */
package com.pingan.baselibs.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog made from the layout getLayoutID, bound by ButterKnife, then set up by init. Its size,
 * gravity and style come from the overridable getters; a result goes to resultListener.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public DialogResultListener resultListener;
    private Unbinder unbinder;

    public interface DialogResultListener {
        void onDialogResult(int resultCode, Intent data);
    }

    public interface ResultListener extends DialogResultListener {
    }

    /**
     * Tags the dialog with its class's simple name, so two dialogs of the same class share one
     * tag.
     */
    public static void showDialogFragment(FragmentActivity activity, DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * Returns this so the call can be chained before showing.
     */
    public BaseDialogFragment setResultListener(DialogResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    protected abstract int getLayoutID();

    protected abstract void init();

    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDiaLogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getDialogStyle() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 keeps the default style. STYLE_NO_TITLE is applied only together with a custom theme.
        if (getDialogStyle() != 0) {
            setStyle(STYLE_NO_TITLE, getDialogStyle());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Without a custom style, the title is removed here instead; the request has to come
            // before the dialog's content is set.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getLayoutID(), container, false);
        // init runs after binding, so bound fields are ready, but the view is not yet attached.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the dialog is showing. When the fragment is shown as a plain
        // fragment it has no dialog, and nothing is done.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(getDialogWidth(), getDiaLogHeight());
            window.setGravity(getGravity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** True once the dialog has been dismissed: its views are no longer shown. */
    protected boolean dismissed;

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        dismissed = true;
        super.onDismiss(dialog);
    }
}
