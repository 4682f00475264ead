/*
 * Account setting endpoints for Retrofit. Chat, audio and video fees each have a getter that
 * returns FeeRate options and a setter that sends a single cid as a query string. Other calls
 * cover the greeting privacy switch, junior login, notification flags, reading settings and
 * feedback. Each call yields a Single of a wrapped response.
 */
package app.api;

import com.dalretec.modellib.data.model.FeeRate;
import com.dalretec.modellib.data.model.SystemSettings;

import response.ApiResponse;
import response.CommonResult;

import java.util.List;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Single;

/**
 * 设置（账号/隐私/音视频费率/反馈等）
 */
public interface SettingsApi {

    /**
     * 设置聊天扣费标准
     */
    @GET("https://api.example/setting/setchatfee.php")
    Single<ApiResponse<CommonResult>> setChatFee(@Query("cid") String cid);

    /**
     * 获取语音扣费标准列表
     */
    @GET("https://api.example/setting/audiofeerate.php")
    Single<ApiResponse<List<FeeRate>>> getAudioFeeRate();

    /**
     * 设置语音扣费标准
     */
    @GET("https://api.example/setting/setaudiofee.php")
    Single<ApiResponse<CommonResult>> setAudioFee(@Query("cid") String cid);

    /**
     * 获取聊天扣费标准列表
     */
    @GET("https://api.example/setting/chatfeerate.php")
    Single<ApiResponse<List<FeeRate>>> getChatFeeRate();

    /**
     * 设置视频扣费标准
     */
    @GET("https://api.example/setting/setvideofee.php")
    Single<ApiResponse<CommonResult>> setVideoFee(@Query("cid") String cid);

    /**
     * 获取视频扣费标准列表
     */
    @GET("https://api.example/setting/videofeerate.php")
    Single<ApiResponse<List<FeeRate>>> getVideoFeeRate();


    /**
     * The flag is sent verbatim as a string form field, and the reply is typed Object.
     */
    @FormUrlEncoded
    @POST("https://api.example/setting/setprivacy/set_say_hello")
    Single<ApiResponse<Object>> setSayHello(@Field("is_say_hello") String isSayHello);

    /**
     * 小号登录
     */
    @GET("https://api.example/user/login/junior")
    Single<ApiResponse<CommonResult>> loginJunior(@Query("userid") String userid, @Query("passwd") String passwd, @Query("scene") String scene);

    /**
     * Boxed Integers let callers pass null, and Retrofit drops null fields, so only the chosen
     * switches are sent: (1, null, null, null) posts just msgaccept=1.
     */
    @FormUrlEncoded
    @POST("https://api.example/setting/set.php")
    Single<ApiResponse<CommonResult>> setNotifySettings(@Field("msgaccept") Integer msgAccept, @Field("callaccept") Integer callAccept, @Field("msgcharge") Integer msgCharge, @Field("junior") Integer junior);

    /**
     * 获取设置
     */
    @GET("https://api.example/setting/get.php")
    Single<ApiResponse<SystemSettings>> get();


    /**
     * Uses the same URL as get(). A null unload is omitted by Retrofit, which produces the
     * identical request.
     */
    @GET("https://api.example/setting/get.php")
    Single<ApiResponse<SystemSettings>> get(@Query("unload") String unload);

    /**
     * Both values are form fields, and a null contact is dropped from the body.
     */
    @FormUrlEncoded
    @POST("https://api.example/setting/feedback.php")
    Single<ApiResponse<CommonResult>> submitFeedback(@Field("contact") String contact, @Field("info") String info);
}
