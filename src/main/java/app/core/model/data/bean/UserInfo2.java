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
}
