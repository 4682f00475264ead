package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class UserInfo extends RealmObject {

    private String userid;

    private String username;

    private String nickname;

    private String avatar;

    private String avatarL;

    private String birthday;

    private int gender;

    private int age;

    private String city;

    private String signtext;

    private int videoVerified;

    private String avatar_video;

    private String avatar_video_pictures;

    private int is_real_verifty;

    public String realmGet$userid() {
        return userid;
    }

    public String realmGet$username() {
        return username;
    }

    public String realmGet$nickname() {
        return nickname;
    }

    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    public String realmGet$avatar() {
        return avatar;
    }

    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    public String realmGet$avatarL() {
        return avatarL;
    }

    public void realmSet$avatarL(String avatarL) {
        this.avatarL = avatarL;
    }

    public String realmGet$birthday() {
        return birthday;
    }

    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    public int realmGet$gender() {
        return gender;
    }

    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    public int realmGet$age() {
        return age;
    }

    public String realmGet$city() {
        return city;
    }

    public String realmGet$signtext() {
        return signtext;
    }

    public int realmGet$videoVerified() {
        return videoVerified;
    }

    public String realmGet$avatar_video() {
        return avatar_video;
    }

    public String realmGet$avatar_video_pictures() {
        return avatar_video_pictures;
    }

    public int realmGet$is_real_verifty() {
        return is_real_verifty;
    }

    public String getUserId() {
        return userid;
    }

    public int getGender() {
        return gender;
    }

    public int getVideoVerifyStatus() {
        return videoVerified;
    }
}
