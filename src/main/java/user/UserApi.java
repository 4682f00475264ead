package user;

import IM8dlml.HmT03hKAMT_2;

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
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pHxMfL1JH.boJ4LV_2;

import api.UserService;
import app.database.ConfigManager;
import util.CacheManager;
import app.util.RequestUtil;

import base.AppContext;

/**
 * Static helpers that build requests on UserService, sign them where the server expects it, and
 * parse each reply through ResultTransformer into the model named by the return type. The class
 * holds no state; local persistence goes through ConfigManager and Realm.
 */
public class UserApi {

    /**
     * Logs in with a user id and password, then stores the returned LoginInfo through
     * ConfigManager.
     */
    public static boJ4LV_2<LoginInfo> loginByPassword(final String sUserId, final String sPassword) {
        final String deviceKey = RequestUtil.encodeDeviceInfo();
        // The mobile field is filled from an encoded empty input, so this login is keyed by user
        // id alone. The same encoded value must go into both the signature and the request.
        String phone = RequestUtil.encryptToBase64("");
        // The signature is built from alternating key and value arguments. Every value here must
        // equal the one passed to login below, including the fixed area code and the empty device
        // token. Otherwise the signed fields no longer match the request that was sent.
        String sign = RequestUtil.signSorted("areacode", "0086", "mobile", phone, "userid", sUserId, "password", sPassword, "device", deviceKey, "devicetoken", "");
        return ApiGenerator.create(UserService.class)
                           .login("0086", phone, sUserId, sPassword, "", deviceKey, sign, "1")
                           .AYy2(ResultTransformer.of(LoginInfo.class))
                           .BYeBuw(new IM8dlml.AJ95Y0_2<LoginInfo>() {
                               // Saving happens inside the returned chain, so nothing is stored
                               // until a caller subscribes and a reply is parsed.
                               @Override
                               public void accept(LoginInfo loginInfo) throws Exception {
                                   saveLoginInfo(loginInfo);
                               }
                           });
    }

    /**
     * Sends addSayHello with the friend id, time text, timestamp and cancel flag, and parses the
     * reply as a raw Map.
     */
    public static boJ4LV_2<Map<String, String>> getAuthParams(String sFriendId, String sDateTime, String sCancel, long ts) {
        return ApiGenerator.create(UserService.class)
                           .addSayHello(sFriendId, sDateTime, ts, sCancel)
                           .AYy2(ResultTransformer.of(Map.class));
    }

    /**
     * Updates only the birthday slot of updateProfile; the other six arguments are left null.
     */
    public static boJ4LV_2<UserUpdateResp> updateBirthday(final String birthday) {
        return ApiGenerator.create(UserService.class)
                           .updateProfile(null, birthday, null, null, null, null, null)
                           .AYy2(ResultTransformer.of(UserUpdateResp.class))
                           .BYeBuw(new IM8dlml.AJ95Y0_2<UserUpdateResp>() {
                               @Override
                               public void accept(UserUpdateResp resp) throws Exception {
                                   // The local copy is patched only when a current user exists.
                                   // With no stored user, the server still takes the change but
                                   // nothing is cached.
                                   UserInfo userInfo = getCurrentUser();
                                   if (userInfo != null) {
                                       userInfo.realmSet$birthday(birthday);
                                       saveUserInfo(userInfo);
                                   }
                               }
                           });
    }

    /**
     * Login info is always stored through ConfigManager, the same store getLoginInfo reads from.
     */
    public static void saveLoginInfo(LoginInfo loginInfo) {
        ConfigManager.getInstance().saveLoginInfo(loginInfo);
    }

    /**
     * Requests getFollowUsers and parses the list through a type captured by an anonymous
     * subclass, so the element type reaches the parser.
     */
    public static pHxMfL1JH.AYy2_2<List<MsgUserInfo>> getGiftShopList(String userId, String ts) {
        return ApiGenerator.create(UserService.class)
                           .getFollowUsers(userId, ts)
                           .AYy2(ResultTransformer.of(new VBTOitr6.QZbY4tl5n_2<List<GiftShopInfo>>() {}.getType()))
                           .hrXsQC9();
    }

    /**
     * With hasCache, the stored-banner stream is passed first and the network fetch second, so a
     * cached banner can be offered while the fresh one loads. Without it, only the network fetch
     * is used.
     */
    public static pHxMfL1JH.AYy2_2<BannerInfo> getBannerInfo(int pos, boolean hasCache) {
        if (hasCache) {
            return pHxMfL1JH.AYy2_2.HmT03hKAMT(
                    observeBanner(pos),
                    fetchAndCacheBanner(pos).hrXsQC9());
        }
        return fetchAndCacheBanner(pos).hrXsQC9();
    }

    public static boJ4LV_2<RedpacketMoney> getRedPacketMoney(final String redPacketId) {
    // Seconds, not milliseconds: 1234567 ms becomes 1234. The single value is reused for both the
    // signature and the request, so the two cannot drift apart.
    long ts = System.currentTimeMillis() / 1000;
    String sign = RequestUtil.signSorted("redpacket_id", redPacketId, "timestamp", ts);
    return ApiGenerator.create(UserService.class)
                           .receiveRedPacket(redPacketId, ts, sign)
                           .AYy2(ResultTransformer.of(RedpacketMoney.class));
                       }

    public static boJ4LV_2<UserUpdateResp> updateNickname(final String nickname) {
        return ApiGenerator.create(UserService.class)
                           .updateProfile(nickname, null, null, null, null, null, null)
                           .AYy2(ResultTransformer.of(UserUpdateResp.class))
                           .BYeBuw(new IM8dlml.AJ95Y0_2<UserUpdateResp>() {
                               @Override
                               public void accept(UserUpdateResp resp) throws Exception {
                               }
                           });
    }

    /**
     * Starts a fast video session for the user with the given uuid and mode.
     */
    public static pHxMfL1JH.AYy2_2<FastVideoStartInfo> startFastVideo(String userId, String uuid, String mode) {
        return ApiGenerator.create(UserService.class)
                           .startSupei(userId, uuid, mode)
                           .AYy2(ResultTransformer.of(FastVideoStartInfo.class))
                           .hrXsQC9();
    }

    /**
     * Sends deleteFollow for the given id and parses the reply as CommonResult.
     */
    public static boJ4LV_2<CommonResult> getUserProfile(String sFriendId) {
        return ApiGenerator.create(UserService.class)
                           .deleteFollow(sFriendId)
                           .AYy2(ResultTransformer.of(CommonResult.class));
    }

    public static boJ4LV_2<GuardCondition> getGuardCondition(String guardId) {
        return ApiGenerator.create(UserService.class)
                           .getGuardCondition(guardId)
                           .AYy2(ResultTransformer.of(GuardCondition.class));
    }

    /**
     * Phone, code and new password are each encoded before signing. The signature must be computed
     * over the encoded forms, because those are what resetPassword sends.
     */
    public static pHxMfL1JH.AYy2_2<CommonResult> verifyPhoneCode(String phone, String verifycode, String passwd_one) {
        String passwdOneEncoded = RequestUtil.encryptToBase64(passwd_one);
        String phoneEncoded = RequestUtil.encryptToBase64(phone);
        String codeEncoded = RequestUtil.encryptToBase64(verifycode);
        String sign = RequestUtil.signSorted("areacode", "0086", "mobile", phoneEncoded, "verifycode", codeEncoded, "passwd_one", passwdOneEncoded);
        return ApiGenerator.create(UserService.class)
                           .resetPassword("0086", phoneEncoded, codeEncoded, passwdOneEncoded, sign, "1")
                           .AYy2(ResultTransformer.of(CommonResult.class))
                           .hrXsQC9();
    }

    public static pHxMfL1JH.AYy2_2<FastCheckResult> checkFastLogin() {
        return ApiGenerator.create(UserService.class)
                           .getSupeiIndex()
                           .AYy2(ResultTransformer.of(FastCheckResult.class))
                           .hrXsQC9();
    }

    /**
     * After the user is fetched, it is saved first and CacheManager is cleared second. Later reads
     * therefore rebuild from the freshly stored user rather than from stale cached data.
     */
    public static boJ4LV_2<UserInfo> fetchAndSaveUser(final String userId) {
        return getUserInfo(userId)
               .BYeBuw(new IM8dlml.AJ95Y0_2<UserInfo>() {
                   @Override
                   public void accept(UserInfo userInfo) throws Exception {
                       saveUserInfo(userInfo);
                       CacheManager.clear();
                   }
               });
    }

    public static pHxMfL1JH.AYy2_2<UserExtInfo> getUserExtInfo() {
        return ApiGenerator.create(UserService.class)
                           .getMenuExtension()
                           .AYy2(ResultTransformer.of(new VBTOitr6.QZbY4tl5n_2<UserExtInfo>() {}.getType()))
                           .hrXsQC9();
    }

    /**
     * The tab argument is fixed to "1"; userId, ts and s are passed through as given.
     */
    public static pHxMfL1JH.AYy2_2<List<Friend>> getFriendList(String userId, String ts, String s) {
        return ApiGenerator.create(UserService.class)
                           .getFollowListByTab(userId, ts, "1", s)
                           .AYy2(ResultTransformer.of(new VBTOitr6.QZbY4tl5n_2<List<Friend>>() {}.getType()))
                           .hrXsQC9();
    }

    /**
     * The whole file is sent as application/octet-stream under the form field "video"; no MIME
     * detection is done here.
     */
    public static boJ4LV_2<Map<String, String>> uploadVideo(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", file.getName(), body);
        return ApiGenerator.create(UserService.class)
                           .uploadAccostVideo(part)
                           .AYy2(ResultTransformer.of(Map.class))
                           .BYeBuw(new IM8dlml.AJ95Y0_2<Map<String, String>>() {
                               @Override
                               public void accept(Map<String, String> map) throws Exception {

                               }
                           });
    }

    /**
     * Returns null, not a failing stream, when the path cannot be resolved or the file is missing.
     * Callers must check for null before subscribing.
     */
    public static boJ4LV_2<String> uploadVideoFile(final String fileUri) {
        String file = fileUri;
        // Content URIs are first turned into a file path, because the request body is built from a
        // File.
        if (PictureMimeType.isContent(file)) {
            file = PictureFileUtils.getPath(AppContext.getContext(), Uri.parse(file));
        }
        if (TextUtils.isEmpty(file)) return null;

        final File videoFile = new File(file);
        // Rejects directories as well as missing paths.
        if (!videoFile.exists() || !videoFile.isFile()) return null;

        Uri uri = Uri.fromFile(videoFile);
        ContentResolver cR = AppContext.getContext().getContentResolver();
        String mineType = cR.getType(uri);
        // A null type from the ContentResolver falls back to a generic video type, so the
        // multipart body always has a media type.
        if (mineType == null) {
            mineType = "video/*";
        }

        RequestBody body = RequestBody.create(MediaType.parse(mineType), videoFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", videoFile.getName(), body);
        return ApiGenerator.create(UserService.class)
                           .uploadImageVideo(part)
                           .AYy2(ResultTransformer.of(new VBTOitr6.QZbY4tl5n_2<Map<String, String>>() {}.getType()))
                           .d7Ve(new IM8dlml.abA8UbOZM_2<Map<String, String>, String>() {
                               @Override
                               public String apply(Map<String, String> map) throws Exception {
                                   // Yields the "iconurl" entry of the reply map.
                                   return map.get("iconurl");
                               }
                           });
    }

    public static boJ4LV_2<String> uploadImage(final String fileUri) {
        String file = fileUri;
        if (PictureMimeType.isContent(file)) {
            file = PictureFileUtils.getPath(AppContext.getContext(), Uri.parse(file));
        }
        if (TextUtils.isEmpty(file)) return null;

        final File imageFile = new File(file);
        if (!imageFile.exists() || !imageFile.isFile()) return null;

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
                           .AYy2(ResultTransformer.of(new VBTOitr6.QZbY4tl5n_2<Map<String, String>>() {}.getType()))
                           .d7Ve(new IM8dlml.abA8UbOZM_2<Map<String, String>, String>() {
                               @Override
                               public String apply(Map<String, String> map) throws Exception {
                                   return map.get("iconurl");
                               }
                           });
    }

    /**
     * Same flow as uploadImage, but the file is sent to uploadFile and the result is read from
     * "iconurl_l" instead of "iconurl".
     */
    public static boJ4LV_2<String> uploadLargeIcon(final String fileUri) {
        String file = fileUri;
        if (PictureMimeType.isContent(file)) {
            file = PictureFileUtils.getPath(AppContext.getContext(), Uri.parse(file));
        }
        if (TextUtils.isEmpty(file)) return null;

        final File imageFile = new File(file);
        if (!imageFile.exists() || !imageFile.isFile()) return null;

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
                           .AYy2(ResultTransformer.of(new VBTOitr6.QZbY4tl5n_2<Map<String, String>>() {}.getType()))
                           .d7Ve(new IM8dlml.abA8UbOZM_2<Map<String, String>, String>() {
                               @Override
                               public String apply(Map<String, String> map) throws Exception {
                                   return map.get("iconurl_l");
                               }
                           });
    }

    /**
     * Sends addFollow for the given id and parses the reply as CommonResult.
     */
    public static boJ4LV_2<CommonResult> getUserDetail(String sFriendId) {
        return ApiGenerator.create(UserService.class)
                           .addFollow(sFriendId)
                           .AYy2(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Sends sendRedPacket with the receiver, group, amount and chat type.
     */
    public static boJ4LV_2<RedPacketInfo> getRedPacketInfo(String frienUserId, String groupId, String amount, String chatType) {
        return ApiGenerator.create(UserService.class)
                           .sendRedPacket(frienUserId, groupId, amount, chatType)
                           .AYy2(ResultTransformer.of(RedPacketInfo.class));
    }

    public static boJ4LV_2<Map<String, String>> getSignedParams(String sFriendId, String sDateTime, String sCancel, long ts) {
        return ApiGenerator.create(UserService.class)
                           .addAutoSayHello(sFriendId, sDateTime, ts, sCancel)
                           .AYy2(ResultTransformer.of(Map.class));
    }

    public static pHxMfL1JH.AYy2_2<RandomBoxCheckInfo> checkRandomBox(String userId) {
        return ApiGenerator.create(UserService.class)
                .checkBoxOpened(userId)
                           .AYy2(ResultTransformer.of(new VBTOitr6.QZbY4tl5n_2<RandomBoxCheckInfo>() {
                           }.getType()))
                .hrXsQC9();
    }

    public static boJ4LV_2<CommonResult> getUserAccount(String sFriendId) {
        return ApiGenerator.create(UserService.class)
                           .analyzeFace(sFriendId)
                           .AYy2(ResultTransformer.of(CommonResult.class));
    }

    public static pHxMfL1JH.AYy2_2<FastCheckResult> checkFastCall(String userId) {
        return ApiGenerator.create(UserService.class)
                .joinSupei(userId)
                .AYy2(ResultTransformer.of(FastCheckResult.class))
                .hrXsQC9();
    }

    /**
     * Only the raw List class reaches ResultTransformer here, so no element type is supplied. This
     * differs from the calls that pass a captured generic type.
     */
    public static boJ4LV_2<List<LabelEntity>> getLabelList(String userId) {
        return ApiGenerator.create(UserService.class)
                           .getLabels(userId)
                           .AYy2(ResultTransformer.of(List.class));
    }

    /**
     * The reply from getByUrl is not run through ResultTransformer; the two following operators
     * are applied to it directly.
     */
    public static pHxMfL1JH.AYy2_2<CommonResult> updateUserInfo(final String tag) {
        return ApiGenerator.create(UserService.class)
                           .getByUrl(tag)
                           .Oo4d8(tQidC.QZbY4tl5n_2.MoZZdcAoZ())
                           .Im76xPuDC7(qyxrd.QZbY4tl5n_2.QZbY4tl5n());
    }

    public static boJ4LV_2<NoticeTask> getNoticeTask() {
        return ApiGenerator.create(UserService.class)
                           .getNoticeTask()
                           .AYy2(ResultTransformer.of(NoticeTask.class));
    }

    public static boJ4LV_2<CommonResult> getUserRecord(String sFriendId) {
        return ApiGenerator.create(UserService.class)
                           .deleteSayHello(sFriendId)
                           .AYy2(ResultTransformer.of(CommonResult.class));
    }

    public static boJ4LV_2<MPhotoList> getPhotoList(String sFriendId) {
        return ApiGenerator.create(UserService.class)
                           .setAlbumPhotos(sFriendId)
                           .AYy2(ResultTransformer.of(MPhotoList.class));
    }

    public static pHxMfL1JH.AYy2_2<String> getConfigString() {
        return ApiGenerator.create(UserService.class)
                .getTouziInfo()
                .AYy2(ResultTransformer.of(String.class))
                .hrXsQC9();
    }

    /**
     * Sends the old and new password to updateMediaUrls as given, without encoding.
     */
    public static boJ4LV_2<UserUpdateResp> resetPassword(String oldPassword, String newPassword) {
        return ApiGenerator.create(UserService.class)
                           .updateMediaUrls(oldPassword, newPassword)
                           .AYy2(ResultTransformer.of(UserUpdateResp.class))
                           .BYeBuw(new IM8dlml.AJ95Y0_2<UserUpdateResp>() {
                               @Override
                               public void accept(UserUpdateResp resp) throws Exception {
                               }
                           });
    }

    /**
     * The signature key for the password is "password", while the value is the encoded passwd_one.
     * register takes devicetoken before the password, so its argument order differs from the
     * signing order.
     */
    public static boJ4LV_2<LoginInfo> registerByPhone(String phone, String verifycode, String passwd_one, String devicetoken) {
        String passwdOneEncoded = RequestUtil.encryptToBase64(passwd_one);
        String phoneEncoded = RequestUtil.encryptToBase64(phone);
        String codeEncoded = RequestUtil.encryptToBase64(verifycode);
        String sign = RequestUtil.signSorted("areacode", "0086", "mobile", phoneEncoded, "verifycode", codeEncoded, "password", passwdOneEncoded, "devicetoken", devicetoken);
        return ApiGenerator.create(UserService.class)
                           .register("0086", phoneEncoded, codeEncoded, devicetoken, passwdOneEncoded, sign, "1")
                           .AYy2(ResultTransformer.of(LoginInfo.class));
    }

    public static boJ4LV_2<CommonResult> getUserSettings(String sFriendId) {
        return ApiGenerator.create(UserService.class)
                           .submitUserSetting(sFriendId)
                           .AYy2(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Gender is signed as an int. The device info is built once and reused, so the signed value
     * and the sent value are the same string.
     */
    public static boJ4LV_2<LoginInfo> loginThirdParty(final String devicetoken, String type, String openid, String unionid, String name, int gender, String iconurl, String device) {
        String deviceInfo = RequestUtil.buildDeviceParams(device);
        String sign = RequestUtil.signSorted("devicetoken", devicetoken, "gender", 
                gender, "iconurl", iconurl, "name", name, 
                "device", deviceInfo,
                "openid", openid, "unionid", unionid, 
                "type", type);
        return ApiGenerator.create(UserService.class)
                           .loginByOpenId(type, openid, unionid, name, gender, iconurl, devicetoken, deviceInfo, sign)
                           .AYy2(ResultTransformer.of(LoginInfo.class));
    }

    public static boJ4LV_2<Map<String, String>> fetchSmsPayload(String phone) {
        return ApiGenerator.create(UserService.class)
                           .getRandomNickname(phone)
                           .AYy2(ResultTransformer.of(Map.class));
    }

    public static boJ4LV_2<List<CallRecordEntity>> getCallRecords(String userId, String ts) {
        return ApiGenerator.create(UserService.class)
                           .getCallRecords(userId, ts)
                           .AYy2(ResultTransformer.of(List.class));
    }

    /**
     * Fills only the sixth updateProfile slot; all other slots stay null.
     */
    public static boJ4LV_2<UserUpdateResp> updateSignature(final String sCancel) {
        return ApiGenerator.create(UserService.class)
                           .updateProfile(null, null, null, null, null, sCancel, null)
                           .AYy2(ResultTransformer.of(UserUpdateResp.class))
                           .BYeBuw(new IM8dlml.AJ95Y0_2<UserUpdateResp>() {
                               @Override
                               public void accept(UserUpdateResp resp) throws Exception {
                               }
                           });
    }

    public static boJ4LV_2<List<String>> getStringList() {
        return ApiGenerator.create(UserService.class)
                           .getProfessions()
                           .AYy2(ResultTransformer.of(List.class));
    }

    public static boJ4LV_2<CallFacePop> getCallFacePop() {
        return ApiGenerator.create(UserService.class)
                           .getCallNoFaceTip()
                           .AYy2(ResultTransformer.of(CallFacePop.class));
    }

    public static boJ4LV_2<CommonResult> getRelationStatus(String userId, String toId) {
        return ApiGenerator.create(UserService.class)
                .addLabel(userId, toId)
                .AYy2(ResultTransformer.of(CommonResult.class));
    }

    public static boJ4LV_2<Map<String, String>> getUploadParams(String idCardFrontUrl, String idCardBackUrl, String handIdCardUrl) {
        return ApiGenerator.create(UserService.class)
                .checkIdCard(idCardFrontUrl, idCardBackUrl, handIdCardUrl)
                .AYy2(ResultTransformer.of(Map.class));
    }

    public static boJ4LV_2<List<SetSayHelloInfo>> getSayHelloList(String sFriendId) {
        return ApiGenerator.create(UserService.class)
                           .getAutoSayHelloList(sFriendId)
                           .AYy2(ResultTransformer.of(List.class));
    }

    /**
     * Requests getSayHelloList and parses it as a raw List.
     */
    public static boJ4LV_2<List<FullLanguge>> getLanguageList(String userId) {
        return ApiGenerator.create(UserService.class)
                           .getSayHelloList(userId)
                           .AYy2(ResultTransformer.of(List.class));
    }

    /**
     * Loads the banner for the position and replaces the stored one in Realm.
     */
    public static boJ4LV_2<BannerInfo> fetchAndCacheBanner(final int pos) {
        return ApiGenerator.create(UserService.class)
                           .getBanner(pos)
                           .AYy2(ResultTransformer.of(BannerInfo.class))
                           .BYeBuw(new IM8dlml.AJ95Y0_2<BannerInfo>() {
                               @Override
                               public void accept(final BannerInfo banner) throws Exception {
                                   // Every Realm instance opened here must be closed, which is why
                                   // close follows the transaction.
                                   Realm realm = Realm.getDefaultInstance();
                                   realm.UymzeLJHv1(new Realm.Transaction() {
                                       @Override
                                       public void execute(Realm realm) {
                                           // Looks up any banner already stored under this
                                           // position.
                                           BannerInfo old = (BannerInfo) realm.where(BannerInfo.class)
                                              .AYy2("pos", pos)
                                              .HmT03hKAMT();
                                           if (old != null) {
                                               // Cascade delete removes the old banner together
                                               // with its nested objects, so none are left orphaned
                                               // after the replacement.
                                               old.cascadeDelete();
                                           }
                                           // The position is written onto the banner before
                                           // insertion. This lets later queries on "pos",
                                           // including observeBanner, find it.
                                           banner.realmSet$pos(pos);
                                           realm.jmML7QrOH(banner);
                                       }
                                   });
                                   realm.close();
                               }
                           });
    }

    /**
     * Looks up a user in a room, with the scope fixed to "group" and the second argument left
     * null.
     */
    public static boJ4LV_2<UserInfo> getGroupUserInfo(String userId, String id, String role) {
        return ApiGenerator.create(UserService.class)
                           .getUserInfoInRoom(userId, null, id, role, "group")
                           .AYy2(ResultTransformer.of(UserInfo.class));
    }

    public static boJ4LV_2<CommonResult> getFriendState(String userId) {
        return ApiGenerator.create(UserService.class)
                           .deleteQingmi(userId)
                           .AYy2(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Fills only the fifth updateProfile slot with the country.
     */
    public static boJ4LV_2<UserUpdateResp> updateLocation(final String country) {
        return ApiGenerator.create(UserService.class)
                           .updateProfile(null, null, null, null, country, null, null)
                           .AYy2(ResultTransformer.of(UserUpdateResp.class))
                           .BYeBuw(new IM8dlml.AJ95Y0_2<UserUpdateResp>() {
                               @Override
                               public void accept(UserUpdateResp resp) throws Exception {
                               }
                           });
    }

    public static boJ4LV_2<UserInfo> fetchUserInfo(String peerUid) {
        return ApiGenerator.create(UserService.class)
                           .getUserInfo(null, peerUid)
                           .AYy2(ResultTransformer.of(UserInfo.class));
    }

    /**
     * The image slot of updateProfileWithNickname is always null; the other values are passed as
     * given.
     */
    public static boJ4LV_2<UserUpdateResp> updateUserProfile(final String nickname, final String birthday, final Integer gender, final String location, final String province, final String city, final String city2) {
        return ApiGenerator.create(UserService.class)
                .updateProfileWithNickname(nickname, birthday, gender, null, location, province, city, city2)
                .AYy2(ResultTransformer.of(UserUpdateResp.class))
                .BYeBuw(new IM8dlml.AJ95Y0_2<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        // When a current user exists, the local fields are patched and saved
                        // together with resp.sysinit. Otherwise only the init config from the
                        // reply is stored.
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
     * The timestamp comes from the caller and is signed as given. It must be the same string that
     * sendCallNotice sends.
     */
    public static boJ4LV_2<CommonResult> startCallSession(String invitedUserId, String channelid, String timestamp) {
        String sign = RequestUtil.signSorted("called_userid", invitedUserId, "channelid", channelid, "timestamp", timestamp);
        return ApiGenerator.create(UserService.class)
                           .sendCallNotice(invitedUserId, channelid, timestamp, sign)
                           .AYy2(ResultTransformer.of(CommonResult.class));
    }

    public static boJ4LV_2<List<UserRecentInfo>> getRecentUsers(String userId, String query) {
        return ApiGenerator.create(UserService.class)
                           .getRecentUsers(userId, query)
                           .AYy2(ResultTransformer.of(List.class));
    }

    public static pHxMfL1JH.AYy2_2<RandomBoxPrizeResult> drawRandomBoxPrize(String userId) {
        return ApiGenerator.create(UserService.class)
                .openRandomBox(userId)
                           .AYy2(ResultTransformer.of(RandomBoxPrizeResult.class))
                .hrXsQC9();
    }

    /**
     * The signature covers area code, encoded mobile, encoded code and device token. deviceInfo is
     * sent alongside without being part of the signed pairs.
     */
    public static boJ4LV_2<LoginInfo> loginBySms(String phone, String verifycode, String devicetoken, String device) {
        String deviceInfo = RequestUtil.buildDeviceParams(device);
        String phoneEncoded = RequestUtil.encryptToBase64(phone);
        String codeEncoded = RequestUtil.encryptToBase64(verifycode);
        String sign = RequestUtil.signSorted("areacode", "0086", "mobile", phoneEncoded, "verifycode", codeEncoded, "devicetoken", devicetoken);
        return ApiGenerator.create(UserService.class)
                           .loginByCode("0086", phoneEncoded, codeEncoded, devicetoken, deviceInfo, sign, "1")
                           .AYy2(ResultTransformer.of(LoginInfo.class));
    }

    /**
     * Unlike the other red packet calls, the timestamp is supplied by the caller rather than taken
     * from the clock.
     */
    public static pHxMfL1JH.AYy2_2<RedPacketDetailResult> getRedPacketDetail(String packetId, String ts) {
        String sign = RequestUtil.signSorted("redpacket_id", packetId, "timestamp", ts);
        return ApiGenerator.create(UserService.class)
                .getRedPacketDetail(packetId, ts, sign)
                           .AYy2(ResultTransformer.of(RedPacketDetailResult.class))
                .hrXsQC9();
    }

    /**
     * The config may be null, as in saveUserInfo.
     */
    public static void saveUserAndConfig(UserInfo userInfo, InitConfig config) {
        ConfigManager.getInstance().saveUserInfo(userInfo, config);
    }

    /**
     * Sends quitSupei with the three arguments in the order given.
     */
    public static pHxMfL1JH.AYy2_2<CommonResult> grabRedPacket(String redpacketId, String type, String grab) {
        return ApiGenerator.create(UserService.class)
                .quitSupei(redpacketId, type, grab)
                           .AYy2(ResultTransformer.of(CommonResult.class))
                .hrXsQC9();
    }

    /**
     * Saves the user without touching the init config.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        saveUserAndConfig(userInfo, null);
    }

    /**
     * Signature keys are paired with the arguments in the same positional order that
     * reportCallNoIncome receives them.
     */
    public static boJ4LV_2<CommonResult> reportCallState(String invtime, String recvtime, String channelid, String unionid) {
        String sign = RequestUtil.signSorted("caller_userid", invtime, "called_userid", recvtime, "channelid", channelid, "timestamp", unionid);
        return ApiGenerator.create(UserService.class)
                           .reportCallNoIncome(invtime, recvtime, channelid, unionid, sign)
                           .AYy2(ResultTransformer.of(CommonResult.class));
    }

    /**
     * Emits a detached copy of the stored banner for the position, if any,
     * and closes the Realm instance when the stream ends or is disposed.
     */
    public static pHxMfL1JH.AYy2_2<BannerInfo> observeBanner(final int pos) {
        // The Realm is held in a one-element array so that both cleanup callbacks can close it and
        // then clear the slot.
        final Realm[] ref = new Realm[]{Realm.getDefaultInstance()};
        return ((BannerInfo) ref[0].where(BannerInfo.class)
                .AYy2("pos", pos)
                .eovK1r8dA())
                .<BannerInfo>asFlowable()
                .a7aM(new HmT03hKAMT_2<BannerInfo>() {
                    @Override
                    public boolean test(BannerInfo result) throws Exception {
                        // Waits until the query has loaded, so the first value passed on reflects
                        // the real stored state.
                        return result.isLoaded();
                    }
                })
                .SEpK4()
                .hrXsQC9()
                .QVuPzR6(new IM8dlml.abA8UbOZM_2<BannerInfo, LlPJHqVe6.QZbY4tl5n_2<BannerInfo>>() {
                    @Override
                    public LlPJHqVe6.QZbY4tl5n_2<BannerInfo> apply(BannerInfo result) throws Exception {
                        // If the banner was deleted in the meantime, the stream completes empty
                        // instead of emitting an invalid object.
                        if (result.isValid()) {
                            return pHxMfL1JH.AYy2_2.VHBbdmcnm((BannerInfo) ref[0].jO1Co(result));
                        }
                        return pHxMfL1JH.AYy2_2.dA6qh1zyV8();
                    }
                })
                .dL6Vz(pHxMfL1JH.AYy2_2.<BannerInfo>dA6qh1zyV8())
                .RPR9lr29r(new IM8dlml.QZbY4tl5n_2() {
                    @Override
                    public void run() throws Exception {
                        // Both callbacks share this guard, so the Realm is closed only once even
                        // when the stream ends and is also disposed.
                        if (ref[0] != null) {
                            ref[0].close();
                            ref[0] = null;
                        }
                    }
                })
                .qYRz7(new IM8dlml.QZbY4tl5n_2() {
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
     * Same octet-stream body as uploadVideo under the field "video", but sent to uploadVideo on
     * the service.
     */
    public static boJ4LV_2<Map<String, String>> uploadFastVideo(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", file.getName(), body);
        return ApiGenerator.create(UserService.class)
                           .uploadVideo(part)
                           .AYy2(ResultTransformer.of(Map.class));
    }

    public static boJ4LV_2<String> getServerTimestamp() {
        return ApiGenerator.create(UserService.class)
                           .getFishingToken()
                           .AYy2(ResultTransformer.of(String.class));
    }

    public static boJ4LV_2<WeStatusEntity> getWeStatus(String userId) {
        return ApiGenerator.create(UserService.class)
                           .getWeStatus(userId)
                           .AYy2(ResultTransformer.of(WeStatusEntity.class));
    }

    public static boJ4LV_2<CommonResult> getUserVisitors(String userId) {
        return ApiGenerator.create(UserService.class)
                           .markAsRead(userId)
                           .AYy2(ResultTransformer.of(CommonResult.class));
    }

    public static LoginInfo getLoginInfo() {
        return ConfigManager.getInstance().getLoginInfo();
    }

    public static UserInfo getCurrentUser() {
        return ConfigManager.getInstance().getCurrentUser();
    }

    public static void saveInitConfig(InitConfig config) {
        ConfigManager.getInstance().saveInitConfig(config);
    }

    /**
     * The udid is wrapped by buildDeviceParams and the phone is encoded. Both the signature and
     * the request use those wrapped values, and type is signed as an int.
     */
    public static boJ4LV_2<CommonResult> sendVerifyCode(int type, String phone, String udid) {
        String udidEncoded = RequestUtil.buildDeviceParams(udid);
        String phoneEncoded = RequestUtil.encryptToBase64(phone);
        String sign = RequestUtil.signSorted("areacode", "0086", "mobile", phoneEncoded, "type", type, "udid", udidEncoded);
        return ApiGenerator.create(UserService.class)
                           .requestVerifyCode(type, "0086", phoneEncoded, udidEncoded, sign, "1")
                           .AYy2(ResultTransformer.of(CommonResult.class));
    }

    /**
     * The image is sent as application/octet-stream under the form field "image".
     */
    public static boJ4LV_2<Map<String, String>> uploadAvatarFile(final File image) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), image);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", image.getName(), body);
        return ApiGenerator.create(UserService.class)
                           .uploadAccostImage(part)
                           .AYy2(ResultTransformer.of(Map.class));
    }

    /**
     * Fills only the fourth updateProfile slot with the icon URL.
     */
    public static boJ4LV_2<UserUpdateResp> updateAvatar(final String iconUrl) {
        return ApiGenerator.create(UserService.class)
                           .updateProfile(null, null, null, iconUrl, null, null, null)
                           .AYy2(ResultTransformer.of(UserUpdateResp.class))
                           .BYeBuw(new IM8dlml.AJ95Y0_2<UserUpdateResp>() {
                               @Override
                               public void accept(UserUpdateResp resp) throws Exception {
                               }
                           });
    }

    /**
     * The device JSON is converted once and reused, so the signed value and the sent value are
     * identical.
     */
    public static boJ4LV_2<LoginInfo> loginByToken(String token, String deviceToken, String deviceJson) {
        String device = RequestUtil.buildDeviceParams(deviceJson);
        String sign = RequestUtil.signSorted("logintoken", token, "devicetoken", deviceToken, "device", device);
        return ApiGenerator.create(UserService.class)
                           .quickLogin(token, deviceToken, device, sign)
                           .AYy2(ResultTransformer.of(LoginInfo.class));
    }

    public static boJ4LV_2<List<Friend>> getFriendListClient() {
        return ApiGenerator.create(UserService.class)
                           .getFollowList("client")
                           .AYy2(ResultTransformer.of(List.class));
    }

    public static boJ4LV_2<UserUpdateResp> bindPhone(String verifycode, String mobile, String areacode) {
        return ApiGenerator.create(UserService.class)
                .updateBodyInfo(verifycode, mobile, areacode)
                           .AYy2(ResultTransformer.of(UserUpdateResp.class))
                .BYeBuw(new IM8dlml.AJ95Y0_2<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                    }
                });
    }

    /**
     * Uses a seconds timestamp like getRedPacketMoney. sCancel is sent but is not among the signed
     * pairs.
     */
    public static boJ4LV_2<RedpacketMoney> getRedPacketReceive(final String redPacketId, String sCancel) {
        long ts = System.currentTimeMillis() / 1000;
        String sign = RequestUtil.signSorted("redpacket_id", redPacketId, "timestamp", ts);
        return ApiGenerator.create(UserService.class)
                           .openRedPacket(redPacketId, ts, sign, sCancel)
                           .AYy2(ResultTransformer.of(RedpacketMoney.class));
    }

    public static void clearUserCache() {
        ConfigManager.getInstance().clearUser();
    }

    /**
     * The peer id goes in the first slot of getUserInfo; fetchUserInfo uses the second slot
     * instead.
     */
    public static boJ4LV_2<UserInfo> getUserInfo(final String peerUid) {
        return ApiGenerator.create(UserService.class)
                           .getUserInfo(peerUid, null)
                           .AYy2(ResultTransformer.of(UserInfo.class));
    }

    public static pHxMfL1JH.AYy2_2<Map<String, String>> fetchRedPacketStatus(String redpacketId, String channelid, String unionid) {
        return ApiGenerator.create(UserService.class)
                .dealSupei(redpacketId, channelid, unionid)
                           .AYy2(ResultTransformer.of(Map.class))
                           .hrXsQC9();
    }

    /**
     * Phone and password are encoded before signing, and the encoded forms are what login sends.
     * loginByPassword, by contrast, sends the password as given.
     */
    public static boJ4LV_2<LoginInfo> loginByUserId(String phone, String userId, String passwd_one, String devicetoken, String device) {
        String deviceInfo = RequestUtil.buildDeviceParams(device);
        String passwdOneEncoded = RequestUtil.encryptToBase64(passwd_one);
        String phoneEncoded = RequestUtil.encryptToBase64(phone);
        String sign = RequestUtil.signSorted("areacode", "0086", "mobile", phoneEncoded, "userid", userId, "password", passwdOneEncoded, "device", deviceInfo, "devicetoken", devicetoken);
        return ApiGenerator.create(UserService.class)
                           .login("0086", phoneEncoded, userId, passwdOneEncoded, devicetoken, deviceInfo, sign, "1")
                           .AYy2(ResultTransformer.of(LoginInfo.class));
    }

    public static pHxMfL1JH.AYy2_2<FastTextBean> getFastTextList() {
        return ApiGenerator.create(UserService.class)
                           .getSupeiIndexText("1")
                           .AYy2(ResultTransformer.of(FastTextBean.class))
                           .hrXsQC9();
    }
}
