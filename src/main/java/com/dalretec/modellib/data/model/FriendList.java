/*
 * Wraps the list of Friend entries that a page answer holds.
 */
package com.dalretec.modellib.data.model;

import java.util.List;

/**
 * A page of a channel's users.
 */
public class FriendList {

    private List<Friend> list;

    public List<Friend> getList() {
        return list;
    }
}
