/*
 * Declares the Retrofit endpoints used for initialization: an init flag, a second config of the
 * same response shape from another host, WeChat OAuth code exchange, token refresh and profile
 * lookup, extension info, a streamed download and a form-encoded device registration. Every call
 * returns an RxJava Single except the download, which is an Observable.
 */
package app.api;

import app.model.ExtInfo;
import app.model.InitData;
import app.model.InitFlag;
import app.model.WeChatToken;
import app.net.model.ApiResponse;
import app.net.model.BasicResult;

import com.dalretec.modellib.data.model.WXUserInfo;

import io.reactivex.Single;
import io.reactivex.Observable;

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
    Single<ApiResponse<InitFlag>> init();

    @GET("https://203.0.113.2/bkdm.php")
    Single<ApiResponse<InitData>> fetchBackupConfig();

    /**
     * Unlike fetchWeChatToken, refreshing sends no secret, only the app id and a refresh token.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token")
    Single<WeChatToken> refreshWeChatToken(@Query("appid") String appId,
                                       @Query("refresh_token") String refreshToken,
                                       @Query("grant_type") String grantType);

    /**
     * Under OAuth, the token returned here carries the access token and openid that
     * fetchWeChatUserInfo takes.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Single<WeChatToken> fetchWeChatToken(@Query("appid") String appId,
                                     @Query("secret") String secret,
                                     @Query("code") String code,
                                     @Query("grant_type") String grantType);

    @GET("https://api.weixin.qq.com/sns/userinfo")
    Single<WXUserInfo> fetchWeChatUserInfo(@Query("access_token") String accessToken,
                                       @Query("openid") String openId);

    @GET
    @Streaming
    Observable<ResponseBody> downloadStream(@Url String url);

    @GET("https://sys.appservice.example/ext/get_new.php")
    Single<ApiResponse<ExtInfo>> fetchNewExt();

    @FormUrlEncoded
    @POST("https://sys.appservice.example/init/abc.php")
    Single<ApiResponse<BasicResult>> initDevice(
            @Field("device") String device,
            @Field("sign") String sign
    );
}
