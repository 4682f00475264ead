/*
 * Leaving the room just finishes this activity; exitType is left for other code to set and read.
 */
package com.dalretec.rabbitapp.module.live.activity;

import com.dalretec.rabbitapp.ui.activity.PageActivity;

/**
 * The audience side of a live show in its plain form: exitRoom leaves the show; exitType says why.
 */
public class AudienceActivity extends PageActivity {
    public int exitType;

    public void exitRoom() {
        finish();
    }
}
