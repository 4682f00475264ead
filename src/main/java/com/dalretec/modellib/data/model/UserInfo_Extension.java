/*
 * Stores a user's expectation and hobby labels in Realm as two LabelEntity lists.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class UserInfo_Extension extends RealmObject {

    private RealmList<LabelEntity> expects;

    private RealmList<LabelEntity> hobby;

    public RealmList<LabelEntity> realmGet$expects() {
        return expects;
    }

    public RealmList<LabelEntity> realmGet$hobby() {
        return hobby;
    }
}
