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

import pHxMfL1JH.AYy2_2;
import pHxMfL1JH.boJ4LV_2;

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
    boJ4LV_2<ApiResponse<CommonResult>> initDevice(@Field("device") String device, @Field("sign") String sign);

    /**
     * Upgrade data comes from its own endpoint and model, apart from the InitConfig that init()
     * returns.
     */
    @GET("https://api.example/sys/ext/get_new.php")
    boJ4LV_2<ApiResponse<InitConfig_Upgrade>> getUpgradeConfig();

    @POST("https://api.example/sys/ext/getAndroidMenu")
    boJ4LV_2<ApiResponse<MineMenuEntity>> getMineMenu();

    /**
     * 系统参数获取
     */
    @GET("https://api.example/sys/init.php")
    boJ4LV_2<ApiResponse<InitConfig>> init();

    /**
     * 下载文件，参数为完整URL
     *
     * @param partURL 文件地址
     */
    @GET
    @Streaming
    AYy2_2<ResponseBody> downloadFile(@Url String partURL);

    /**
     * 获取微信用户信息
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    boJ4LV_2<WXUserInfo> getWxUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);

    /**
     * 获取微信access_token
     *
     * @param appid     微信appId
     * @param secret    微信secret
     * @param code      微信登录code
     * @param grantType 授权类型
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    boJ4LV_2<WXAccessTokenInfo> getWxAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);
}
