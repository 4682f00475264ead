/*
 * Stores one labelled choice in Realm as an id and a name.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class LabelEntity extends RealmObject {

    private String id;

    private String name;

    public String realmGet$id() {
        return id;
    }

    public String realmGet$name() {
        return name;
    }
}
