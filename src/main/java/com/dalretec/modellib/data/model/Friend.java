/*
 * Stores one listed user in Realm, with id, name, avatar, gender, age, video price and two icon
 * lists. All fields are private and read only through getters.
 */
package com.dalretec.modellib.data.model;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmObject;

/**
 * A user in a channel's list; kept in Realm when opened, so the profile can show it at once.
 */
public class Friend extends RealmObject {

    private String userid;

    private String nickname;

    private String avatar;

    private int gender;

    private int age;

    /**
     * Stored as text, so callers parse it before doing any arithmetic.
     */
    private String video_price;

    /**
     * Both icon lists start empty, so a Friend built with new returns empty lists, not null.
     */
    private List<IconInfo> flag_icons = new ArrayList<>();

    private List<IconInfo> face_icons = new ArrayList<>();

    public String getUserId() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getVideoPrice() {
        return video_price;
    }

    public List<IconInfo> getFlagIcons() {
        return flag_icons;
    }

    public List<IconInfo> getFaceIcons() {
        return face_icons;
    }
}
