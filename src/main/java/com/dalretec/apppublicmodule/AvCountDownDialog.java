/*
 * show creates the dialog, sets its text, seconds and button directly on fields, and shows it.
 * onViewCreated fills the views and starts a CountDownTimer that ticks each second, and
 * onDestroyView cancels it. A button tap dispatches the button's tag through ActionDispatcher with
 * the source call and then dismisses.
 */
package com.dalretec.apppublicmodule;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalretec.modellib.data.model.ButtonInfo;
import com.pingan.baselibs.base.BaseDialogFragment;

import app.core.common.ActionDispatcher;

/**
 * A call's countdown: its text and the seconds left. At zero it gives result 1 (end the call);
 * its button, named by the server, runs the button's action instead.
 */
public class AvCountDownDialog extends BaseDialogFragment {
    private String content;
    private int time;
    private ButtonInfo button;
    private CountDownTimer timer;

    public static void show(FragmentActivity activity, String content, int time, ButtonInfo button, DialogResultListener listener) {
        AvCountDownDialog dialog = new AvCountDownDialog();
        dialog.content = content;
        dialog.time = time;
        dialog.button = button;
        dialog.setResultListener(listener);
        showDialogFragment(activity, dialog);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_av_count_down;
    }

    @Override
    protected void init() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        TextView btn = view.findViewById(R.id.btn_option);
        // With no button, the label keeps the layout's text and a tap only dismisses the dialog.
        if (button != null) btn.setText(button.text);
        btn.setOnClickListener(v -> {
            if (button != null) ActionDispatcher.getInstance().dispatch(getActivity(), button.tag, "call");
            dismissAllowingStateLoss();
        });
        TextView countdown = view.findViewById(R.id.tv_time);
        // 1000L makes the product a long, so a large time cannot overflow int; for example,
        // 3,000,000 seconds is 3e9 ms, which is beyond int's range. A time of 0 or less finishes
        // at once without a tick.
        timer = new CountDownTimer(time * 1000L, 1000) {
            @Override
            public void onTick(long left) {
                // Division truncates, so 4,600 ms left shows 4.
                countdown.setText(String.valueOf(left / 1000));
            }

            @Override
            public void onFinish() {
                // The listener is optional; without one, the dialog just closes.
                if (resultListener != null) resultListener.onDialogResult(1, null);
                // dismissAllowingStateLoss avoids the exception that dismiss throws when the timer
                // ends after the host has saved its state.
                dismissAllowingStateLoss();
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer when the views go, so neither onTick nor onFinish runs against the
        // destroyed views.
        timer.cancel();
        super.onDestroyView();
    }
}
