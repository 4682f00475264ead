/*
 * Extends UserInfo2 so that a login answer can be used wherever a user is expected;
 * UserManager.toResult fills it. info is transient, so Java serialization skips it, and so does
 * Gson by default.
 */
package app.core.model.data.bean;

import com.dalretec.modellib.data.model.LoginInfo;

/**
 * A login's answer: the user, the account and token for the IM sign-in, and whether the account
 * is new (its info still to complete).
 */
public class LoginResult extends UserInfo2 {
    /**
     * UserManager sets imAccid and imToken to the same values as userid and token.
     */
    public String imAccid;
    public String imToken;
    public boolean isNew;
    /** The server's login, which UserManager.saveLogin keeps. */
    public transient LoginInfo info;

    public String getImAccid() {
        return imAccid;
    }

    public String getImToken() {
        return imToken;
    }
}
