/*
 * Static gateway from the app's screens to the user endpoints of UserService, plus one SystemApi
 * call that loads the init config. Each method builds a service with ApiGenerator.create, makes
 * one request, and unwraps the reply into the model type named in ResultTransformer.of; some then
 * turn the Single into an Observable. Requests that need a signature first encode fields with
 * RequestUtil and sign alternating key/value pairs with signSorted. State is shared only through
 * the ConfigManager singleton (login info, current user, init config) and the default Realm
 * (banners), which some doOnSuccess callbacks write to before the caller gets the value.
 * getBannerInfo is the one place where two of these streams are chained: the stored banner first,
 * then the network one.
 */
package app.user.api;

import io.reactivex.functions.Predicate;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.dalretec.modellib.data.model.BannerInfo;
import com.dalretec.modellib.data.model.CallFacePop;
import com.dalretec.modellib.data.model.CallRecordEntity;
import com.dalretec.modellib.data.model.FastCheckResult;
import com.dalretec.modellib.data.model.FastTextBean;
import com.dalretec.modellib.data.model.FastVideoStartInfo;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.FullLanguge;
import com.dalretec.modellib.data.model.GuardCondition;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.LabelEntity;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.data.model.MPhotoList;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.NoticeTask;
import com.dalretec.modellib.data.model.RandomBoxPrizeResult;
import com.dalretec.modellib.data.model.RedPacketDetailResult;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.data.model.RedpacketMoney;
import com.dalretec.modellib.data.model.UserExtInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserRecentInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.WeStatusEntity;
import com.dalretec.modellib.data.model.gift.GiftShopInfo;
import com.dalretec.modellib.data.model.msg.RandomBoxCheckInfo;
import com.dalretec.modellib.data.model.sayhello.SetSayHelloInfo;
import com.dalretec.modellib.net.ApiGenerator;

import response.CommonResult;
import response.ResultTransformer;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.reflect.TypeToken;

import api.UserService;
import app.api.SystemApi;
import app.database.ConfigManager;
import util.CacheManager;
import app.util.RequestUtil;

import app.lib.base.AppContext;

/**
 * Holds no fields and has only static methods. No method here except updateUserInfo chooses
 * threads, so callers must pick the schedulers themselves.
 */
public class UserApi {

    /**
     * Logs in by user id and plain password. The mobile field carries the encoding of an empty
     * string, and the device token is empty. The same values go into the signature and into login,
     * pair for pair. Because saveLoginInfo runs in doOnSuccess, the LoginInfo is stored before the
     * subscriber receives it.
     */
    public static Single<LoginInfo> loginByPassword(final String sUserId, final String sPassword) {
        final String deviceKey = RequestUtil.encodeDeviceInfo();
        String phone = RequestUtil.encryptToBase64("");
        // signSorted takes alternating key/value arguments. The pairs here match the arguments
        // passed to login below.
        String sign = RequestUtil.signSorted("areacode", "0086", "mobile", phone, "userid", sUserId, "password", sPassword, "device", deviceKey, "devicetoken", "");
        return ApiGenerator.create(UserService.class)
                           .login("0086", phone, sUserId, sPassword, "", deviceKey, sign, "1")
                           .compose(ResultTransformer.of(LoginInfo.class))
                           .doOnSuccess(new Consumer<LoginInfo>() {
                               @Override
                               public void accept(LoginInfo loginInfo) throws Exception {
                                   saveLoginInfo(loginInfo);
                               }
                           });
    }

    /**
     * Sends addSayHello with the content, media type, file size and url, and parses the
     * reply as a raw Map.
     */
    public static Single<Map<String, String>> addSayHello(String content, String mediatype, String url, long filesize) {
        // The service takes filesize before url, so the last two arguments are swapped on the way
        // through.
        return ApiGenerator.create(UserService.class)
                           .addSayHello(content, mediatype, filesize, url)
                           .compose(ResultTransformer.of(Map.class));
    }

    /**
     * Sends only the second updateProfile slot, the birthday. On success it also patches the
     * cached current user. If no user is cached, nothing is stored locally.
     */
    public static Single<UserUpdateResp> updateBirthday(final String birthday) {
        return ApiGenerator.create(UserService.class)
                           .updateProfile(null, birthday, null, null, null, null, null)
                           .compose(ResultTransformer.of(UserUpdateResp.class))
                           .doOnSuccess(new Consumer<UserUpdateResp>() {
                               @Override
                               public void accept(UserUpdateResp resp) throws Exception {
                                   // Reads the stored user and writes it back with the new
                                   // birthday. saveUserInfo passes a null config to ConfigManager.
                                   UserInfo userInfo = getCurrentUser();
                                   if (userInfo != null) {
                                       userInfo.realmSet$birthday(birthday);
                                       saveUserInfo(userInfo);
                                   }
                               }
                           });
    }

    /**
     * Thin delegate to ConfigManager. loginByPassword calls it, while the other login methods here
     * do not.
     */
    public static void saveLoginInfo(LoginInfo loginInfo) {
        ConfigManager.getInstance().saveLoginInfo(loginInfo);
    }

    /**
     * A TypeToken carries the full generic type List<MsgUserInfo> to ResultTransformer, where the
     * List.class calls elsewhere pass only the raw class.
     */
    public static Observable<List<MsgUserInfo>> getFollowUsers(String offset, String limit) {
        return ApiGenerator.create(UserService.class)
                           .getFollowUsers(offset, limit)
                           .compose(ResultTransformer.of(new TypeToken<List<MsgUserInfo>>() {}.getType()))
                           .toObservable();
    }

    /**
     * With hasCache, concat emits the stored banner for pos, if one exists, and only starts the
     * network fetch after observeBanner completes. Since the fetch replaces the stored row, a
     * later call sees the newer banner. Without hasCache, only the network result is emitted.
     */
    public static Observable<BannerInfo> getBannerInfo(int pos, boolean hasCache) {
        if (hasCache) {
            return Observable.concat(
                    observeBanner(pos),
                    fetchAndCacheBanner(pos).toObservable());
        }
        return fetchAndCacheBanner(pos).toObservable();
    }

    /**
     * The timestamp is in whole seconds, so 12345678 ms becomes 12345. The signature covers only
     * the packet id and that timestamp.
     */
    public static Single<RedpacketMoney> getRedPacketMoney(final String redPacketId) {
    long ts = System.currentTimeMillis() / 1000;
    String sign = RequestUtil.signSorted("redpacket_id", redPacketId, "timestamp", ts);
    return ApiGenerator.create(UserService.class)
                           .receiveRedPacket(redPacketId, ts, sign)
                           .compose(ResultTransformer.of(RedpacketMoney.class));
                       }

    /**
     * Sends only the first updateProfile slot. The success callback is empty, so unlike
     * updateBirthday it updates no local copy.
     */
    public static Single<UserUpdateResp> updateNickname(final String nickname) {
        return ApiGenerator.create(UserService.class)
                           .updateProfile(nickname, null, null, null, null, null, null)
                           .compose(ResultTransformer.of(UserUpdateResp.class))
                           .doOnSuccess(new Consumer<UserUpdateResp>() {
                               @Override
                               public void accept(UserUpdateResp resp) throws Exception {
                               }
                           });
    }

    /**
     * Sends the three values to startSupei unchanged and emits the parsed FastVideoStartInfo as an
     * Observable.
     */
    public static Observable<FastVideoStartInfo> startFastVideo(String userId, String uuid, String mode) {
        return ApiGenerator.create(UserService.class)
                           .startSupei(userId, uuid, mode)
                           .compose(ResultTransformer.of(FastVideoStartInfo.class))
                           .toObservable();
    }

    /**
     * Calls deleteFollow; follow is its counterpart through addFollow.
     */
    public static Single<CommonResult> unfollow(String sFriendId) {
        return ApiGenerator.create(UserService.class)
                           .deleteFollow(sFriendId)
                           .compose(ResultTransformer.of(CommonResult.class));
    }

    public static Single<GuardCondition> getGuardCondition(String guardId) {
        return ApiGenerator.create(UserService.class)
                           .getGuardCondition(guardId)
                           .compose(ResultTransformer.of(GuardCondition.class));
    }

    /**
     * Despite its name, this posts to resetPassword. The phone, code and new password are each
     * encoded with encryptToBase64, and the signature is built from the encoded forms plus the
     * area code. The result is returned as an Observable.
     */
    public static Observable<CommonResult> verifyPhoneCode(String phone, String verifycode, String passwd_one) {
        String passwdOneEncoded = RequestUtil.encryptToBase64(passwd_one);
        String phoneEncoded = RequestUtil.encryptToBase64(phone);
        String codeEncoded = RequestUtil.encryptToBase64(verifycode);
        String sign = RequestUtil.signSorted("areacode", "0086", "mobile", phoneEncoded, "verifycode", codeEncoded, "passwd_one", passwdOneEncoded);
        return ApiGenerator.create(UserService.class)
                           .resetPassword("0086", phoneEncoded, codeEncoded, passwdOneEncoded, sign, "1")
                           .compose(ResultTransformer.of(CommonResult.class))
                           .toObservable();
    }

    /**
     * Calls getSupeiIndex with no arguments; checkFastCall parses the same FastCheckResult type
     * from joinSupei.
     */
    public static Observable<FastCheckResult> checkFastLogin() {
        return ApiGenerator.create(UserService.class)
                           .getSupeiIndex()
                           .compose(ResultTransformer.of(FastCheckResult.class))
                           .toObservable();
    }

    /**
     * Chains getUserInfo, which puts the id in the first getUserInfo slot. On success it stores
     * the user with a null config and only then calls CacheManager.clear.
     */
    public static Single<UserInfo> fetchAndSaveUser(final String userId) {
        return getUserInfo(userId)
               .doOnSuccess(new Consumer<UserInfo>() {
                   @Override
                   public void accept(UserInfo userInfo) throws Exception {
                       saveUserInfo(userInfo);
                       CacheManager.clear();
                   }
               });
    }

    /**
     * The TypeToken wraps a non-generic type here, so it carries the same type as
     * UserExtInfo.class would.
     */
    public static Observable<UserExtInfo> getUserExtInfo() {
        return ApiGenerator.create(UserService.class)
                           .getMenuExtension()
                           .compose(ResultTransformer.of(new TypeToken<UserExtInfo>() {}.getType()))
                           .toObservable();
    }

    /**
     * The third getFollowListByTab argument is always "1"; ts and s are passed through as given.
     */
    public static Observable<List<Friend>> getFriendList(String userId, String ts, String s) {
        return ApiGenerator.create(UserService.class)
                           .getFollowListByTab(userId, ts, "1", s)
                           .compose(ResultTransformer.of(new TypeToken<List<Friend>>() {}.getType()))
                           .toObservable();
    }

    public static Single<Map<String, String>> uploadVideo(File file) {
        // The file is sent as application/octet-stream with no existence check. OkHttp reads the
        // file only when the request body is written, so a missing file fails at send time.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", file.getName(), body);
        return ApiGenerator.create(UserService.class)
                           .uploadAccostVideo(part)
                           .compose(ResultTransformer.of(Map.class))
                           .doOnSuccess(new Consumer<Map<String, String>>() {
                               @Override
                               public void accept(Map<String, String> map) throws Exception {

                               }
                           });
    }

    /**
     * Fails with FileNotFoundException when the path cannot be resolved or the file is missing.
     */
    public static Single<String> uploadVideoFile(final String fileUri) {
        // Same steps as uploadImage and uploadLargeIcon, except for the part name, the fallback
        // type and the endpoint. Failures are returned as Single.error rather than thrown, so they
        // reach the subscriber's onError.
        String file = fileUri;
        // A content URI is turned into a file path first. If that yields no path, the error
        // carries the original URI string.
        if (PictureMimeType.isContent(file)) {
            file = PictureFileUtils.getPath(AppContext.getContext(), Uri.parse(file));
        }
        if (TextUtils.isEmpty(file)) return Single.error(new FileNotFoundException(fileUri));

        final File videoFile = new File(file);
        // The existence check uses the resolved path, so this error names the path rather than the
        // URI.
        if (!videoFile.exists() || !videoFile.isFile()) return Single.error(new FileNotFoundException(file));

        Uri uri = Uri.fromFile(videoFile);
        ContentResolver cR = AppContext.getContext().getContentResolver();
        String mineType = cR.getType(uri);
        if (mineType == null) {
            mineType = "video/*";
        }

        RequestBody body = RequestBody.create(MediaType.parse(mineType), videoFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", videoFile.getName(), body);
        return ApiGenerator.create(UserService.class)
                           .uploadImageVideo(part)
                           .compose(ResultTransformer.of(new TypeToken<Map<String, String>>() {}.getType()))
                           .map(new Function<Map<String, String>, String>() {
                               @Override
                               public String apply(Map<String, String> map) throws Exception {
                                   // Returns the URL under "iconurl". If the reply lacks that key,
                                   // map returns null, and RxJava 2 turns that into a
                                   // NullPointerException error.
                                   return map.get("iconurl");
                               }
                           });
    }

    public static Single<String> uploadImage(final String fileUri) {
        String file = fileUri;
        if (PictureMimeType.isContent(file)) {
            file = PictureFileUtils.getPath(AppContext.getContext(), Uri.parse(file));
        }
        if (TextUtils.isEmpty(file)) return Single.error(new FileNotFoundException(fileUri));

        final File imageFile = new File(file);
        if (!imageFile.exists() || !imageFile.isFile()) return Single.error(new FileNotFoundException(file));

        Uri uri = Uri.fromFile(imageFile);
        ContentResolver cR = AppContext.getContext().getContentResolver();
        String mineType = cR.getType(uri);
        if (mineType == null) {
            mineType = "image/*";
        }

        RequestBody body = RequestBody.create(MediaType.parse(mineType), imageFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", imageFile.getName(), body);
        return ApiGenerator.create(UserService.class)
                           .uploadDatingPhoto(part)
                           .compose(ResultTransformer.of(new TypeToken<Map<String, String>>() {}.getType()))
                           .map(new Function<Map<String, String>, String>() {
                               @Override
                               public String apply(Map<String, String> map) throws Exception {
                                   return map.get("iconurl");
                               }
                           });
    }

    /**
     * Same checks as uploadImage but sent to uploadFile. The result is the "iconurl_l" entry
     * rather than "iconurl".
     */
    public static Single<String> uploadLargeIcon(final String fileUri) {
        String file = fileUri;
        if (PictureMimeType.isContent(file)) {
            file = PictureFileUtils.getPath(AppContext.getContext(), Uri.parse(file));
        }
        if (TextUtils.isEmpty(file)) return Single.error(new FileNotFoundException(fileUri));

        final File imageFile = new File(file);
        if (!imageFile.exists() || !imageFile.isFile()) return Single.error(new FileNotFoundException(file));

        Uri uri = Uri.fromFile(imageFile);
        ContentResolver cR = AppContext.getContext().getContentResolver();
        String mineType = cR.getType(uri);
        if (mineType == null) {
            mineType = "image/*";
        }

        RequestBody body = RequestBody.create(MediaType.parse(mineType), imageFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", imageFile.getName(), body);
        return ApiGenerator.create(UserService.class)
                           .uploadFile(part)
                           .compose(ResultTransformer.of(new TypeToken<Map<String, String>>() {}.getType()))
                           .map(new Function<Map<String, String>, String>() {
                               @Override
                               public String apply(Map<String, String> map) throws Exception {
                                   return map.get("iconurl_l");
                               }
                           });
    }

    /**
     * Calls addFollow; unfollow is the matching call.
     */
    public static Single<CommonResult> follow(String sFriendId) {
        return ApiGenerator.create(UserService.class)
                           .addFollow(sFriendId)
                           .compose(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Sends sendRedPacket with the room, coin amount, packet count and remark.
     */
    public static Single<RedPacketInfo> sendRedPacket(String roomId, String goldNum, String num, String remark) {
        // Unlike the red-packet receive calls, this request carries no timestamp or signature.
        return ApiGenerator.create(UserService.class)
                           .sendRedPacket(roomId, goldNum, num, remark)
                           .compose(ResultTransformer.of(RedPacketInfo.class));
    }

    /**
     * As in addSayHello, filesize and url swap places when passed to the service.
     */
    public static Single<Map<String, String>> addAutoSayHello(String content, String mediatype, String url, long filesize) {
        return ApiGenerator.create(UserService.class)
                           .addAutoSayHello(content, mediatype, filesize, url)
                           .compose(ResultTransformer.of(Map.class));
    }

    /**
     * Calls checkBoxOpened. drawRandomBoxPrize opens the box through openRandomBox.
     */
    public static Observable<RandomBoxCheckInfo> checkRandomBox(String userId) {
        return ApiGenerator.create(UserService.class)
                .checkBoxOpened(userId)
                           .compose(ResultTransformer.of(new TypeToken<RandomBoxCheckInfo>() {
                           }.getType()))
                .toObservable();
    }

    /**
     * The image string is sent as given; the reply is unwrapped as a CommonResult.
     */
    public static Single<CommonResult> analyzeFace(String image) {
        return ApiGenerator.create(UserService.class)
                           .analyzeFace(image)
                           .compose(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Calls joinSupei and parses the same FastCheckResult type as checkFastLogin.
     */
    public static Observable<FastCheckResult> checkFastCall(String userId) {
        return ApiGenerator.create(UserService.class)
                .joinSupei(userId)
                .compose(ResultTransformer.of(FastCheckResult.class))
                .toObservable();
    }

    /**
     * Uses a TypeToken so the full List<LabelEntity> type reaches ResultTransformer.
     */
    public static Single<List<LabelEntity>> getLabelList(String userId) {
        return ApiGenerator.create(UserService.class)
                           .getLabels(userId)
                           .compose(ResultTransformer.of(new TypeToken<List<LabelEntity>>() {}.getType()));
    }

    /**
     * Calls getByUrl with the tag and skips ResultTransformer, so the service's own CommonResult
     * arrives as is. It is the only method here that subscribes on the io scheduler and delivers
     * on the Android main thread.
     */
    public static Observable<CommonResult> updateUserInfo(final String tag) {
        return ApiGenerator.create(UserService.class)
                           .getByUrl(tag)
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getNoticeTask and unwraps a NoticeTask.
     */
    public static Single<NoticeTask> getNoticeTask() {
        return ApiGenerator.create(UserService.class)
                           .getNoticeTask()
                           .compose(ResultTransformer.of(NoticeTask.class));
    }

    /**
     * Removes a greeting by its id; addSayHello and addAutoSayHello create them.
     */
    public static Single<CommonResult> deleteSayHello(String id) {
        return ApiGenerator.create(UserService.class)
                           .deleteSayHello(id)
                           .compose(ResultTransformer.of(CommonResult.class));
    }

    /**
     * The album JSON string is passed unchanged; the reply is parsed as the resulting MPhotoList.
     */
    public static Single<MPhotoList> setAlbumPhotos(String allAlbumJson) {
        return ApiGenerator.create(UserService.class)
                           .setAlbumPhotos(allAlbumJson)
                           .compose(ResultTransformer.of(MPhotoList.class));
    }

    /**
     * The reply is unwrapped as a plain String and emitted as an Observable.
     */
    public static Observable<String> getTouziInfo() {
        return ApiGenerator.create(UserService.class)
                .getTouziInfo()
                .compose(ResultTransformer.of(String.class))
                .toObservable();
    }

    /**
     * Sends the two media URLs to updateMediaUrls as given, without encoding.
     */
    public static Single<UserUpdateResp> updateMediaUrls(String videoPicturesUrl, String imageVideoUrl) {
        // The success callback is empty, so no local copy changes.
        return ApiGenerator.create(UserService.class)
                           .updateMediaUrls(videoPicturesUrl, imageVideoUrl)
                           .compose(ResultTransformer.of(UserUpdateResp.class))
                           .doOnSuccess(new Consumer<UserUpdateResp>() {
                               @Override
                               public void accept(UserUpdateResp resp) throws Exception {
                               }
                           });
    }

    /**
     * Phone, code and password are encoded; the device token goes in raw, both in the request and
     * in the signature. The returned LoginInfo is not stored here.
     */
    public static Single<LoginInfo> registerByPhone(String phone, String verifycode, String passwd_one, String devicetoken) {
        String passwdOneEncoded = RequestUtil.encryptToBase64(passwd_one);
        String phoneEncoded = RequestUtil.encryptToBase64(phone);
        String codeEncoded = RequestUtil.encryptToBase64(verifycode);
        String sign = RequestUtil.signSorted("areacode", "0086", "mobile", phoneEncoded, "verifycode", codeEncoded, "password", passwdOneEncoded, "devicetoken", devicetoken);
        return ApiGenerator.create(UserService.class)
                           .register("0086", phoneEncoded, codeEncoded, devicetoken, passwdOneEncoded, sign, "1")
                           .compose(ResultTransformer.of(LoginInfo.class));
    }

    /**
     * The single argument goes to submitUserSetting unchanged.
     */
    public static Single<CommonResult> submitUserSetting(String sFriendId) {
        return ApiGenerator.create(UserService.class)
                           .submitUserSetting(sFriendId)
                           .compose(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Only the device string passes through buildDeviceParams; the other values are sent and
     * signed as given, the int gender included. The LoginInfo is not stored here.
     */
    public static Single<LoginInfo> loginThirdParty(final String devicetoken, String type, String openid, String unionid, String name, int gender, String iconurl, String device) {
        String deviceInfo = RequestUtil.buildDeviceParams(device);
        String sign = RequestUtil.signSorted("devicetoken", devicetoken, "gender", 
                gender, "iconurl", iconurl, "name", name, 
                "device", deviceInfo,
                "openid", openid, "unionid", unionid, 
                "type", type);
        return ApiGenerator.create(UserService.class)
                           .loginByOpenId(type, openid, unionid, name, gender, iconurl, devicetoken, deviceInfo, sign)
                           .compose(ResultTransformer.of(LoginInfo.class));
    }

    /**
     * The reply is unwrapped with the raw Map class.
     */
    public static Single<Map<String, String>> getRandomNickname(String gender) {
        return ApiGenerator.create(UserService.class)
                           .getRandomNickname(gender)
                           .compose(ResultTransformer.of(Map.class));
    }

    /**
     * Passes only the raw List.class, so the declared element type CallRecordEntity is not given
     * to ResultTransformer.
     */
    public static Single<List<CallRecordEntity>> getCallRecords(String userId, String ts) {
        return ApiGenerator.create(UserService.class)
                           .getCallRecords(userId, ts)
                           .compose(ResultTransformer.of(List.class));
    }

    /**
     * Sends only the sixth updateProfile slot. Nothing is stored locally on success.
     */
    public static Single<UserUpdateResp> updateDeviceToken(final String deviceToken) {
        return ApiGenerator.create(UserService.class)
                           .updateProfile(null, null, null, null, null, deviceToken, null)
                           .compose(ResultTransformer.of(UserUpdateResp.class))
                           .doOnSuccess(new Consumer<UserUpdateResp>() {
                               @Override
                               public void accept(UserUpdateResp resp) throws Exception {
                               }
                           });
    }

    /**
     * Raw List.class again; the List<String> type rests on the declaration.
     */
    public static Single<List<String>> getProfessions() {
        return ApiGenerator.create(UserService.class)
                           .getProfessions()
                           .compose(ResultTransformer.of(List.class));
    }

    /**
     * Calls getCallNoFaceTip and unwraps a CallFacePop.
     */
    public static Single<CallFacePop> getCallFacePop() {
        return ApiGenerator.create(UserService.class)
                           .getCallNoFaceTip()
                           .compose(ResultTransformer.of(CallFacePop.class));
    }

    /**
     * The labels JSON is sent unchanged together with the scene.
     */
    public static Single<CommonResult> addLabel(String scene, String labelsJson) {
        return ApiGenerator.create(UserService.class)
                .addLabel(scene, labelsJson)
                .compose(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Same endpoint as verifyRealName, which passes a null image and a TypeToken instead of the
     * raw Map class.
     */
    public static Single<Map<String, String>> checkIdCard(String name, String idCard, String image) {
        return ApiGenerator.create(UserService.class)
                .checkIdCard(name, idCard, image)
                .compose(ResultTransformer.of(Map.class));
    }

    /**
     * Raw List.class; the element type SetSayHelloInfo is not passed on.
     */
    public static Single<List<SetSayHelloInfo>> getAutoSayHelloList(String mediatype) {
        return ApiGenerator.create(UserService.class)
                           .getAutoSayHelloList(mediatype)
                           .compose(ResultTransformer.of(List.class));
    }

    /**
     * Raw List.class; the element type FullLanguge is not passed on.
     */
    public static Single<List<FullLanguge>> getSayHelloList(String mediatype) {
        return ApiGenerator.create(UserService.class)
                           .getSayHelloList(mediatype)
                           .compose(ResultTransformer.of(List.class));
    }

    /**
     * Loads the banner for the position and replaces the stored one in Realm.
     */
    public static Single<BannerInfo> fetchAndCacheBanner(final int pos) {
        return ApiGenerator.create(UserService.class)
                           .getBanner(pos)
                           .compose(ResultTransformer.of(BannerInfo.class))
                           .doOnSuccess(new Consumer<BannerInfo>() {
                               @Override
                               public void accept(final BannerInfo banner) throws Exception {
                                   // Opens the default Realm on whatever thread delivers the
                                   // success and closes it after the synchronous transaction
                                   // finishes.
                                   Realm realm = Realm.getDefaultInstance();
                                   realm.executeTransaction(new Realm.Transaction() {
                                       @Override
                                       public void execute(Realm realm) {
                                           // Deletes the stored banner for this position,
                                           // cascading to its children, before the copy. This
                                           // keeps at most one banner per pos.
                                           BannerInfo old = (BannerInfo) realm.where(BannerInfo.class)
                                              .equalTo("pos", pos)
                                              .findFirst();
                                           if (old != null) {
                                               old.cascadeDelete();
                                           }
                                           // Sets pos on the fetched object so the equalTo("pos")
                                           // queries here and in observeBanner can find the stored
                                           // row.
                                           banner.realmSet$pos(pos);
                                           realm.copyToRealmOrUpdate(banner);
                                       }
                                   });
                                   realm.close();
                               }
                           });
    }

    /**
     * The second getUserInfoInRoom slot is always null and the last one is "group".
     */
    public static Single<UserInfo> getGroupUserInfo(String userId, String id, String role) {
        return ApiGenerator.create(UserService.class)
                           .getUserInfoInRoom(userId, null, id, role, "group")
                           .compose(ResultTransformer.of(UserInfo.class));
    }

    /**
     * Calls deleteQingmi with the given id.
     */
    public static Single<CommonResult> deleteRecentUser(String userId) {
        return ApiGenerator.create(UserService.class)
                           .deleteQingmi(userId)
                           .compose(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Fills only the fifth updateProfile slot, iconurl: the avatar pages set the new avatar through it.
     */
    public static Single<UserUpdateResp> updateIconUrl(final String iconUrl) {
        // The success callback is empty, so the cached user keeps its old avatar.
        return ApiGenerator.create(UserService.class)
                           .updateProfile(null, null, null, null, iconUrl, null, null)
                           .compose(ResultTransformer.of(UserUpdateResp.class))
                           .doOnSuccess(new Consumer<UserUpdateResp>() {
                               @Override
                               public void accept(UserUpdateResp resp) throws Exception {
                               }
                           });
    }

    /**
     * Puts the id in the second getUserInfo slot, whereas getUserInfo puts it in the first.
     */
    public static Single<UserInfo> fetchUserInfo(String peerUid) {
        return ApiGenerator.create(UserService.class)
                           .getUserInfo(null, peerUid)
                           .compose(ResultTransformer.of(UserInfo.class));
    }

    /**
     * The signtext slot of updateProfileWithNickname is always null; location fills its iconurl slot
     * and is kept locally as the avatar. The other values are passed as given.
     */
    public static Single<UserUpdateResp> updateUserProfile(final String nickname, final String birthday, final Integer gender, final String location, final String province, final String city, final String city2) {
        // On success, it writes the sent values into the cached user and saves it together with
        // resp.sysinit. When no user is cached, it stores only resp.sysinit. A null gender is
        // written as null, since the parameter is an Integer.
        return ApiGenerator.create(UserService.class)
                .updateProfileWithNickname(nickname, birthday, gender, null, location, province, city, city2)
                .compose(ResultTransformer.of(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        UserInfo userInfo = getCurrentUser();
                        if (userInfo != null) {
                            userInfo.realmSet$nickname(nickname);
                            userInfo.realmSet$birthday(birthday);
                            userInfo.realmSet$gender(gender);
                            userInfo.realmSet$avatarL(location);
                            userInfo.realmSet$avatar(location);
                            saveUserAndConfig(userInfo, resp.sysinit);
                        } else {
                            saveInitConfig(resp.sysinit);
                        }
                    }
                });
    }

    /**
     * The caller supplies the timestamp; it is signed as given, together with the called user and
     * channel ids.
     */
    public static Single<CommonResult> startCallSession(String invitedUserId, String channelid, String timestamp) {
        String sign = RequestUtil.signSorted("called_userid", invitedUserId, "channelid", channelid, "timestamp", timestamp);
        return ApiGenerator.create(UserService.class)
                           .sendCallNotice(invitedUserId, channelid, timestamp, sign)
                           .compose(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Raw List.class; UserRecentInfo is not passed to ResultTransformer.
     */
    public static Single<List<UserRecentInfo>> getRecentUsers(String userId, String query) {
        return ApiGenerator.create(UserService.class)
                           .getRecentUsers(userId, query)
                           .compose(ResultTransformer.of(List.class));
    }

    /**
     * Calls openRandomBox and emits the parsed RandomBoxPrizeResult as an Observable.
     */
    public static Observable<RandomBoxPrizeResult> drawRandomBoxPrize(String userId) {
        return ApiGenerator.create(UserService.class)
                .openRandomBox(userId)
                           .compose(ResultTransformer.of(RandomBoxPrizeResult.class))
                .toObservable();
    }

    /**
     * The device string is sent but not signed. The signature covers the area code, the encoded
     * phone and code, and the raw device token. The LoginInfo is not stored here.
     */
    public static Single<LoginInfo> loginBySms(String phone, String verifycode, String devicetoken, String device) {
        String deviceInfo = RequestUtil.buildDeviceParams(device);
        String phoneEncoded = RequestUtil.encryptToBase64(phone);
        String codeEncoded = RequestUtil.encryptToBase64(verifycode);
        String sign = RequestUtil.signSorted("areacode", "0086", "mobile", phoneEncoded, "verifycode", codeEncoded, "devicetoken", devicetoken);
        return ApiGenerator.create(UserService.class)
                           .loginByCode("0086", phoneEncoded, codeEncoded, devicetoken, deviceInfo, sign, "1")
                           .compose(ResultTransformer.of(LoginInfo.class));
    }

    /**
     * Unlike getRedPacketMoney, the timestamp comes from the caller and is signed as given.
     */
    public static Observable<RedPacketDetailResult> getRedPacketDetail(String packetId, String ts) {
        String sign = RequestUtil.signSorted("redpacket_id", packetId, "timestamp", ts);
        return ApiGenerator.create(UserService.class)
                .getRedPacketDetail(packetId, ts, sign)
                           .compose(ResultTransformer.of(RedPacketDetailResult.class))
                .toObservable();
    }

    /**
     * Common path for user writes: saveUserInfo passes a null config, and updateUserProfile passes
     * the init config from the reply.
     */
    public static void saveUserAndConfig(UserInfo userInfo, InitConfig config) {
        ConfigManager.getInstance().saveUserInfo(userInfo, config);
    }

    /**
     * The three values go to quitSupei unchanged; dealSupei takes the same shape of arguments.
     */
    public static Observable<CommonResult> quitSupei(String roomId, String cmd, String quit) {
        return ApiGenerator.create(UserService.class)
                .quitSupei(roomId, cmd, quit)
                           .compose(ResultTransformer.of(CommonResult.class))
                .toObservable();
    }

    /**
     * Stores the user without an init config.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        saveUserAndConfig(userInfo, null);
    }

    /**
     * Signs all four sent values: caller, called user, channel and timestamp.
     */
    public static Single<CommonResult> reportCallState(String callerUserId, String calledUserId, String channelid, String timestamp) {
        String sign = RequestUtil.signSorted("caller_userid", callerUserId, "called_userid", calledUserId, "channelid", channelid, "timestamp", timestamp);
        return ApiGenerator.create(UserService.class)
                           .reportCallNoIncome(callerUserId, calledUserId, channelid, timestamp, sign)
                           .compose(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Emits a detached copy of the stored banner for the position, if any,
     * and closes the Realm instance when the stream ends or is disposed.
     */
    public static Observable<BannerInfo> observeBanner(final int pos) {
        // The one-element array lets both cleanup callbacks close and clear the same Realm. The
        // Realm is opened on the calling thread, and Realm requires that thread to have a Looper
        // for findFirstAsync.
        final Realm[] ref = new Realm[]{Realm.getDefaultInstance()};
        return ((BannerInfo) ref[0].where(BannerInfo.class)
                .equalTo("pos", pos)
                .findFirstAsync())
                .<BannerInfo>asFlowable()
                .filter(new Predicate<BannerInfo>() {
                    @Override
                    public boolean test(BannerInfo result) throws Exception {
                        // The async query first yields an unloaded placeholder. This waits until
                        // the query has finished, and firstElement then keeps only that first
                        // loaded result.
                        return result.isLoaded();
                    }
                })
                .firstElement()
                .toObservable()
                .flatMap(new Function<BannerInfo, ObservableSource<BannerInfo>>() {
                    @Override
                    public ObservableSource<BannerInfo> apply(BannerInfo result) throws Exception {
                        // After loading, an object is invalid when no row matched pos, and then
                        // the stream completes with nothing. A match is copied out of Realm so it
                        // can still be read after the instance is closed.
                        if (result.isValid()) {
                            return Observable.just((BannerInfo) ref[0].copyFromRealm(result));
                        }
                        return Observable.empty();
                    }
                })
                .switchIfEmpty(Observable.<BannerInfo>empty())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The null check stops a second close when termination is followed by
                        // disposal.
                        if (ref[0] != null) {
                            ref[0].close();
                            ref[0] = null;
                        }
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (ref[0] != null) {
                            ref[0].close();
                            ref[0] = null;
                        }
                    }
                });
    }

    /**
     * Posts to the service's uploadVideo endpoint. The uploadVideo method in this class uses
     * uploadAccostVideo instead. The file is sent as octet-stream without an existence check.
     */
    public static Single<Map<String, String>> uploadFastVideo(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", file.getName(), body);
        return ApiGenerator.create(UserService.class)
                           .uploadVideo(part)
                           .compose(ResultTransformer.of(Map.class));
    }

    /**
     * The reply is unwrapped as a plain String.
     */
    public static Single<String> getFishingToken() {
        return ApiGenerator.create(UserService.class)
                           .getFishingToken()
                           .compose(ResultTransformer.of(String.class));
    }

    /**
     * Calls getWeStatus with the user id and unwraps a WeStatusEntity.
     */
    public static Single<WeStatusEntity> getWeStatus(String userId) {
        return ApiGenerator.create(UserService.class)
                           .getWeStatus(userId)
                           .compose(ResultTransformer.of(WeStatusEntity.class));
    }

    /**
     * Sends the id to markAsRead and unwraps a CommonResult.
     */
    public static Single<CommonResult> markAsRead(String id) {
        return ApiGenerator.create(UserService.class)
                           .markAsRead(id)
                           .compose(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Reads the LoginInfo that saveLoginInfo stored.
     */
    public static LoginInfo getLoginInfo() {
        return ConfigManager.getInstance().getLoginInfo();
    }

    /**
     * Returns the cached user, or null when none is cached, as the callers here check.
     * updateBirthday and updateUserProfile patch it.
     */
    public static UserInfo getCurrentUser() {
        return ConfigManager.getInstance().getCurrentUser();
    }

    /**
     * The app's settings from sys/init.php, stored as the init config that screens read.
     */
    public static Single<InitConfig> getInitConfig() {
        // The only call here that goes through SystemApi rather than UserService. The config is
        // stored in doOnSuccess before the subscriber receives it.
        return ApiGenerator.create(SystemApi.class)
                           .init()
                           .compose(ResultTransformer.of(InitConfig.class))
                           .doOnSuccess(new Consumer<InitConfig>() {
                               @Override
                               public void accept(InitConfig config) throws Exception {
                                   saveInitConfig(config);
                               }
                           });
    }

    /**
     * Also used by updateUserProfile to store the sysinit carried in a profile reply.
     */
    public static void saveInitConfig(InitConfig config) {
        ConfigManager.getInstance().saveInitConfig(config);
    }

    /**
     * The udid goes through buildDeviceParams and the phone through encryptToBase64. The int type
     * is signed as a value alongside them.
     */
    public static Single<CommonResult> sendVerifyCode(int type, String phone, String udid) {
        String udidEncoded = RequestUtil.buildDeviceParams(udid);
        String phoneEncoded = RequestUtil.encryptToBase64(phone);
        String sign = RequestUtil.signSorted("areacode", "0086", "mobile", phoneEncoded, "type", type, "udid", udidEncoded);
        return ApiGenerator.create(UserService.class)
                           .requestVerifyCode(type, "0086", phoneEncoded, udidEncoded, sign, "1")
                           .compose(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Posts to uploadAccostImage as an octet-stream "image" part, without the path or type checks
     * of uploadImage.
     */
    public static Single<Map<String, String>> uploadAvatarFile(final File image) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), image);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", image.getName(), body);
        return ApiGenerator.create(UserService.class)
                           .uploadAccostImage(part)
                           .compose(ResultTransformer.of(Map.class));
    }

    /**
     * Fills only the fourth updateProfile slot, signtext: SignatureActivity saves the signature through it.
     */
    public static Single<UserUpdateResp> updateSignText(final String signText) {
        // The success callback is empty, so no local copy changes.
        return ApiGenerator.create(UserService.class)
                           .updateProfile(null, null, null, signText, null, null, null)
                           .compose(ResultTransformer.of(UserUpdateResp.class))
                           .doOnSuccess(new Consumer<UserUpdateResp>() {
                               @Override
                               public void accept(UserUpdateResp resp) throws Exception {
                               }
                           });
    }

    /**
     * Sends the login token with the device token and the built device string. All three are
     * signed, and the LoginInfo is not stored here.
     */
    public static Single<LoginInfo> loginByToken(String token, String deviceToken, String deviceJson) {
        String device = RequestUtil.buildDeviceParams(deviceJson);
        String sign = RequestUtil.signSorted("logintoken", token, "devicetoken", deviceToken, "device", device);
        return ApiGenerator.create(UserService.class)
                           .quickLogin(token, deviceToken, device, sign)
                           .compose(ResultTransformer.of(LoginInfo.class));
    }

    /**
     * Asks getFollowList with the fixed value "client" and unwraps with raw List.class.
     */
    public static Single<List<Friend>> getFriendListClient() {
        return ApiGenerator.create(UserService.class)
                           .getFollowList("client")
                           .compose(ResultTransformer.of(List.class));
    }

    /**
     * Profession, height and weight are sent unchanged; the success callback does nothing.
     */
    public static Single<UserUpdateResp> updateBodyInfo(String profession, String height, String weight) {
        return ApiGenerator.create(UserService.class)
                .updateBodyInfo(profession, height, weight)
                           .compose(ResultTransformer.of(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                    }
                });
    }

    /**
     * Signs the same pair as getRedPacketMoney; sCancel is sent to openRedPacket but left out of
     * the signature.
     */
    public static Single<RedpacketMoney> getRedPacketReceive(final String redPacketId, String sCancel) {
        long ts = System.currentTimeMillis() / 1000;
        String sign = RequestUtil.signSorted("redpacket_id", redPacketId, "timestamp", ts);
        return ApiGenerator.create(UserService.class)
                           .openRedPacket(redPacketId, ts, sign, sCancel)
                           .compose(ResultTransformer.of(RedpacketMoney.class));
    }

    /**
     * Delegates to ConfigManager.clearUser.
     */
    public static void clearUserCache() {
        ConfigManager.getInstance().clearUser();
    }

    /**
     * Puts the id in the first getUserInfo slot; fetchAndSaveUser builds on this call.
     */
    public static Single<UserInfo> getUserInfo(final String peerUid) {
        return ApiGenerator.create(UserService.class)
                           .getUserInfo(peerUid, null)
                           .compose(ResultTransformer.of(UserInfo.class));
    }

    /**
     * The reply is unwrapped with the raw Map class and emitted as an Observable.
     */
    public static Observable<Map<String, String>> dealSupei(String roomId, String cmd, String deal) {
        return ApiGenerator.create(UserService.class)
                .dealSupei(roomId, cmd, deal)
                           .compose(ResultTransformer.of(Map.class))
                           .toObservable();
    }

    /**
     * Uses the same login endpoint as loginByPassword, but encodes both phone and password and
     * sends the caller's device token and built device string. The result is not stored.
     */
    public static Single<LoginInfo> loginByUserId(String phone, String userId, String passwd_one, String devicetoken, String device) {
        String deviceInfo = RequestUtil.buildDeviceParams(device);
        String passwdOneEncoded = RequestUtil.encryptToBase64(passwd_one);
        String phoneEncoded = RequestUtil.encryptToBase64(phone);
        String sign = RequestUtil.signSorted("areacode", "0086", "mobile", phoneEncoded, "userid", userId, "password", passwdOneEncoded, "device", deviceInfo, "devicetoken", devicetoken);
        return ApiGenerator.create(UserService.class)
                           .login("0086", phoneEncoded, userId, passwdOneEncoded, devicetoken, deviceInfo, sign, "1")
                           .compose(ResultTransformer.of(LoginInfo.class));
    }

    /**
     * Calls getSupeiIndexText with the fixed value "1".
     */
    public static Observable<FastTextBean> getFastTextList() {
        return ApiGenerator.create(UserService.class)
                           .getSupeiIndexText("1")
                           .compose(ResultTransformer.of(FastTextBean.class))
                           .toObservable();
    }

    /**
     * Calls checkIdCard with a null image and a TypeToken for Map<String, String>.
     */
    public static Single<Map<String, String>> verifyRealName(String name, String idCard) {
        return ApiGenerator.create(UserService.class)
                           .checkIdCard(name, idCard, null)
                           .compose(ResultTransformer.of(new TypeToken<Map<String, String>>() {}.getType()));
    }
}
