/*
 * Declares Retrofit endpoints for account settings: reading them, sending feedback, updating
 * notification switches, listing video and audio fee rates and choosing one by cid. Every call
 * returns a Single wrapping ApiResponse, with writes yielding BasicResult.
 */
package app.api;

import app.model.FeeRate;
import app.model.Settings;
import app.net.model.ApiResponse;
import app.net.model.BasicResult;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingApi {
    @GET("https://setting.appservice.example/get.php")
    Single<ApiResponse<Settings>> get();

    @POST("https://setting.appservice.example/feedback.php")
    @FormUrlEncoded
    Single<ApiResponse<BasicResult>> sendFeedback(@Field("contact") String contact,
                                              @Field("info") String info);

    @FormUrlEncoded
    @POST("https://setting.appservice.example/set.php")
    Single<ApiResponse<BasicResult>> updateNotifySettings(
            @Field("msgaccept") Integer msgAccept,
            @Field("callaccept") Integer callAccept,
            @Field("msgcharge") Integer msgCharge
    );

    /**
     * Video and audio rates share the FeeRate type.
     */
    @GET("https://setting.appservice.example/videofeerate.php")
    Single<ApiResponse<List<FeeRate>>> fetchVideoFeeRates();

    @GET("https://setting.appservice.example/audiofeerate.php")
    Single<ApiResponse<List<FeeRate>>> fetchAudioFeeRates();

    /**
     * The choice is sent as a GET query parameter, not a form body.
     */
    @GET("https://setting.appservice.example/setvideofee.php")
    Single<ApiResponse<BasicResult>> setVideoFee(@Query("cid") String cid);

    @GET("https://setting.appservice.example/setaudiofee.php")
    Single<ApiResponse<BasicResult>> setAudioFee(@Query("cid") String cid);
}
