/*
 * Keeps the session id and the link flag, and rebuilds its text whenever either one changes. The
 * id is formatted into one of two string resources, chosen by the link flag.
 */
package com.dalretec.rabbitapp.module.live.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalretec.rabbitapp.R;

/**
 * The running show's room, and whether a co-host is linked.
 */
public class LiveInfoView extends AppCompatTextView {

    private String sessionId;
    private boolean linking;

    public LiveInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        show();
    }

    public void setLinkState(boolean linking) {
        this.linking = linking;
        show();
    }

    private void show() {
        // Both setters call this, so the text always reflects the latest pair of values.
        setText(getContext().getString(linking ? R.string.live_room_linking : R.string.live_room, sessionId));
    }
}
