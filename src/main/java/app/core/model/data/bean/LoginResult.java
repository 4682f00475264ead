package app.core.model.data.bean;

/**
 * A login's answer: the user, and the account and token for the IM sign-in.
 */
public class LoginResult extends UserInfo2 {
    public String imAccid;
    public String imToken;

    public String getImAccid() {
        return imAccid;
    }

    public String getImToken() {
        return imToken;
    }
}
