/*
 * Realm-stored record of three counts, guardme, follows and funs, which Realm fills and callers
 * read only through the realmGet$ getters.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class UserInfo_Guardstat extends RealmObject {

    private int guardme;

    private int follows;

    private int funs;

    public int realmGet$guardme() {
        return guardme;
    }

    public int realmGet$follows() {
        return follows;
    }

    public int realmGet$funs() {
        return funs;
    }
}
