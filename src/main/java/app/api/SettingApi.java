package app.api;

import app.model.FeeRate;
import app.model.Settings;
import app.net.model.ApiResponse;
import app.net.model.BasicResult;

import i.a.e0;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingApi {
    @GET("https://setting.appservice.example/get.php")
    e0<ApiResponse<Settings>> get();

    @POST("https://setting.appservice.example/feedback.php")
    @FormUrlEncoded
    e0<ApiResponse<BasicResult>> sendFeedback(@Field("contact") String contact,
                                              @Field("info") String info);

    @FormUrlEncoded
    @POST("https://setting.appservice.example/set.php")
    e0<ApiResponse<BasicResult>> updateNotifySettings(
            @Field("msgaccept") Integer msgAccept,
            @Field("callaccept") Integer callAccept,
            @Field("msgcharge") Integer msgCharge
    );

    @GET("https://setting.appservice.example/videofeerate.php")
    e0<ApiResponse<List<FeeRate>>> fetchVideoFeeRates();

    @GET("https://setting.appservice.example/audiofeerate.php")
    e0<ApiResponse<List<FeeRate>>> fetchAudioFeeRates();

    @GET("https://setting.appservice.example/setvideofee.php")
    e0<ApiResponse<BasicResult>> setVideoFee(@Query("cid") String cid);

    @GET("https://setting.appservice.example/setaudiofee.php")
    e0<ApiResponse<BasicResult>> setAudioFee(@Query("cid") String cid);
}
