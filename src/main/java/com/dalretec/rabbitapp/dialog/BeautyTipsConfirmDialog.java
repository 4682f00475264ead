/*
 * Dialog on dialog_beauty_tips whose confirm button calls the ConfirmListener set on it; with no
 * listener set, the tap does nothing.
 */
package com.dalretec.rabbitapp.dialog;

import android.view.View;

import com.pingan.baselibs.base.BaseDialogFragment;

import cn.mimilive.sysm.R;

/**
 * A notice before the first change of call acceptance; confirm tells the listener.
 */
public class BeautyTipsConfirmDialog extends BaseDialogFragment {
    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_beauty_tips;
    }

    /**
     * Left empty; the button is wired in onViewCreated instead, once the view exists.
     */
    @Override
    protected void init() {
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // super runs first, so the base class finishes its view setup before the confirm click is
        // wired.
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
        });
    }
}
