/*
 * Realm-stored name and value pair; UserInfoAdapter shows each one as a row of the profile.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class UserInfo_Profile extends RealmObject {

    private String name;

    private String value;

    public String realmGet$name() {
        return name;
    }

    public String realmGet$value() {
        return value;
    }
}
