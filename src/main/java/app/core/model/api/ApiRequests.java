/*
 * Wraps the live-show endpoints as RxJava Singles. Each public method gets a Service from
 * ApiGenerator, calls one form-encoded or multipart POST, and passes the raw ApiResponse through
 * ResultTransformer to get the typed result. Retrofit Singles are cold, so nothing is sent until a
 * caller subscribes. Several methods rename their arguments to the server's field names; for
 * example, liveId goes out as streams_id.
 */
package app.core.model.api;

import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.StartLiveResult;
import com.dalretec.modellib.net.ApiGenerator;

import java.io.File;

import app.core.model.data.entity.msg.ChatMessageResult;
import app.main.data.model.entity.live.LiveDetailResult;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import response.ApiResponse;
import response.CommonResult;
import response.ResultTransformer;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The live show requests; each answer arrives on the main thread, errors carry the server's msg.
 */
public class ApiRequests {

    /** Checks that the user may start a live show of the type (video or voice). */
    public static Single<LiveInitResult> initLive(String type, String callId) {
        // type goes out as the category field and callId as party_roomid.
        return service().liveInit(type, callId).compose(ResultTransformer.of(LiveInitResult.class));
    }

    public static Single<ChatMessageResult> checkSendMsg(String target, String callType, String content) {
        return service().liveJoinVideoRoom(callType, target, content).compose(ResultTransformer.of(ChatMessageResult.class));
    }

    /**
     * talkType is sent as the location field, and is_video_voice is always 0 here.
     */
    public static Single<CommonResult> startTalk(String target, String callType, String content, int talkType) {
        return service().liveJoinVoiceRoom(callType, target, content, talkType, 0).compose(ResultTransformer.of(CommonResult.class));
    }

    public static Single<StartLiveResult> startLive(String title, String category) {
        // The title goes out as roomname, and party_roomid is always sent as an empty string.
        return service().liveStart(title, "", category).compose(ResultTransformer.of(StartLiveResult.class));
    }

    public static Single<CommonResult> reportLiveStart(String roomId, String liveId) {
        // The category is fixed to "video" for every call, and liveId travels as streams_id.
        return service().liveJoinRoom(roomId, liveId, "video").compose(ResultTransformer.of(CommonResult.class));
    }

    public static Single<LiveDetailResult> endLive(String roomId, String liveId) {
        // liveId is sent as streams_id, the same field reportLiveStart uses.
        return service().liveEnd(roomId, liveId).compose(ResultTransformer.of(LiveDetailResult.class));
    }

    /** Ends the link with userId in the host's show; cancel 1 when the host cuts it, 0 when it ended. */
    public static Single<CommonResult> endLink(String hostId, int linkType, String userId, int cancel) {
        // hostId fills live_userid and linkType fills is_video_voice.
        return service().cancelVideo(hostId, linkType, userId, cancel).compose(ResultTransformer.of(CommonResult.class));
    }

    public static Single<CommonResult> uploadSnapshot(String liveId, String userId, File file) {
        // The file is sent as the multipart field "file", under its own name and with an
        // image/jpeg type. OkHttp reads the file only when the body is written, so it must still
        // exist when the Single is subscribed.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        // liveId and userId go in the query string, not the multipart body, because
        // Service.snapshot marks them @Query.
        return service().snapshot(liveId, userId, part).compose(ResultTransformer.of(CommonResult.class));
    }

    private static Service service() {
        // Every request method goes through here, so all of them use the client that ApiGenerator
        // is set up with.
        return ApiGenerator.create(Service.class);
    }

    interface Service {
        @FormUrlEncoded
        @POST("https://api.app.example/live/initcheck.php")
        Single<ApiResponse<LiveInitResult>> liveInit(@Field("category") String category, @Field("party_roomid") String partyRoomId);

        @FormUrlEncoded
        @POST("https://api.app.example/live/start.php")
        Single<ApiResponse<StartLiveResult>> liveStart(@Field("roomname") String title, @Field("party_roomid") String s, @Field("category") String category);

        @FormUrlEncoded
        @POST("https://api.app.example/live/joinroom.php")
        Single<ApiResponse<CommonResult>> liveJoinRoom(@Field("roomid") String roomId, @Field("streams_id") String streamsId, @Field("category") String category);

        @FormUrlEncoded
        @POST("https://api.app.example/live/endbroadcast.php")
        Single<ApiResponse<LiveDetailResult>> liveEnd(@Field("roomid") String roomId, @Field("streams_id") String streamsId);

        @FormUrlEncoded
        @POST("https://api.app.example/live/video_room.php")
        Single<ApiResponse<ChatMessageResult>> liveJoinVideoRoom(@Field("live_category") String category, @Field("live_userid") String liveUserId, @Field("userid") String userId);

        @FormUrlEncoded
        @POST("https://api.app.example/live/live_voice_room.php")
        Single<ApiResponse<CommonResult>> liveJoinVoiceRoom(@Field("live_category") String category, @Field("live_userid") String liveUserId, @Field("userid") String userId,
                                                            @Field("location") int location, @Field("is_video_voice") int isVideoVoice);

        @FormUrlEncoded
        @POST("https://api.app.example/live/cancel_video.php")
        Single<ApiResponse<CommonResult>> cancelVideo(@Field("live_userid") String liveUserId, @Field("is_video_voice") int isVideoVoice, @Field("userid") String userId, @Field("cancel") int cancel);

        @Multipart
        @POST("https://api.app.example/live/snapshot.php")
        Single<ApiResponse<CommonResult>> snapshot(@Query("streams_id") String streamsId, @Query("userid") String userId, @Part MultipartBody.Part file);
    }
}
