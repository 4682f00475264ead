/*
 * Stores a home tab's key and label in Realm.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

/**
 * A tab of the home screen: name is the key the friend list is asked by, title is shown.
 */
public class Channel extends RealmObject {

    private String name;

    private String title;

    /**
     * The key is read only through this accessor; there is no getName.
     */
    public String realmGet$name() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
