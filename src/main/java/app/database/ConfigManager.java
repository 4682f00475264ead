/*
 * Stores three objects under fixed keys in the private "config" SharedPreferences file. Each is
 * written as Gson JSON and read back into a new object. All access goes through put and get, and
 * commit writes synchronously on the calling thread.
 */
package app.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.google.gson.Gson;

import app.lib.base.AppContext;

/**
 * Keeps the login, the current user and the init config as JSON in SharedPreferences, so they
 * survive a restart.
 */
public class ConfigManager {

    /**
     * clearUser removes LOGIN and USER but keeps CONFIG, so the init config outlives a logout.
     */
    private static final String LOGIN = "login_info", USER = "user_info", CONFIG = "init_config";

    private static final ConfigManager instance = new ConfigManager();

    private final Gson gson = new Gson();

    public static ConfigManager getInstance() {
        return instance;
    }

    public void saveLoginInfo(LoginInfo loginInfo) {
        put(LOGIN, loginInfo);
    }

    public LoginInfo getLoginInfo() {
        return get(LOGIN, LoginInfo.class);
    }

    /**
     * A null config leaves the stored one as it is.
     */
    public void saveUserInfo(UserInfo userInfo, InitConfig config) {
        put(USER, userInfo);
        if (config != null) {
            saveInitConfig(config);
        }
    }

    public UserInfo getCurrentUser() {
        return get(USER, UserInfo.class);
    }

    public void saveInitConfig(InitConfig config) {
        put(CONFIG, config);
    }

    public InitConfig getInitConfig() {
        return get(CONFIG, InitConfig.class);
    }

    public void clearUser() {
        prefs().edit().remove(LOGIN).remove(USER).commit();
    }

    private void put(String key, Object value) {
        // A null value stores null, which SharedPreferences treats as removing the key, so a later
        // get returns null.
        prefs().edit().putString(key, value == null ? null : gson.toJson(value)).commit();
    }

    private <T> T get(String key, Class<T> clazz) {
        String json = prefs().getString(key, null);
        // A missing key gives null, while malformed JSON makes Gson throw a JsonSyntaxException.
        return json == null ? null : gson.fromJson(json, clazz);
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }
}
