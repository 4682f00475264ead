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

    /** From the saved profile: the avatar, its review status ("1" passed) and the real-person verification. */
    public String avatarL;
    public String avatarStatus;
    public int verifyStatus;

    public String getAvatar() {
        return avatarL;
    }

    public String getAvatarStatus() {
        return avatarStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
