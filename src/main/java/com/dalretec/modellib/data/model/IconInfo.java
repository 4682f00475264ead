package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class IconInfo extends RealmObject {

    private String url;

    private int w;

    private int h;

    public String realmGet$url() {
        return url;
    }

    public int realmGet$w() {
        return w;
    }

    public int realmGet$h() {
        return h;
    }

    /**
     * "1" real-person, "2" self verified; other icons have none.
     */
    private String type;

    public int getWidth() {
        return w;
    }

    public int getHeight() {
        return h;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
