/*
 * Full-width, bottom-aligned dialog on dialog_select_photo with two choices, album and cancel;
 * only album reports a result.
 */
package com.dalretec.rabbitapp.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.baselibs.base.BaseDialogFragment;

import cn.mimilive.sysm.R;

/**
 * Where a new photo comes from: the album answers the listener with code 1.
 */
public class SelectPhotoDialog extends BaseDialogFragment {

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_select_photo;
    }

    @Override
    protected void init() {
    }

    @Override
    protected int getDialogWidth() {
        // Full width together with bottom gravity makes the dialog span the bottom edge of the
        // screen.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_album).setOnClickListener(v -> {
            // Dismisses first, then reports code 1 with null data; resultListener comes from the
            // base class and may be null, in which case nothing is reported.
            dismiss();
            if (resultListener != null) resultListener.onDialogResult(1, null);
        });
        // Cancel only dismisses; the listener hears nothing.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
