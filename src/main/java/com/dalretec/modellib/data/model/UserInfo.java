/*
 * Stores the user's profile in Realm, both flat fields and nested Realm objects. The nested
 * objects cover guard stats, blog count, two levels, icon lists, album, verification, profile
 * entries and extensions. Fields are read through realmGet$ accessors and a few plain getters.
 * Only nickname, avatar, avatarL, birthday, gender and is_real_verifty have setters, so these are
 * the fields callers can change on a loaded object.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmList;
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

    /**
     * Reads userid; getUserId further down returns the same field.
     */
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

    /**
     * Returns the same field as getVideoVerifyStatus.
     */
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

    private UserInfo_Guardstat guardstat;

    private UserInfo_Blog blog;

    /**
     * tuhao and charm share the UserInfo_Level type and are stored as two separate objects.
     */
    private UserInfo_Level tuhao;

    private UserInfo_Level charm;

    /**
     * Two separate icon lists, each kept in Realm as IconInfo rows.
     */
    private RealmList<IconInfo> tags_vips;

    private RealmList<IconInfo> tags_top_right;

    /**
     * The album is a nested UserAlbumInfo, not a list held directly here.
     */
    private UserAlbumInfo album_photo;

    private UserVerifyEntity userVerifyEntity;

    private RealmList<UserInfo_Profile> profile;

    private UserInfo_Extension extension;

    public UserInfo_Guardstat realmGet$guardstat() {
        return guardstat;
    }

    public UserInfo_Blog realmGet$blog() {
        return blog;
    }

    public UserInfo_Level realmGet$tuhao() {
        return tuhao;
    }

    public UserInfo_Level realmGet$charm() {
        return charm;
    }

    public RealmList<IconInfo> realmGet$tags_vips() {
        return tags_vips;
    }

    public RealmList<IconInfo> realmGet$tags_top_right() {
        return tags_top_right;
    }

    public UserAlbumInfo realmGet$album_photo() {
        return album_photo;
    }

    public UserVerifyEntity realmGet$userVerifyEntity() {
        return userVerifyEntity;
    }

    public RealmList<UserInfo_Profile> realmGet$profile() {
        return profile;
    }

    public UserInfo_Extension realmGet$extension() {
        return extension;
    }

    /**
     * Plain getters that mirror realmGet$userid, realmGet$gender and realmGet$videoVerified.
     */
    public String getUserId() {
        return userid;
    }

    public int getGender() {
        return gender;
    }

    public int getVideoVerifyStatus() {
        return videoVerified;
    }

    /** "1": the avatar has passed review. */
    private String avatar_status;

    public String realmGet$avatar_status() {
        return avatar_status;
    }

    /**
     * Written here, while realmGet$is_real_verifty is declared further up.
     */
    public void realmSet$is_real_verifty(int is_real_verifty) {
        this.is_real_verifty = is_real_verifty;
    }

    /** Points earned per 6 s of a call, in tenths. */
    private int scoreRate;

    /**
     * Tenths per 6 s: a value of 15 gives 1.5 points per 6 s, which is 15 points over a 60 s call.
     */
    public int realmGet$scoreRate() {
        return scoreRate;
    }
}
