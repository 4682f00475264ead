package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class IconInfo extends RealmObject {

    private String url;

    private String status;

    public String realmGet$url() {
        return url;
    }

    public String realmGet$status() {
        return status;
    }
}
