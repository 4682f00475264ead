/*
 * Stores the user's blog count in total.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class UserInfo_Blog extends RealmObject {

    private int total;

    public int realmGet$total() {
        return total;
    }
}
