/*
 * A GridLayoutManager with two spans and the default vertical orientation; nothing else is
 * changed.
 */
package com.dalretec.rabbitapp.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The profile's entries, two to a row.
 */
public class UserInfoLayoutManager extends GridLayoutManager {

    public UserInfoLayoutManager(Context context) {
        super(context, 2);
    }
}
