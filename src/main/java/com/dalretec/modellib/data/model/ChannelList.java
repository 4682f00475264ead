/*
 * Stores the channel list as one Realm object.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The home screen's channels, kept in Realm until the server sends new ones.
 */
public class ChannelList extends RealmObject {

    /**
     * Kept in order, so the tabs appear in the order the server sent them.
     */
    private RealmList<Channel> channels;

    public RealmList<Channel> getChannels() {
        return channels;
    }
}
