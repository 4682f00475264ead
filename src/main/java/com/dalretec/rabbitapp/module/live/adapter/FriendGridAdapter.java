/*
 * Uses FriendListAdapter's binding with the item_friend_grid cell layout; only the layout differs.
 */
package com.dalretec.rabbitapp.module.live.adapter;

import com.dalretec.rabbitapp.R;

/**
 * Two large cells a row.
 */
public class FriendGridAdapter extends FriendListAdapter {

    public FriendGridAdapter() {
        super(R.layout.item_friend_grid);
    }
}
