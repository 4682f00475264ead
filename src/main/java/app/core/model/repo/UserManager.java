/*
 * Keeps the signed-in user. The login methods call UserApi, and toResult turns each LoginInfo into
 * a LoginResult that carries the IM account and token. saveLogin stores that login. getUser
 * rebuilds the user on every call from the stored login plus the stored profile, so nothing is
 * cached in memory here. Most members are static; the single instance serves callers of getUserId.
 */
package app.core.model.repo;

import android.text.TextUtils;

import response.CommonResult;
import app.api.FriendApi;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.ApiGenerator;

import api.UserService;
import app.core.model.data.bean.LoginResult;
import app.core.model.data.bean.UserInfo2;
import app.user.api.UserApi;
import io.reactivex.Single;
import response.ResultTransformer;

/**
 * The signed-in user: logs in through the server and keeps the login (through UserApi) between
 * starts. The IM account is the user id, signed in with the user's token.
 */
public class UserManager {

    public static Single<LoginResult> loginByPhone(String phoneNum, String md5Pwd, String loginType, String loginNum,
                                                   String picCheckCode, int edition, String pkgName) {
        // loginNum is passed second and the hashed password third, and the last two arguments are
        // empty strings.
        return UserApi.loginByUserId(phoneNum, loginNum, md5Pwd, "", "").map(UserManager::toResult);
    }

    public static Single<LoginResult> loginByAccount(String phoneNum, String password, String deviceToken) {
        // Uses the same server call as loginByPhone, but with an empty second argument, the plain
        // password and the device token.
        return UserApi.loginByUserId(phoneNum, "", password, deviceToken, "").map(UserManager::toResult);
    }

    public static Single<LoginResult> loginByCode(String phoneNum, String device, String code, String deviceToken) {
        return UserApi.loginBySms(phoneNum, code, deviceToken, device).map(UserManager::toResult);
    }

    public static Single<LoginResult> loginByToken(String loginToken, String deviceToken) {
        return UserApi.loginByToken(loginToken, deviceToken, "").map(UserManager::toResult);
    }

    public static Single<LoginResult> loginByThirdParty(String deviceToken, String type, String openId, String unionId) {
        return UserApi.loginThirdParty(deviceToken, type, openId, unionId, "", 0, "", "").map(UserManager::toResult);
    }

    /**
     * Builds a fresh LoginResult on each call. The IM account and token are copied from userid and
     * token. isNew is true only when isnew is exactly 1, so 0 or 2 both give false. info keeps the
     * whole LoginInfo so that saveLogin can store it again.
     */
    private static LoginResult toResult(LoginInfo info) {
        LoginResult result = new LoginResult();
        result.info = info;
        result.userid = info.realmGet$userid();
        result.token = info.realmGet$token();
        result.imAccid = result.userid;
        result.imToken = result.token;
        result.isNew = info.realmGet$isnew() == 1;
        return result;
    }

    public static void saveLogin(LoginResult result) {
        // Stores only the LoginInfo held in info, not the other fields of the result.
        UserApi.saveLoginInfo(result.info);
    }

    public static LoginResult getLoginResult() {
        // Reads the stored login on each call; with none saved, the result is null.
        LoginInfo info = UserApi.getLoginInfo();
        return info == null ? null : toResult(info);
    }

    public static UserInfo2 getUser() {
        LoginResult user = getLoginResult();
        UserInfo profile = UserApi.getCurrentUser();
        // Profile fields are merged only when both records are stored. A login without a profile
        // comes back with null nickname and avatar. With no login the result is null, even if a
        // profile exists.
        if (user != null && profile != null) {
            user.nickname = profile.realmGet$nickname();
            user.avatar = profile.realmGet$avatar();
            user.avatarStatus = profile.realmGet$avatar_status();
            user.verifyStatus = profile.realmGet$is_real_verifty();
            user.scoreRate = profile.realmGet$scoreRate();
        }
        return user;
    }

    public static void clearUser() {
        UserApi.clearUserCache();
    }

    /**
     * Sends the device token and the inviter of a new account, and the nickname if one is given;
     * the third-party ids have no field on the server.
     */
    public static Single<UserUpdateResp> updateUserInfo(String openId, String nickname, int gender, String unionId,
                                                        String deviceToken, String inviter) {
        // TextUtils.isEmpty turns both null and "" into null for the nickname.
        return ApiGenerator.create(UserService.class)
                .updateProfile(TextUtils.isEmpty(nickname) ? null : nickname, null, gender, null, null, deviceToken, inviter)
                .compose(ResultTransformer.of(UserUpdateResp.class));
    }

    /**
     * Fetches and saves the user's profile, then gives the signed-in user.
     */
    public static Single<UserInfo2> fetchUserInfo(String userId) {
        // The fetched value is dropped; map reads the user back through getUser after UserApi has
        // saved it. If no login is stored, getUser gives null, and RxJava then fails the Single
        // with a NullPointerException, since map may not return null.
        return UserApi.fetchAndSaveUser(userId).map(user -> getUser());
    }

    /**
     * The shared instance holds no state, so getUserId reads the store every time.
     */
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in user's id, or null. */
    public String getUserId() {
        // Goes through getUser, so every call reads both stored records.
        UserInfo2 user = getUser();
        return user == null ? null : user.getUserId();
    }

    public static UserInfo2 getCurrentUser() {
        return getUser();
    }

    /**
     * The signed-in user's own profile, as others see it.
     */
    public static Single<UserInfo2> getSelfInfo(String userId) {
        // Makes the same request as for any other user.
        return getUserInfo(userId);
    }

    /**
     * A user's profile: values, icons, blogs and whether the signed-in user follows or blocks them.
     */
    public static Single<UserInfo2> getUserInfo(String userId) {
        // The answer from FriendApi.getUserDetail is mapped straight into UserInfo2, including the
        // private fields that its getters read.
        return ApiGenerator.create(FriendApi.class).getUserDetail(userId).compose(ResultTransformer.<UserInfo2>of(UserInfo2.class));
    }

    public static Single<CommonResult> follow(String userId) {
        // Follow and unfollow only reach the server. A UserInfo2 already on screen keeps its
        // follow_state until the caller changes it with setFollowState.
        return ApiGenerator.create(UserService.class).addFollow(userId).compose(ResultTransformer.<CommonResult>of(CommonResult.class));
    }

    public static Single<CommonResult> unfollow(String userId) {
        return ApiGenerator.create(UserService.class).deleteFollow(userId).compose(ResultTransformer.<CommonResult>of(CommonResult.class));
    }

    /**
     * Uploads the image; gives its address on the server.
     */
    public static Single<String> uploadImage(String path) {
        return UserApi.uploadImage(path);
    }

    /**
     * Makes the uploaded image the avatar.
     */
    public static Single<UserUpdateResp> updateAvatar(String url) {
        return UserApi.updateIconUrl(url);
    }

    /**
     * Keeps the verification status in the saved profile.
     */
    public static void saveUser(UserInfo2 user) {
        // Without a stored profile nothing is written. Only verifyStatus is copied over, so other
        // changes to the UserInfo2 are not saved here.
        UserInfo profile = UserApi.getCurrentUser();
        if (profile == null) return;
        profile.realmSet$is_real_verifty(user.verifyStatus);
        UserApi.saveUserInfo(profile);
    }
}
