/*
 * Stores a user's album as a RealmList of Plist photos.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class UserAlbumInfo extends RealmObject {

    private RealmList<Plist> album;

    public RealmList<Plist> realmGet$album() {
        return album;
    }

    /**
     * Replaces the whole list at once rather than adding items.
     */
    public void realmSet$album(RealmList<Plist> album) {
        this.album = album;
    }
}
