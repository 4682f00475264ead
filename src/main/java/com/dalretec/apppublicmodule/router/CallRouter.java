/*
 * Maps a tag string to a screen and opens it from the given activity.
 */
package com.dalretec.apppublicmodule.router;

import android.app.Activity;

/**
 * Opens the screen a button's tag names.
 */
public interface CallRouter {
    void navigate(Activity activity, String tag);
}
