/*
 * Retrofit declarations, each returning a Single of the server's ApiResponse envelope around the
 * payload type. Form-encoded POSTs send each @Field as a form parameter. Every endpoint uses an
 * absolute URL, so the Retrofit base URL is not applied to it.
 */
package app.api;

import com.dalretec.modellib.data.model.ChannelList;
import com.dalretec.modellib.data.model.FriendList;
import com.dalretec.modellib.data.model.LiveSetting;

import app.core.model.data.bean.UserInfo2;
import io.reactivex.Single;
import response.ApiResponse;
import response.CommonResult;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The home tab and other users' profiles: channels, a channel's users, the video-chat setting, a
 * profile and report.
 */
public interface FriendApi {

    @GET("https://api.app.example/channel.php")
    Single<ApiResponse<ChannelList>> getChannels();

    /**
     * A page of at most limit users of the channel tab, from offset.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/livelist.php")
    Single<ApiResponse<FriendList>> getFriendList(@Field("tab") String tab, @Field("gender") int gender, @Field("userid") String userid,
                                                  @Field("latitude") float latitude, @Field("longitude") float longitude,
                                                  @Field("offset") int offset, @Field("type") int type, @Field("limit") int limit);

    /**
     * Reads, as a GET, the same video_setting endpoint that updateVideoSetting posts to.
     */
    @GET("https://api.example/setting/video_setting.php")
    Single<ApiResponse<LiveSetting>> getLiveSetting();

    /**
     * A null value leaves that setting as it is.
     */
    @FormUrlEncoded
    @POST("https://api.example/setting/video_setting.php")
    Single<ApiResponse<ApiResponse>> updateVideoSetting(@Field("web_status") Integer webStatus, @Field("video_status") Integer videoStatus,
                                                       @Field("audio_status") Integer audioStatus);

    /**
     * The payload is UserInfo2 from app.core, not one of the modellib models the other calls use.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/viewinfo/detail.php")
    Single<ApiResponse<UserInfo2>> getUserDetail(@Field("userid") String userid);

    /**
     * type is sent as an integer form field alongside the reported userid.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/report.php")
    Single<ApiResponse<CommonResult>> report(@Field("userid") String userid, @Field("type") int type);
}
