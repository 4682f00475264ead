/*
 * Realm-stored record holding one level number, read through realmGet$level.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class UserInfo_Level extends RealmObject {

    private int level;

    public int realmGet$level() {
        return level;
    }
}
