package app.api;

import app.model.ExtInfo;
import app.model.InitData;
import app.model.InitFlag;
import app.model.WeChatToken;
import app.net.model.ApiResponse;
import app.net.model.BasicResult;

import com.dalretec.modellib.data.model.WXUserInfo;

import i.a.e0;
import i.a.i_2;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface InitApi {
    @GET("https://sys.appservice.example/init.php")
    e0<ApiResponse<InitFlag>> init();

    @GET("https://203.0.113.2/bkdm.php")
    e0<ApiResponse<InitData>> fetchBackupConfig();

    @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token")
    e0<WeChatToken> refreshWeChatToken(@Query("appid") String appId,
                                       @Query("refresh_token") String refreshToken,
                                       @Query("grant_type") String grantType);

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    e0<WeChatToken> fetchWeChatToken(@Query("appid") String appId,
                                     @Query("secret") String secret,
                                     @Query("code") String code,
                                     @Query("grant_type") String grantType);

    @GET("https://api.weixin.qq.com/sns/userinfo")
    e0<WXUserInfo> fetchWeChatUserInfo(@Query("access_token") String accessToken,
                                       @Query("openid") String openId);

    @GET
    @Streaming
    i_2<ResponseBody> downloadStream(@Url String url);

    @GET("https://sys.appservice.example/ext/get_new.php")
    e0<ApiResponse<ExtInfo>> fetchNewExt();

    @FormUrlEncoded
    @POST("https://sys.appservice.example/init/abc.php")
    e0<ApiResponse<BasicResult>> initDevice(
            @Field("device") String device,
            @Field("sign") String sign
    );
}
