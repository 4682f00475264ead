/*
 * Realm-stored tag of two ints, w and h, and two strings, url and desc, each read through its
 * realmGet$ getter; UserVerifyEntity keeps a list of them.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class UserVerifyTagEntity extends RealmObject {

    private int w;

    private int h;

    private String url;

    private String desc;

    public int realmGet$w() {
        return w;
    }

    public int realmGet$h() {
        return h;
    }

    public String realmGet$url() {
        return url;
    }

    public String realmGet$desc() {
        return desc;
    }
}
