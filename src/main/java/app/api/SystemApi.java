/*
 * System endpoints: device init with a signature, startup and upgrade config, the profile menu,
 * file download, and WeChat OAuth token and user-info lookups. Most replies come wrapped in
 * ApiResponse, but both WeChat calls decode the provider's JSON directly into models. downloadFile
 * takes a full URL through @Url and is @Streaming, so it emits the raw ResponseBody to be read as
 * it arrives rather than buffered.
 */
package app.api;

import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.InitConfig_Upgrade;
import com.dalretec.modellib.data.model.MineMenuEntity;
import com.dalretec.modellib.data.model.WXAccessTokenInfo;
import com.dalretec.modellib.data.model.WXUserInfo;

import response.ApiResponse;
import response.CommonResult;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * 系统/设备/版本
 */
public interface SystemApi {

    /**
     * 设备初始化
     *
     * @param device 设备信息
     * @param sign   签名
     */
    @FormUrlEncoded
    @POST("https://api.example/sys/init/abc.php")
    Single<ApiResponse<CommonResult>> initDevice(@Field("device") String device, @Field("sign") String sign);

    /**
     * A GET with no parameters; it differs from init() only by URL and reply model.
     */
    @GET("https://api.example/sys/ext/get_new.php")
    Single<ApiResponse<InitConfig_Upgrade>> getUpgradeConfig();

    /**
     * A POST with no fields and no body parameter, so Retrofit sends an empty request body.
     */
    @POST("https://api.example/sys/ext/getAndroidMenu")
    Single<ApiResponse<MineMenuEntity>> getMineMenu();

    /**
     * 系统参数获取
     */
    @GET("https://api.example/sys/init.php")
    Single<ApiResponse<InitConfig>> init();

    /**
     * 下载文件，参数为完整URL
     *
     * @param partURL 文件地址
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String partURL);

    /**
     * 获取微信用户信息
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Single<WXUserInfo> getWxUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);

    /**
     * 获取微信access_token
     *
     * @param appid     微信appId
     * @param secret    微信secret
     * @param code      微信登录code
     * @param grantType 授权类型
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Single<WXAccessTokenInfo> getWxAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);
}
