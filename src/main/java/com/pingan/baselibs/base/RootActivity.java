/*
 * Base activity that locks the screen to portrait and registers itself with the application
 * singleton as a visibility listener from creation to destruction. It also tracks whether it sits
 * between resume and stop. Subclasses override the empty background and foreground callbacks.
 */
package com.pingan.baselibs.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import lifecycle.AppVisibilityListener;

public class RootActivity extends AppCompatActivity implements AppVisibilityListener {
    public boolean isActive;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Requested before super.onCreate on every creation, including recreations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().addVisibilityListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the application drops its reference to this
        // destroyed activity.
        BaseApplication.getInstance().removeVisibilityListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }
    @Override
    public void onStop() {
        super.onStop();
        // Cleared in onStop, not onPause, so a paused but still visible activity stays active.
        isActive = false;
    }

    public Context getMContext() {
        return this;
    }

    @Override
    public void toBackground() {

    }

    @Override
    public void toForeground() {

    }

}
