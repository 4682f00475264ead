/*
 * Holds the get-code button's TextView and an Activity used to format strings. Each tick disables
 * the button and shows the seconds left. onFinish enables it again with the get-code text.
 */
package core.app.main.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.dalretec.rabbitapp.R;

/**
 * Counts down on the get-code button, which stays disabled until the time is up.
 */
public class CodeCountDownTimer extends CountDownTimer {
    private final Activity activity;
    private final TextView view;

    public CodeCountDownTimer(Activity activity, long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // Rounds up so the label never shows 0 while time remains. For example, 59.2 seconds left
        // shows 60, and 0.4 seconds shows 1.
        view.setText(activity.getString(R.string.code_count_down, (int) Math.ceil(millisUntilFinished / 1000.0)));
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(R.string.get_vert_code);
    }
}
