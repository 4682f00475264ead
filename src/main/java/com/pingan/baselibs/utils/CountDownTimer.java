/*
 * A shared ten-second countdown run on the main thread. start reports 10 to every listener at
 * once; then the tick runnable lowers the count each second, reporting 9 down to 1 as ticks and
 * the step to 0 as finish, and then stops posting. Calling start again removes the pending tick
 * and restarts from 10.
 */
package com.pingan.baselibs.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The one combo countdown of the app (gift shop and call): start() counts 10 seconds down again,
 * telling each listener every second and at the end.
 */
public class CountDownTimer {
    public interface CountDownListener {
        void onCountDownTicks(long seconds);

        void onCountDownFinish();
    }

    private static final CountDownTimer INSTANCE = new CountDownTimer();
    private static final int SECONDS = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CountDownListener> listeners = new ArrayList<>();
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            for (CountDownListener l : new ArrayList<>(listeners)) {
                // After start, listeners get 10 at once, then 9 to 1 a second apart, then finish
                // at the tenth second; 0 never arrives as a tick.
                if (left > 0) l.onCountDownTicks(left);
                else l.onCountDownFinish();
            }
            if (left > 0) handler.postDelayed(this, 1000);
        }
    };

    public static CountDownTimer getInstance() {
        return INSTANCE;
    }

    public void addListener(CountDownListener listener) {
        // A listener already added is ignored, so each listener hears each tick only once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(CountDownListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        handler.removeCallbacks(tick);
        left = SECONDS;
        for (CountDownListener l : new ArrayList<>(listeners)) l.onCountDownTicks(left);
        handler.postDelayed(tick, 1000);
    }
}
