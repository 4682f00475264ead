/*
 * Stores an icon's url, size, status and type in Realm, and is Serializable.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class IconInfo extends RealmObject implements java.io.Serializable {

    public String url;

    private String status;

    /**
     * Gson reads either "w" or "width" into this field and writes it back as "w"; height does the
     * same with "h".
     */
    @SerializedName(value = "w", alternate = "width")
    public int width;

    @SerializedName(value = "h", alternate = "height")
    public int height;

    public String realmGet$url() {
        return url;
    }

    public String realmGet$status() {
        return status;
    }

    /**
     * realmGet$w and realmGet$h return width and height under their short JSON names.
     */
    public int realmGet$w() {
        return width;
    }

    public int realmGet$h() {
        return height;
    }

    /**
     * "1" real-person, "2" self verified; other icons have none.
     */
    private String type;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
