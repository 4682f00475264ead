package app.core.model.data.bean;

import java.io.Serializable;

/**
 * The signed-in user as the app keeps it between starts.
 */
public class UserInfo2 implements Serializable {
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
    public int scoreRate;
    public int intimacyIconType;

    public static class Level implements Serializable {
        public int level;
        public String labelUrl;
    }
}
