package app.core.model.repo;

import com.google.gson.Gson;
import com.pingan.baselibs.utils.PropertiesUtil;

import app.core.model.data.bean.LoginResult;
import app.core.model.data.bean.UserInfo2;

/**
 * The signed-in user: logs in through the server and keeps the result between starts.
 */
public class UserManager {

    public static void saveLogin(LoginResult result) {
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.LOGIN_USER, new Gson().toJson(result));
    }

    public static LoginResult getLoginResult() {
        String json = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LOGIN_USER, null);
        return json == null ? null : new Gson().fromJson(json, LoginResult.class);
    }

    public static UserInfo2 getUser() {
        return getLoginResult();
    }

    public static void clearUser() {
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LOGIN_USER);
    }
}
