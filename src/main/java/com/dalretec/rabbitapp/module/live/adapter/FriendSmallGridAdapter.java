/*
 * The same binding as FriendListAdapter, with the item_friend_small_grid layout in place of the
 * grid one.
 */
package com.dalretec.rabbitapp.module.live.adapter;

import com.dalretec.rabbitapp.R;

/**
 * Three small cells a row.
 */
public class FriendSmallGridAdapter extends FriendListAdapter {

    public FriendSmallGridAdapter() {
        super(R.layout.item_friend_small_grid);
    }
}
