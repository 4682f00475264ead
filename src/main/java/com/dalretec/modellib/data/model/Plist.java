/*
 * Stores one album photo in Realm as an id and a source url.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class Plist extends RealmObject {

    private String id;

    private String src;

    public String realmGet$id() {
        return id;
    }

    public String realmGet$src() {
        return src;
    }
}
