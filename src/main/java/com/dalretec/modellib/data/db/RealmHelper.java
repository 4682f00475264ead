/*
 * Hands out the default Realm, and each caller must close what it gets.
 */
package com.dalretec.modellib.data.db;

import io.realm.Realm;

/**
 * The app's Realm.
 */
public class RealmHelper {

    public static Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
