/*
 * Holds one user's profile in a Serializable bean: ids and token, display fields, call and level
 * data, and private server fields read through getters. UserManager builds the signed-in user from
 * the stored login and profile. It fills other users from the detail request through
 * ResultTransformer. Several getters return the same field under other names; for example,
 * getAccount, getAccid and realmGet$userid all give userid.
 */
package app.core.model.data.bean;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.dalretec.modellib.data.model.IconInfo;

import app.main.model.data.entity.GrowingValue;

import java.util.List;
import java.io.Serializable;

/**
 * The signed-in user as the app keeps it between starts.
 */
public class UserInfo2 implements Serializable {
    /**
     * UserManager.toResult copies userid and token from the login.
     */
    public String userid;
    public String token;

    public String getUserId() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    // The host's own profile on a live show; the IM account is the user id.
    public String nickname;
    public String avatar;
    public int gender;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getAccount() {
        return userid;
    }

    // Shown in a call: the other user's profile, level badges and tags; points per 6 s for this user.
    public int followed;
    public java.util.List<com.dalretec.modellib.data.model.IconInfo> tags;
    public Level charm;
    public Level tuhaoLevel;
    /**
     * UserManager.getUser copies scoreRate from the saved profile.
     */
    public int scoreRate;
    public int intimacyIconType;

    /**
     * Level implements Serializable because charm and tuhaoLevel are written out with the user. A
     * field type that was not Serializable would make writing a UserInfo2 fail with
     * NotSerializableException.
     */
    public static class Level implements Serializable {
        public int level;
        public String labelUrl;
    }

    /**
     * The prices are kept as Strings, so any arithmetic on them needs parsing first.
     */
    private int age;
    private String video_price;
    private String audio_price;
    private String video_url;
    /** 0: not followed by the signed-in user. */
    private int follow_state;
    /** 1: blocked by the signed-in user. */
    private int black_state;
    /** Rich, charm and fans values, in that order. */
    private List<GrowingValue> growing;
    private List<IconInfo> flag_icons;
    private List<IconInfo> face_icons;
    private BlogInfo blog_info;

    /**
     * The IM account, which is the user id.
     */
    public String getAccid() {
        return userid;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public String getVideoPrice() {
        return video_price;
    }

    public String getAudioPrice() {
        return audio_price;
    }

    public String getVideoUrl() {
        return video_url;
    }

    public int getFollowState() {
        return follow_state;
    }

    /**
     * Among the private fields, only follow_state and black_state have setters, so only these can
     * change locally after the profile is loaded.
     */
    public void setFollowState(int followState) {
        follow_state = followState;
    }

    public int getBlackState() {
        return black_state;
    }

    public void setBlackState(int blackState) {
        black_state = blackState;
    }

    /**
     * The list's order carries meaning, so check its size before indexing; it is null when never
     * set.
     */
    public List<GrowingValue> getGrowingList() {
        return growing;
    }

    public List<IconInfo> getFlagIcons() {
        return flag_icons;
    }

    public List<IconInfo> getFaceIcons() {
        return face_icons;
    }

    public BlogInfo getBlogInfo() {
        return blog_info;
    }

    /**
     * The user's blogs shown on the profile.
     */
    public static class BlogInfo implements Serializable {
        /**
         * blogs is null unless it was filled, so getBlogs can return null.
         */
        private List<DynamicModel> blogs;

        public List<DynamicModel> getBlogs() {
            return blogs;
        }
    }

    /** From the saved profile: the avatar, its review status ("1" passed) and the real-person verification. */
    public String avatarStatus;
    /**
     * UserManager.getUser copies this from the saved profile's is_real_verifty, and
     * UserManager.saveUser writes it back.
     */
    public int verifyStatus;

    public String getAvatarStatus() {
        return avatarStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    // The fast-match screen reads the signed-in profile under its stored names.
    public String realmGet$userid() {
        // These return the same fields as getUserId, getGender and getAvatar.
        return userid;
    }

    public int realmGet$gender() {
        return gender;
    }

    public String realmGet$avatar() {
        return avatar;
    }

    /**
     * Copies only userid, nickname, avatar and gender from the library UserInfo; every other field
     * keeps its default of 0 or null. A null user gives null rather than an empty object.
     */
    public static UserInfo2 from(com.dalretec.modellib.data.model.UserInfo user) {
        if (user == null) return null;
        UserInfo2 info = new UserInfo2();
        info.userid = user.realmGet$userid();
        info.nickname = user.realmGet$nickname();
        info.avatar = user.realmGet$avatar();
        info.gender = user.realmGet$gender();
        return info;
    }
}
