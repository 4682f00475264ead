/*
 * Audio and video call endpoints for Retrofit: a record token, direct video and audio joins,
 * signed session creation and verification, verification-image and recording uploads, call-record
 * saving and call-end reporting. Most calls carry the caller, callee, channel, stream type and
 * sign values as form fields. verifyCdr and verifyCdrWithCid post to the same URL, and the latter
 * adds a cid field. Each method returns a Single that issues one request when subscribed and emits
 * the decoded result.
 */
package app.api;

import com.dalretec.modellib.data.model.AvCallEndResult;
import com.dalretec.modellib.data.model.JoinInfo;

import response.ApiResponse;
import response.CommonResult;

import java.util.Map;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Single;

/**
 * 音视频通话
 */
public interface VideoApi {

    /**
     * The reply model is a raw Map, so its keys are not typed and callers look entries up by name
     * and cast the values. The uid travels in the query string.
     */
    @GET("https://api.example/video/cdr/get_token")
    Single<ApiResponse<Map>> getCdrToken(@Query("uid") String uid);

    /**
     * 视频直通
     */
    @FormUrlEncoded
    @POST("https://api.example/video/join.php")
    Single<ApiResponse<JoinInfo>> joinVideo(@Field("userid") String userid);

    /**
     * 检查签名并创建session
     */
    @FormUrlEncoded
    @POST("https://api.example/video/session/cdr_verify.php")
    Single<ApiResponse<JoinInfo>> verifyCdr(@Field("caller_userid") String callerId, @Field("called_userid") String calledId, @Field("channelid") String channelId, @Field("streamtype") String streamType, @Field("sign") String sign);

    /**
     * 语音直通
     */
    @FormUrlEncoded
    @POST("https://api.example/video/joinaudio.php")
    Single<ApiResponse<JoinInfo>> joinAudio(@Field("userid") String userid);

    @POST("https://api.example/video/videoverify.php")
    @Multipart
    Single<ApiResponse<CommonResult>> uploadVideoVerify(@Part MultipartBody.Part img);


    /**
     * 创建视频会话
     *
     * @param callerId   通话发起方用户ID
     * @param callingId  通话接收方用户ID
     * @param channelId  通话频道ID
     * @param streamType 通话类型
     * @param sign       通话签名
     */
    @FormUrlEncoded
    @POST("https://api.example/video/session.php")
    Single<ApiResponse<JoinInfo>> createSession(@Field("caller_userid") String callerId, @Field("called_userid") String callingId, @Field("channelid") String channelId, @Field("streamtype") String streamType, @Field("sign") String sign);

    /**
     * 上报通话记录
     */
    @FormUrlEncoded
    @POST("https://api.example/video/cdr.php")
    Single<ApiResponse<CommonResult>> saveCdr(@Field("called_userid") String called_userid,
                                            @Field("caller_userid") String caller_userid,
                                            @Field("channelid") String channelid,
                                            @Field("status") String status,
                                            @Field("type") String type,
                                            @Field("hang_up") String hang_up,
                                            @Field("talk_time") String talk_time,
                                            @Field("hang_up_user") String hang_up_user, @Field("sign") String sign);


    @POST
    @Multipart
    Single<ApiResponse<CommonResult>> uploadRecording(@Url String uploadUrl, @Part MultipartBody.Part recording,
                                                    @Part("channelid") RequestBody channelId,
                                                    @Part("streamsid") RequestBody streamId,
                                                    @Part("club_roomid") RequestBody isClubVideo,
                                                    @Part("s") RequestBody s);

    /**
     * @param called_userid 被叫（通话接收方）
     * @param caller_userid 主叫（通话发起方）
     * @param cdr_id        通话记录ID
     * @param startCallTime 发起通话的时间
     * @param callTimes     通话时长
     */
    @FormUrlEncoded
    @POST("https://api.example/video/cdr/talk_clone.php")
    Single<ApiResponse<AvCallEndResult>> cloneTalk(@Field("called_userid") String called_userid,
                                                 @Field("caller_userid") String caller_userid,
                                                 @Field("cdr_id") String cdr_id,
                                                 @Field("start_call_time") String startCallTime,
                                                 @Field("call_times") String callTimes);

    /**
     * 检查签名并创建session，附带cid
     */
    @FormUrlEncoded
    @POST("https://api.example/video/session/cdr_verify.php")
    Single<ApiResponse<JoinInfo>> verifyCdrWithCid(@Field("caller_userid") String callerId, @Field("called_userid") String calledId,
                                                 @Field("channelid") String channelId,
                                                 @Field("streamtype") String streamType,
                                                 @Field("sign") String sign,
                                                 @Field("cid") String cid);
}
