/*
 * Declares, as a Retrofit service interface, the HTTP calls the client makes for face checks,
 * search, live rooms with voice and video seats, chat rooms, staff moderation, follows, blogs,
 * full-screen notices and clubs. Each method carries an absolute URL in its annotation, so the
 * Retrofit base URL is not used. The face calls and the leave recommendation go to one host, and
 * every other call goes to a second host. Form posts send @Field values, multipart posts send
 * parts the caller builds, and GETs send @Query values. Every call returns an RxJava Single of
 * ApiResponse around a typed payload, so a request is sent only when something subscribes.
 */
package app.api;

import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.FaceSignInfo;
import com.dalretec.modellib.data.model.LeaveRecommendInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.StartLiveResult;

import app.data.model.club.ClubConnectInfo;
import app.data.model.club.ClubListItem;
import app.data.model.club.ClubMessageResult;
import app.data.model.ChatRoomList;
import app.data.model.live.LiveUserList;
import app.data.model.SearchResult;
import app.data.model.FunsUser;
import app.data.model.FollowUser;
import app.data.model.FollowUser2;
import app.data.model.SayHelloInfo;
import app.data.model.SecurityMenu;
import app.data.model.FullscreenInfo;
import app.data.model.live.OnlineUserList;
import app.data.model.blog.BlogComment;
import app.data.model.chat.ChatMessageResult;
import app.data.model.blog.NewBlogList;
import app.data.model.blog.BlogList;
import app.data.model.blog.BlogDetail;
import app.data.model.live.LiveListItem;
import app.data.model.club.ClubCreateResult;
import app.data.model.club.ClubInfo;
import app.data.model.club.ChannelUser;
import app.data.model.club.ClubParty;
import app.data.model.club.ClubInvitationInfo;
import app.data.model.club.ClubInviteList;
import app.data.model.club.ClubConnectApply;
import app.data.model.clubroom.InviteChoice;
import app.data.model.clubroom.ClubNotice;
import app.data.model.clubroom.ClubSessionData;
import app.data.model.live.LiveDetailResult;
import app.data.model.live.LiveRoomRecommend;
import app.net.response.ApiResponse;
import app.net.response.BasicResult;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface NearbyApi {
    /**
     * The file part has no name in its annotation because Retrofit rejects a name on a
     * MultipartBody.Part parameter, so the caller's part must already carry its form name and
     * filename. The type part takes its name from the annotation and is sent with the media type
     * of the caller's RequestBody.
     */
    @Multipart
    @POST("https://account.app.example/face_detection/update_img")
    Single<ApiResponse<Map<String, String>>> updateFaceImage(
        @Part MultipartBody.Part file,
        @Part("type") RequestBody type);

    /**
     * Both image arguments travel as plain form strings, not as uploaded parts. The payload type
     * is Object, so callers get the converter's untyped result and must read any fields by hand or
     * ignore them.
     */
    @POST("https://account.app.example/face_detection/compare_face")
    @FormUrlEncoded
    Single<ApiResponse<Object>> compareFace(// 人脸识别(两张图片)
        @Field("img_url_a") String a1,
        @Field("img_url_b") String b1);

    /**
     * Sends no parameters. It shares the first host with the face calls, so changing only the
     * second host's URLs does not move it.
     */
    @GET("https://account.app.example/viewinfo/leave_app_recommend")
    Single<ApiResponse<List<LeaveRecommendInfo>>> getLeaveRecommend();

    @GET("https://account.app.example/face_detection/sign")
    Single<ApiResponse<FaceSignInfo>> getFaceSignInfo();

    /**
     * Unlike compareFace, which posts two values as form fields, this sends one value as a URL
     * query. Retrofit URL-encodes it, so callers pass it unencoded.
     */
    @GET("https://account.app.example/face_detection/login_face_verify")
    Single<ApiResponse<Object>> loginFaceVerify(// 人脸识别(图片1)
        @Query("img_url_a") String a);

    /**
     * Eight form fields are written in parameter order, for example tab, gender=1, verified=0,
     * longitude, latitude, offset=0, timestamp, limit=20. The pagesize parameter fills the limit
     * key. The floats are converted with Float.toString, so 116.4 goes out as 116.4, but values
     * below 0.001 would appear in exponent form. Here timestamp is an int, while the chat calls
     * send it as a String.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/search.php")
    Single<ApiResponse<SearchResult>> search(
        @Field("tab") String str,
        @Field("gender") int gender,
        @Field("verified") int verified,
        @Field("longitude") float longitude,
        @Field("latitude") float latitude,
        @Field("offset") int offset,
        @Field("timestamp") int timestamp,
        @Field("limit") int pagesize);
    /**
     * Field order here is offset, tab, limit, unlike search. Because offset and pagesize are both
     * ints, a call that swaps them still compiles.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/search/index_top.php")
    Single<ApiResponse<List<FollowUser2>>> getSearchTop(
        @Field("offset") int offset,
        @Field("tab") String str,
        @Field("limit") int pagesize);

    /**
     * If party_roomid is null, Retrofit drops that key from the body instead of sending an empty
     * value.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/initcheck.php")
    Single<ApiResponse<LiveInitResult>> liveInit(// 检查直播状态
        @Field("category") String category,
        @Field("party_roomid") String party_roomid);

    /**
     * The title argument goes under roomname, and the party room id comes in through the parameter
     * named s. Argument order is therefore title, party room id, category, which differs from
     * liveInit's category-first order.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/start.php")
    Single<ApiResponse<StartLiveResult>> liveStart(
        @Field("roomname") String title,
        @Field("party_roomid") String s,
        @Field("category") String category);


    /**
     * Sends the same three keys as liveData and parses the same LiveRoomResult, but to a different
     * endpoint. roomid and streams_id are both Strings, so swapping them at a call site compiles.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/joinroom.php")
    Single<ApiResponse<LiveRoomResult>> liveJoinRoom(
        @Field("roomid") String roomid,
        @Field("streams_id") String streams_id,
        @Field("category") String category);

    /**
     * Sends only roomid and streams_id, with no category. The reply is LiveDetailResult rather
     * than the LiveRoomResult the join and data calls return.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/endbroadcast.php")
    Single<ApiResponse<LiveDetailResult>> liveEnd(// 直播结束
        @Field("roomid") String roomid,
        @Field("streams_id") String streams_id);

    @FormUrlEncoded
    @POST("https://api.app.example/live/sessiondata.php")
    Single<ApiResponse<LiveRoomResult>> liveData(
        @Field("roomid") String roomid,
        @Field("streams_id") String streams_id,
        @Field("category") String category);

    /**
     * The key here is stream_id (singular), while the room calls above use streams_id. The server
     * receives exactly the annotated key. ban_speak is an int and is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/ban_speak.php")
    Single<ApiResponse<BasicResult>> liveBlackUsers(// 禁言
        @Field("voice_id") String voice_id,
        @Field("stream_id") String stream_id,
        @Field("ban_speak") int ban_speak,
        @Field("s") String s);

    /**
     * scene is an int here, but getSecurityMenu takes scene as a String. Both become plain text in
     * the form body, so a value of 2 goes out as scene=2 either way.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/freeze_action.php")
    Single<ApiResponse<BasicResult>> freezeAction(
        @Field("userid") String userid,
        @Field("scene") int scene,
        @Field("roomid") String roomid);

    /**
     * Sends only userid and roomid, with no scene, so the caller does not need the scene that was
     * used when freezing.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/unfreeze_action.php")
    Single<ApiResponse<BasicResult>> unFreezeAction(
        @Field("userid") String userid,
        @Field("roomid") String roomid);

    /**
     * Sends the same three keys as freezeAction plus s, to a separate endpoint. unFreezeUser
     * undoes it with userid alone.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/freeze_user.php")
    Single<ApiResponse<BasicResult>> freezeUser(// 封号
        @Field("userid") String userid,
        @Field("scene") int scene,
        @Field("roomid") String roomid,
        @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/unfreeze_user.php")
    Single<ApiResponse<BasicResult>> unFreezeUser(// 解封
        @Field("userid") String userid);

    /**
     * location and is_video_voice are ints and so are always present in the body. A null
     * live_category, live_userid or userid is dropped.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/live_voice_room.php")
    Single<ApiResponse<BasicResult>> liveJoinVoiceRoom(
        @Field("live_category") String live_category,
        @Field("live_userid") String live_userid,
        @Field("userid") String userid,
        @Field("location") int location,
        @Field("is_video_voice") int is_video_voice);

    /**
     * Although it joins a room, the reply is parsed as ChatMessageResult, the same type the chat
     * send calls return.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/video_room.php")
    Single<ApiResponse<ChatMessageResult>> liveJoinVideoRoom(
        @Field("live_category") String live_category,
        @Field("live_userid") String live_userid,
        @Field("userid") String userid);

    /**
     * isaudio and isvideo are Strings here, but addVoice takes the same keys as ints. Both arrive
     * as text, so passing "1" here and 1 there produces the same isaudio=1 pair.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/toggle.php")
    Single<ApiResponse<BasicResult>> liveToggle(
        @Field("voice_id") String voice_id,
        @Field("stream_id") String stream_id,
        @Field("isaudio") String isaudio,
        @Field("isvideo") String isvideo,
        @Field("s") String s);

    /**
     * Ten fields, with live_userid, userid and voice_id as consecutive Strings, so the compiler
     * cannot catch a wrong order at those positions. location comes before channelid here but
     * after it in addVoiceWithoutAvFlags. Their types differ, so that swap does fail to compile.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/add_voice.php")
    Single<ApiResponse<BasicResult>> addVoice(
        @Field("live_category") String live_category,
        @Field("location") int location,
        @Field("channelid") String channelid,
        @Field("live_userid") String live_userid,
        @Field("userid") String userid,
        @Field("voice_id") String voice_id,
        @Field("is_video_voice") int is_video_voice,
        @Field("isaudio") int isaudio,
        @Field("isvideo") int isvideo,
        @Field("sign") String sign);

    /**
     * Posts to the same endpoint as addVoice but never sends is_video_voice, isaudio or isvideo.
     * How those absent keys are treated is up to the server.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/add_voice.php")
    Single<ApiResponse<BasicResult>> addVoiceWithoutAvFlags(
        @Field("live_category") String live_category,
        @Field("channelid") String channelid,
        @Field("location") int location,
        @Field("live_userid") String live_userid,
        @Field("userid") String userid,
        @Field("voice_id") String voice_id,
        @Field("sign") String sign);


    /**
     * cancel and is_video_voice are ints and always sent. No room or stream id is included, only
     * the two user ids.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/cancel_video.php")
    Single<ApiResponse<BasicResult>> cancelVideo(
        @Field("live_userid") String live_userid,
        @Field("is_video_voice") int is_video_voice,
        @Field("userid") String userid,
        @Field("cancel") int cancel);

    /**
     * uid is the only int id here, unlike the String userid and live_userid. upJoinRoom sends uid
     * the same way, alongside streams_id.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/save_voice.php")
    Single<ApiResponse<BasicResult>> saveVoice(
        @Field("live_category") String live_category,
        @Field("channelid") String channelid,
        @Field("live_userid") String live_userid,
        @Field("userid") String userid,
        @Field("streams_id") String streams_id,
        @Field("uid") int uid,
        @Field("is_video_voice") int is_video_voice,
        @Field("sign") String sign);

    /**
     * truename and idnumber are RequestBody parts named by their annotations, so the caller must
     * wrap the text with a media type. The two image parts are unnamed, so each must carry its own
     * form name. Retrofit writes the parts in parameter order.
     */
    @Multipart
    @POST("https://api.app.example/live/realnameauth.php")
    Single<ApiResponse<BasicResult>> realNameAuth(
        @Part("truename") RequestBody truename,
        @Part("idnumber") RequestBody idnumber,
        @Part MultipartBody.Part image1,
        @Part MultipartBody.Part image);

    /**
     * Returns a string map rather than a typed model. blogsAdd takes pictures as one String, so
     * whatever the caller takes from this map has to fit into that single field.
     */
    @Multipart
    @POST("https://api.app.example/blogs/upload.php")
    Single<ApiResponse<Map<String, String>>> uploadBlogImage(
        @Part MultipartBody.Part image);

    /**
     * The content key is filled from the parameter named json. The field set matches clubSend key
     * for key, but the reply parses as ChatMessageResult. liveRoomMessage is the variant without
     * forcepushlist.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/chatroom/send.php")
    Single<ApiResponse<ChatMessageResult>> sendRoomMessage(
        @Field("roomid") String roomid,
        @Field("content") String json,
        @Field("timestamp") String timestamp,
        @Field("danmu") int danmu,
        @Field("forcepushlist") String forcepushlist,
        @Field("s") String s);

    /**
     * 聊天室直播发送消息
     */
    @FormUrlEncoded
    @POST("https://api.app.example/chatroom/live_send.php")
    Single<ApiResponse<ChatMessageResult>> liveRoomMessage(
        @Field("roomid") String roomid,
        @Field("content") String content,
        @Field("timestamp") String timestamp,
        @Field("danmu") int danmu,
        @Field("s") String s);

    /**
     * 获取聊天室初始化信息
     */
    @GET("https://api.app.example/chatroom/init.php")
    Single<ApiResponse<ChatRequest>> initChatRoom(
        @Query("roomid") String roomid,
        @Query("timestamp") String timestamp,
        @Query("s") String s);


    /**
     * This returns the same ChatRequest type as initChatRoom but takes only a userid query.
     */
    @GET("https://api.app.example/chatrequest.php")
    Single<ApiResponse<ChatRequest>> getChatRequest(
        @Query("userid") String userid);

    /**
     * 聊天室列表
     */
    @GET("https://api.app.example/chatroom/rooms.php")
    Single<ApiResponse<ChatRoomList>> getChatRooms();

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("https://api.app.example/report.php")
    Single<ApiResponse<BasicResult>> report(
        @Field("userid") String userid,
        @Field("type") int type);

    /**
     * Paging comes first here, offset then limit, followed by the room and stream ids. Each pair
     * shares a type, so swapped arguments compile.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/onlineusers.php")
    Single<ApiResponse<OnlineUserList>> getOnlineUsers(
        @Field("offset") int offset,
        @Field("limit") int limit,
        @Field("roomid") String roomid,
        @Field("streams_id") String streams_id);


    /**
     * limit comes before offset in this signature. A call written as (offset, limit) still
     * compiles: passing (0, 20) meaning offset 0 and limit 20 would send limit=0&offset=20.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/connect.php")

    Single<ApiResponse<LiveUserList>> getLiveConnectRank(
        @Field("limit") int limit,
        @Field("offset") int offset);



    /**
     * is_lock is an int sent as text. The room is keyed by stream_id (singular), not streams_id.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/location_lock.php")
    Single<ApiResponse<BasicResult>> lockLiveLocation(
        @Field("stream_id") String stream_id,
        @Field("location") int location,
        @Field("is_lock") int is_lock,
        @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.app.example/live/upjoinroom.php")
    Single<ApiResponse<BasicResult>> upJoinRoom(
        @Field("uid") int uid,
        @Field("streams_id") String streams_id);




    // -------------------------------------- 排行榜 ----------------------------------


    @FormUrlEncoded
    @POST("https://api.app.example/live/roomrank.php")
    Single<ApiResponse<LiveUserList>> getLiveRoomRank(
        @Field("type") String type,
        @Field("offset") int offset,
        @Field("limit") int limit,
        @Field("stream_id") String stream_id,
        @Field("userid") String userid,
        @Field("isroom") int isroom);

    /**
     * scene is a String here, although freezeAction and freezeUser take it as an int. A caller
     * forwarding an int must convert it, for example String.valueOf(2) to send scene=2.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/securitymenu.php")
    Single<ApiResponse<SecurityMenu>> getSecurityMenu(
        @Field("roomid") String roomid,
        @Field("userid") String userid,
        @Field("scene") String scene);




    // -------------------------------------- 其他 ----------------------------------


    @GET("https://api.app.example/fullscreen/say_hello.php")
    Single<ApiResponse<SayHelloInfo>> sayHello();

    /**
     * The Java parameter streamsId maps to the streams_id key. Five consecutive Strings mean the
     * compiler does not check argument order. kickout differs only by having no voice_id or
     * channelid.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/kickout_voice.php")
    Single<ApiResponse<BasicResult>> kickoutVoice(
        // 当前房间id
        @Field("roomid") String roomid,
        @Field("voice_id") String voice_id,
        @Field("channelid") String channelid,
        @Field("streams_id") String streamsId,
        @Field("userid") String userid);

    /**
     * message is a form field, so Retrofit URL-encodes it and text containing spaces or ampersands
     * arrives intact.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/warning.php")
    Single<ApiResponse<BasicResult>> warning(
        // 直播间id
        @Field("streams_id") String streams_id,
        // 当前房间id
        @Field("roomid") String roomid,
        @Field("userid") String userid,
        // 警告信息
        @Field("message") String message,
        @Field("s") String s);

    /**
     * Counterpart of addSecurityStaff. Both send only userid.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/del.php")
    Single<ApiResponse<BasicResult>> deleteSecurityStaff(
        @Field("userid") String userid);

    /**
     * Uses the same three keys as shutDown but a separate endpoint, so the method chosen, not the
     * arguments, decides which action the server receives.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/disabled.php")
    Single<ApiResponse<BasicResult>> disabled(
        @Field("streams_id") String streams_id,
        @Field("roomid") String roomid,
        @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/shut_down.php")
    Single<ApiResponse<BasicResult>> shutDown(
        // 直播间id
        @Field("streams_id") String streams_id,
        // 当前房间id
        @Field("roomid") String roomid,
        @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/kickout.php")
    Single<ApiResponse<BasicResult>> kickout(
        // 当前房间id
        @Field("roomid") String roomid,
        @Field("streams_id") String streams_id,
        @Field("userid") String userid);

    /**
     * Returns a bare list of FollowUser, while getSearchTop returns FollowUser2 items, so results
     * from the two cannot share one typed list.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/followlist.php")
    Single<ApiResponse<List<FollowUser>>> followlist(
        @Field("offset") int offset,
        @Field("limit") int limit);

    /**
     * keyword is sent even when empty; only a null keyword is left out. lasttime is an int and is
     * always present.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/funs.php")
    Single<ApiResponse<List<FunsUser>>> funs(
        @Field("keyword") String keyword,
        @Field("offset") int offset,
        @Field("limit") int limit,
        @Field("lasttime") int lasttime);

    /**
     * getUserBlogs posts to the same blogs.php path and only adds a userid key between tab and
     * offset.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/blogs.php")
    Single<ApiResponse<BlogList>> blogs(
        @Field("tab") String tab,
        @Field("offset") int offset,
        @Field("limit") int limit);

    // 个人动态列表
    @FormUrlEncoded
    @POST("https://api.app.example/blogs.php")
    Single<ApiResponse<BlogList>> getUserBlogs(
        @Field("tab") String tab,
        @Field("userid") String userid,
        @Field("offset") int offset,
        @Field("limit") int limit);

    @FormUrlEncoded
    @POST("https://api.app.example/blogs/praise.php")
    Single<ApiResponse<BasicResult>> praiseBlog(
        @Field("blogid") String blogid);

    /**
     * A GET with no query values, unlike the blog list calls, which post tab, offset and limit.
     */
    @GET("https://api.app.example/blogs/new_blogs")
    Single<ApiResponse<NewBlogList>> newBlogs();

    /**
     * Shares the BlogDetail reply type with unlock, so code that renders a detail can accept
     * either result.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/blogs/detail.php")
    Single<ApiResponse<BlogDetail>> blogsDetail(
        @Field("blogid") String blogid);

    @FormUrlEncoded
    @POST("https://api.app.example/blogs/unlock.php")
    Single<ApiResponse<BlogDetail>> unlock(// 动态解锁
        @Field("blogid") String blogid);

    @FormUrlEncoded
    @POST("https://api.app.example/blogs/delete.php")
    Single<ApiResponse<BasicResult>> delete(// 删除
        @Field("blogid") String blogid);


    /**
     * Parses into BlogCommentInfo items, a different type from the BlogComment items
     * getNewComments returns, so the two lists need separate handling.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/blogs/comments.php")
    Single<ApiResponse<List<BlogCommentInfo>>> comments(// 评论
        @Field("blogid") String blogid,
        @Field("offset") int offset,
        @Field("limit") int limit);

    /**
     * replyto_id is a String. Passing null omits the key entirely, which is not the same request
     * as sending an empty string.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/blogs/add_comments.php")
    Single<ApiResponse<BasicResult>> addComment(// 添加评论
        @Field("blogid") String blogid,
        @Field("replyto_id") String replyto_id,
        @Field("content") String content);

    /**
     * pictures and video_url are single Strings, and either one is left out of the body when null.
     * locked is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/blogs/add.php")
    Single<ApiResponse<BasicResult>> blogsAdd(//  发布动态
        @Field("description") String description,
        @Field("pictures") String pictures,
        @Field("video_url") String video_url,
        @Field("locked") int locked);

    @FormUrlEncoded
    @POST("https://api.app.example/blogs/new_comments.php")
    Single<ApiResponse<List<BlogComment>>> getNewComments(// 有未读评论
        @Field("offset") int offset,
        @Field("limit") int limit);

    /**
     * The only argument, named offset, is sent under blog_id rather than the blogid key the other
     * blog calls use. The payload is left as Object.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/blogs/send_flowers")
    Single<ApiResponse<Object>> sendFlowers(// 动态送花
        @Field("blog_id") String offset);

    /**
     * getAvatarNotice returns ErrorDialogInfo, while getFullscreenAd at a different path returns
     * FullscreenInfo.
     */
    @GET("https://api.app.example/fullscreen/avatar_not.php")
    Single<ApiResponse<ErrorDialogInfo>> getAvatarNotice();

    @GET("https://api.app.example/fullscreen.php")
    Single<ApiResponse<FullscreenInfo>> getFullscreenAd();

    /**
     * This keys by roomid where lockLiveLocation uses stream_id.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/location_lock.php")
    Single<ApiResponse<BasicResult>> clubLocationLock(
        @Field("roomid") String roomid,
        @Field("location") int location,
        @Field("is_lock") int is_lock,
        @Field("s") String s);

    /**
     * Several users go in the single userids String, so the caller must pack any list into one
     * value. inviteClub takes userids the same way.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/kick_club.php")
    Single<ApiResponse<BasicResult>> clubKickClub(
        // 当前房间id
        @Field("roomid") String roomid,
        @Field("userids") String userids);

    /**
     * This path has no .php suffix either. The connect_type key is the same one connectAsk uses.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/cancel_ask")
    Single<ApiResponse<BasicResult>> clubCancelAsk(
        // 当前房间id
        @Field("roomid") String roomid,
        @Field("connect_type") String connect_type);

    @FormUrlEncoded
    @POST("https://api.app.example/delfuns.php")
    Single<ApiResponse<BasicResult>> delfuns(
        @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.app.example/delfollow.php")
    Single<ApiResponse<BasicResult>> delfollow(
        @Field("userid") String userid);

    /**
     * Unlike delfollow, this also sends roomid, and its payload is a String-to-Integer map rather
     * than BasicResult. A null roomid is dropped from the body.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/addfollow.php")
    Single<ApiResponse<Map<String, Integer>>> addfollow(
        @Field("userid") String userid,
        @Field("roomid") String roomid);

    /**
     * Returns the list directly, with no offset or limit keys. The room id comes in through the
     * parameter named str.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/connect_applys.php")
    Single<ApiResponse<List<ClubConnectApply>>> getClubConnectApplys(
        // 当前房间id
        @Field("roomid") String str);

    /**
     * Keyed by invite_id, while chooseClubInvite uses inviteid without the underscore. The exact
     * spelling is what the server receives.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/view_invite.php")
    Single<ApiResponse<ClubInvitationInfo>> getInviteDetail(
        @Field("invite_id") String invite_id);

    /**
     * Sends the same roomid, timestamp and s trio as initChatRoom, but as form fields rather than
     * query values, and parses the reply as ChannelUser.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club.php")
    Single<ApiResponse<ChannelUser>> getClubInit(
        @Field("roomid") String roomid,
        @Field("timestamp") String timestamp,
        @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.app.example/club/get_club_info.php")
    Single<ApiResponse<ClubInfo>> clubInfo(
        @Field("roomid") String roomid);

    /**
     * This call and getActiveUsers both return MsgUserInfo lists for one roomid, with no paging
     * keys.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/get_member_list.php")
    Single<ApiResponse<List<MsgUserInfo>>> getClubMembers(
        @Field("roomid") String roomid);

    @FormUrlEncoded
    @POST("https://api.app.example/club/club_member_unbind.php")
    Single<ApiResponse<BasicResult>> unbindClubMember(// 踢出成员
        @Field("roomid") String roomid,
        @Field("userid") String userid);

    /**
     * A plain GET that sends no paging keys.
     */
    @GET("https://api.app.example/club/club_list.php")
    Single<ApiResponse<List<ClubListItem>>> getClubList();

    @FormUrlEncoded
    @POST("https://api.app.example/club/active_users.php")
    Single<ApiResponse<List<MsgUserInfo>>> getActiveUsers(
        @Field("roomid") String roomid);

    /**
     * Read counterpart of updateClubNotice and updateClubNoticeWithImage, parsed as ClubNotice.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/view_notice.php")
    Single<ApiResponse<ClubNotice>> getClubNotice(
        @Field("roomid") String roomid);

    /**
     * The title part comes from the roomname argument, and descript carries the notice text.
     * updateClubNoticeWithImage posts to the same path and only adds an image part.
     */
    @Multipart
    @POST("https://api.app.example/club/update_notice.php")
    Single<ApiResponse<BasicResult>> updateClubNotice(
        @Part("roomid") RequestBody roomid,
        @Part("title") RequestBody roomname,
        // 通知内容
        @Part("descript") RequestBody notice);

    /**
     * Same path and parts as updateClubNotice, plus one unnamed image part.
     */
    @Multipart
    @POST("https://api.app.example/club/update_notice.php")
    Single<ApiResponse<BasicResult>> updateClubNoticeWithImage(// 修改公会通知
        @Part("roomid") RequestBody roomid,
        @Part("title") RequestBody roomname,
        @Part("descript") RequestBody notice,
        @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST("https://api.app.example/club/club_member_ban.php")
    Single<ApiResponse<BasicResult>> banClubMember(// 禁言成员
        @Field("roomid") String roomid,
        @Field("userid") String userid);

    /**
     * leaveClub and leaveClubV2 send the identical roomid field to two endpoints. The caller
     * chooses between them only by which method it calls.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/quit_club.php")
    Single<ApiResponse<BasicResult>> leaveClub(
        @Field("roomid") String roomid);

    @FormUrlEncoded
    @POST("https://api.app.example/club/quit_club2.php")
    Single<ApiResponse<BasicResult>> leaveClubV2(
        @Field("roomid") String roomid);

    /**
     * This is the form-encoded variant with a name only. clubCreateWithImage posts to the same path as
     * multipart, with an unnamed image part.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/create_club.php")
    Single<ApiResponse<ClubCreateResult>> clubCreate(// 创建公会
        @Field("room_name") String room_name);

    /**
     * The name must be wrapped in a RequestBody because multipart parts bypass form encoding. The
     * image part is unnamed and must carry its own form name.
     */
    @Multipart
    @POST("https://api.app.example/club/create_club.php")
    Single<ApiResponse<ClubCreateResult>> clubCreateWithImage(// 创建公会
        @Part("room_name") RequestBody room_name,
        @Part MultipartBody.Part imge);

    /**
     * Returns InviteChoice rather than BasicResult, so the outcome has its own typed fields.
     * status is passed through as given.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/choose_club.php")
    Single<ApiResponse<InviteChoice>> chooseClubInvite(
        @Field("inviteid") String inviteid,
        @Field("status") String status);

    @FormUrlEncoded
    @POST("https://api.app.example/club/get_party.php")
    Single<ApiResponse<ClubParty>> getParty(
        @Field("roomid") String str);

    /**
     * location is a String here, while the seat-lock calls take location as an int. Both end up as
     * text, so "3" here and 3 there produce the same pair.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/connect_ask.php")
    Single<ApiResponse<BasicResult>> connectAsk(
        @Field("roomid") String roomid,
        @Field("connect_type") String connect_type,
        @Field("location") String location);

    /**
     * Same fields as connectAsk, but the response is ClubConnectInfo rather than BasicResult.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/club_connect.php")
    Single<ApiResponse<ClubConnectInfo>> clubConnect(
        @Field("roomid") String roomid,
        @Field("connect_type") String connect_type,
        @Field("location") String location);

    /**
     * Identifies the link by connect_id, the same key setClubAvOnOff uses, rather than by
     * connect_type.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/club_disconnect.php")
    Single<ApiResponse<BasicResult>> clubDisconnect(
        @Field("roomid") String roomid,
        @Field("connect_id") String connect_id);

    /**
     * The parameter user_id is sent under the userid key. deal and connect_type are Strings passed
     * through unchanged.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/deal_ask.php")
    Single<ApiResponse<BasicResult>> dealAsk(
        @Field("roomid") String roomid,
        @Field("connect_type") String connect_type,
        @Field("userid") String user_id,
        @Field("deal") String deal);

    @FormUrlEncoded
    @POST("https://api.app.example/club/club_session_data.php")
    Single<ApiResponse<ClubSessionData>> getClubSessionData(
        @Field("roomid") String roomid);

    /**
     * The field set matches sendRoomMessage key for key, so shared message code can target either
     * one by changing only the method and the result type.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/club_send.php")
    Single<ApiResponse<ClubMessageResult>> clubSend(
        @Field("roomid") String roomid,
        @Field("content") String content,
        @Field("timestamp") String timestamp,
        @Field("danmu") int danmu,
        @Field("forcepushlist") String forcepushlist,
        @Field("s") String s);

    /**
     * Both statuses are Strings. The key vedio_status must stay spelled exactly as annotated,
     * because changing it changes the key the server receives.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/av_on_off.php")
    Single<ApiResponse<BasicResult>> setClubAvOnOff(
        @Field("roomid") String roomid,
        @Field("connect_id") String connect_id,
        @Field("audio_status") String audio_status,
        @Field("vedio_status") String vedio_status);


    /**
     * Here too limit precedes offset, the reverse of getLiveRoomRank's order.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/club_rank.php")
    Single<ApiResponse<LiveUserList>> clubRank(
        @Field("roomid") String roomid,
        @Field("rank_type") String rank_type,
        @Field("limit") int limit,
        @Field("offset") int offset);

    /**
     * Two clubUpdate overloads share this endpoint. This one sends the name and notice as form
     * fields, while the multipart one sends only roomid and a background image part, so updating
     * both text and image takes two calls.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/update_club.php")
    Single<ApiResponse<BasicResult>> clubUpdate(
        @Field("roomid") String roomid,
        @Field("room_name") String room_name,
        @Field("notice") String notice);

    /**
     * roomid must be a RequestBody here. Java picks the overload from the argument types: three
     * Strings select the form variant, and a RequestBody plus a Part select this one.
     */
    @Multipart
    @POST("https://api.app.example/club/update_club.php")
    Single<ApiResponse<BasicResult>> clubUpdate(
        @Part("roomid") RequestBody roomid,
        @Part MultipartBody.Part bg_image);


    @FormUrlEncoded
    @POST("https://api.app.example/club/invite_club.php")
    Single<ApiResponse<BasicResult>> inviteClub(
        @Field("roomid") String roomid,
        @Field("userids") String userids);

    @FormUrlEncoded
    @POST("https://api.app.example/club/disband_club.php")
    Single<ApiResponse<BasicResult>> disbandClub(
        @Field("roomid") String roomid);

    /**
     * Parsed as ClubInviteList, a wrapper model, unlike the bare lists that most other club calls
     * return.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/invite_list.php")
    Single<ApiResponse<ClubInviteList>> inviteList(
        @Field("roomid") String roomid);

    /**
     * blocked and unblocked each send only userid, to separate endpoints.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/blocked.php")
    Single<ApiResponse<BasicResult>> blocked(
        @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.app.example/unblock.php")
    Single<ApiResponse<BasicResult>> unblocked(
        @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/add.php")
    Single<ApiResponse<BasicResult>> addSecurityStaff(// 添加安全员
        @Field("userid") String userid);

    /**
     * Reuses LiveUserList, the same payload the rank calls parse, and sends no paging values.
     */
    @GET("https://api.app.example/securitystaff.php")
    Single<ApiResponse<LiveUserList>> getSecurityStaff();// 安全员列表

    /**
     * The two ids are consecutive Strings, so swapping them at a call site compiles.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/liveroomrecommend.php")
    Single<ApiResponse<LiveRoomRecommend>> getLiveRoomRecommend(// 获取推荐直播间
        @Field("roomid") String roomid,// 当前房间id
        @Field("streams_id") String streams_id);// 当前直播id

    /**
     * offset, limit and timestamp are all Strings here, unlike the int paging elsewhere, so
     * callers must convert numbers first, for example String.valueOf(20) to send limit=20. A null
     * offset drops that key from the body.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/livelist.php")
    Single<ApiResponse<LiveListItem>> liveList(
        @Field("tab") String tab,
        @Field("offset") String offset,
        @Field("limit") String limit,
        @Field("timestamp") String timestamp);
}
