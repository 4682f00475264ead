/*
 * Realm-stored record: a target string and a RealmList of UserVerifyTagEntity items kept with it.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class UserVerifyEntity extends RealmObject {

    private String target;

    private RealmList<UserVerifyTagEntity> tag;

    public String realmGet$target() {
        return target;
    }

    public RealmList<UserVerifyTagEntity> realmGet$tag() {
        return tag;
    }
}
