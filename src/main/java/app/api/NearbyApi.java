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

import i.a.e0;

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
    @Multipart
    @POST("https://account.app.example/face_detection/update_img")
    e0<ApiResponse<Map<String, String>>> upImg(
        @Part MultipartBody.Part file,
        @Part("type") RequestBody type);

    /**
     * The img_url_a and img_url_b keys take a1 and b1 in that order. Annotation order on the
     * method does not matter to Retrofit.
     */
    @POST("https://account.app.example/face_detection/compare_face")
    @FormUrlEncoded
    e0<ApiResponse<Object>> compareFace(// 人脸识别(两张图片)
        @Field("img_url_a") String a1,
        @Field("img_url_b") String b1);

    @GET("https://account.app.example/viewinfo/leave_app_recommend")
    e0<ApiResponse<List<LeaveRecommendInfo>>> leave_app_recommend();

    @GET("https://account.app.example/face_detection/sign")
    e0<ApiResponse<FaceSignInfo>> sign();

    /**
     * This is a GET, so the image URL travels in the query string and Retrofit URL-encodes it.
     */
    @GET("https://account.app.example/face_detection/login_face_verify")
    e0<ApiResponse<Object>> loginFaceVerify(// 人脸识别(图片1)
        @Query("img_url_a") String a);

    /**
     * The limit key takes the pagesize argument. Coordinates are float and are sent as Java's text
     * form of the float. Timestamp is an int here, while the chat endpoints send it as a String.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/search.php")
    e0<ApiResponse<SearchResult>> search(
        @Field("tab") String str,
        @Field("gender") int gender,
        @Field("verified") int verified,
        @Field("longitude") float longitude,
        @Field("latitude") float latitude,
        @Field("offset") int offset,
        @Field("timestamp") int timestamp,
        @Field("limit") int pagesize);
    /**
     * The argument order is offset, tab, limit, unlike search where tab comes first.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/search/index_top.php")
    e0<ApiResponse<List<FollowUser2>>> index_top(
        @Field("offset") int offset,
        @Field("tab") String str,
        @Field("limit") int pagesize);

    @FormUrlEncoded
    @POST("https://api.app.example/live/initcheck.php")
    e0<ApiResponse<LiveInitResult>> liveInit(// 检查直播状态
        @Field("category") String category,
        @Field("party_roomid") String party_roomid);

    /**
     * The roomname key comes from title and party_roomid comes from s. The order is title, room
     * id, category, which differs from liveInit's category then room id.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/start.php")
    e0<ApiResponse<StartLiveResult>> liveStart(
        @Field("roomname") String title,
        @Field("party_roomid") String s,
        @Field("category") String category);


    /**
     * liveData takes the same three keys and returns the same LiveRoomResult type from a different
     * path.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/joinroom.php")
    e0<ApiResponse<LiveRoomResult>> liveJoinRoom(
        @Field("roomid") String roomid,
        @Field("streams_id") String streams_id,
        @Field("category") String category);

    @FormUrlEncoded
    @POST("https://api.app.example/live/endbroadcast.php")
    e0<ApiResponse<LiveDetailResult>> liveEnd(// 直播结束
        @Field("roomid") String roomid,
        @Field("streams_id") String streams_id);

    @FormUrlEncoded
    @POST("https://api.app.example/live/sessiondata.php")
    e0<ApiResponse<LiveRoomResult>> liveData(
        @Field("roomid") String roomid,
        @Field("streams_id") String streams_id,
        @Field("category") String category);

    /**
     * The wire key here is stream_id, not the streams_id used by joinroom and sessiondata. The
     * ban_speak value is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/ban_speak.php")
    e0<ApiResponse<BasicResult>> liveBlackUsers(// 禁言
        @Field("voice_id") String voice_id,
        @Field("stream_id") String stream_id,
        @Field("ban_speak") int ban_speak,
        @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/freeze_action.php")
    e0<ApiResponse<BasicResult>> freezeAction(
        @Field("userid") String userid,
        @Field("scene") int scene,
        @Field("roomid") String roomid);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/unfreeze_action.php")
    e0<ApiResponse<BasicResult>> unFreezeAction(
        @Field("userid") String userid,
        @Field("roomid") String roomid);

    /**
     * Same keys as freezeAction plus s.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/freeze_user.php")
    e0<ApiResponse<BasicResult>> freezeUser(// 封号
        @Field("userid") String userid,
        @Field("scene") int scene,
        @Field("roomid") String roomid,
        @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/unfreeze_user.php")
    e0<ApiResponse<BasicResult>> unFreezeUser(// 解封
        @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.app.example/live/live_voice_room.php")
    e0<ApiResponse<BasicResult>> liveJoinVoiceRoom(
        @Field("live_category") String live_category,
        @Field("live_userid") String live_userid,
        @Field("userid") String userid,
        @Field("location") int location,
        @Field("is_video_voice") int is_video_voice);

    @FormUrlEncoded
    @POST("https://api.app.example/live/video_room.php")
    e0<ApiResponse<ChatMessageResult>> liveJoinVideoRoom(
        @Field("live_category") String live_category,
        @Field("live_userid") String live_userid,
        @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.app.example/live/toggle.php")
    e0<ApiResponse<BasicResult>> liveToggle(
        @Field("voice_id") String voice_id,
        @Field("stream_id") String stream_id,
        @Field("isaudio") String isaudio,
        @Field("isvideo") String isvideo,
        @Field("s") String s);

    /**
     * Ten positional fields, with location before channelid. Any change here must match every
     * caller's argument order.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/add_voice.php")
    e0<ApiResponse<BasicResult>> addVoice(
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
     * This posts to the same path as addVoice but sends no is_video_voice, isaudio or isvideo keys
     * at all, rather than zeros. It also takes channelid before location, the reverse of
     * addVoice's order.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/add_voice.php")
    e0<ApiResponse<BasicResult>> addVoice1(
        @Field("live_category") String live_category,
        @Field("channelid") String channelid,
        @Field("location") int location,
        @Field("live_userid") String live_userid,
        @Field("userid") String userid,
        @Field("voice_id") String voice_id,
        @Field("sign") String sign);


    @FormUrlEncoded
    @POST("https://api.app.example/live/cancel_video.php")
    e0<ApiResponse<BasicResult>> cancelVideo(
        @Field("live_userid") String live_userid,
        @Field("is_video_voice") int is_video_voice,
        @Field("userid") String userid,
        @Field("cancel") int cancel);

    /**
     * uid is an int sent alongside the String userid. The two are separate keys and must not be
     * swapped.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/save_voice.php")
    e0<ApiResponse<BasicResult>> saveVoice(
        @Field("live_category") String live_category,
        @Field("channelid") String channelid,
        @Field("live_userid") String live_userid,
        @Field("userid") String userid,
        @Field("streams_id") String streams_id,
        @Field("uid") int uid,
        @Field("is_video_voice") int is_video_voice,
        @Field("sign") String sign);

    /**
     * Both image parts are unnamed MultipartBody.Part values whose names come from the parts
     * themselves. The text parts are RequestBody values named in the annotations.
     */
    @Multipart
    @POST("https://api.app.example/live/realnameauth.php")
    e0<ApiResponse<BasicResult>> realnameauth(
        @Part("truename") RequestBody truename,
        @Part("idnumber") RequestBody idnumber,
        @Part MultipartBody.Part image1,
        @Part MultipartBody.Part image);

    @Multipart
    @POST("https://api.app.example/blogs/upload.php")
    e0<ApiResponse<Map<String, String>>> imageUple(
        @Part MultipartBody.Part image);

    /**
     * The content key is filled from the json argument. timestamp is a String here.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/chatroom/send.php")
    e0<ApiResponse<ChatMessageResult>> roomsend(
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
    e0<ApiResponse<ChatMessageResult>> liveRoomMessage(
        @Field("roomid") String roomid,
        @Field("content") String content,
        @Field("timestamp") String timestamp,
        @Field("danmu") int danmu,
        @Field("s") String s);

    /**
     * 获取聊天室初始化信息
     */
    @GET("https://api.app.example/chatroom/init.php")
    e0<ApiResponse<ChatRequest>> chatroomGit(
        @Query("roomid") String roomid,
        @Query("timestamp") String timestamp,
        @Query("s") String s);


    /**
     * This returns the same ChatRequest type as chatroomGit but takes only a userid query.
     */
    @GET("https://api.app.example/chatrequest.php")
    e0<ApiResponse<ChatRequest>> chatrequest(
        @Query("userid") String userid);

    /**
     * 聊天室列表
     */
    @GET("https://api.app.example/chatroom/rooms.php")
    e0<ApiResponse<ChatRoomList>> rooms();

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("https://api.app.example/report.php")
    e0<ApiResponse<BasicResult>> report(
        @Field("userid") String userid,
        @Field("type") int type);

    @FormUrlEncoded
    @POST("https://api.app.example/live/onlineusers.php")
    e0<ApiResponse<OnlineUserList>> onLineuser(
        @Field("offset") int offset,
        @Field("limit") int limit,
        @Field("roomid") String roomid,
        @Field("streams_id") String streams_id);


    /**
     * The path is connect.php, and limit comes before offset, the reverse of most paging calls
     * here.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/connect.php")

    e0<ApiResponse<LiveUserList>> cancelVideoConnect(
        @Field("limit") int limit,
        @Field("offset") int offset);



    /**
     * The live variant keys the seat by stream_id. clubLocationLock keys it by roomid; both take
     * location and is_lock as ints.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/live/location_lock.php")
    e0<ApiResponse<BasicResult>> location_lock(
        @Field("stream_id") String stream_id,
        @Field("location") int location,
        @Field("is_lock") int is_lock,
        @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.app.example/live/upjoinroom.php")
    e0<ApiResponse<BasicResult>> upjoinroom(
        @Field("uid") int uid,
        @Field("streams_id") String streams_id);




    // -------------------------------------- 排行榜 ----------------------------------


    @FormUrlEncoded
    @POST("https://api.app.example/live/roomrank.php")
    e0<ApiResponse<LiveUserList>> liveroomRank(
        @Field("type") String type,
        @Field("offset") int offset,
        @Field("limit") int limit,
        @Field("stream_id") String stream_id,
        @Field("userid") String userid,
        @Field("isroom") int isroom);

    /**
     * scene is a String here, whereas freezeAction and freezeUser send it as an int.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/securitymenu.php")
    e0<ApiResponse<SecurityMenu>> securitymenu(
        @Field("roomid") String roomid,
        @Field("userid") String userid,
        @Field("scene") String scene);




    // -------------------------------------- 其他 ----------------------------------


    @GET("https://api.app.example/fullscreen/say_hello.php")
    e0<ApiResponse<SayHelloInfo>> say_hello();

    /**
     * The streams_id key comes from the streamsId parameter.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/kickout_voice.php")
    e0<ApiResponse<BasicResult>> kickout_voice(
        // 当前房间id
        @Field("roomid") String roomid,
        @Field("voice_id") String voice_id,
        @Field("channelid") String channelid,
        @Field("streams_id") String streamsId,
        @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/warning.php")
    e0<ApiResponse<BasicResult>> warning(
        // 直播间id
        @Field("streams_id") String streams_id,
        // 当前房间id
        @Field("roomid") String roomid,
        @Field("userid") String userid,
        // 警告信息
        @Field("message") String message,
        @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/del.php")
    e0<ApiResponse<BasicResult>> del(
        @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/disabled.php")
    e0<ApiResponse<BasicResult>> disabled(
        @Field("streams_id") String streams_id,
        @Field("roomid") String roomid,
        @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/shut_down.php")
    e0<ApiResponse<BasicResult>> shut_down(
        // 直播间id
        @Field("streams_id") String streams_id,
        // 当前房间id
        @Field("roomid") String roomid,
        @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/kickout.php")
    e0<ApiResponse<BasicResult>> kickout(
        // 当前房间id
        @Field("roomid") String roomid,
        @Field("streams_id") String streams_id,
        @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.app.example/followlist.php")
    e0<ApiResponse<List<FollowUser>>> followlist(
        @Field("offset") int offset,
        @Field("limit") int limit);

    /**
     * lasttime is an int, and keyword goes first.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/funs.php")
    e0<ApiResponse<List<FunsUser>>> funs(
        @Field("keyword") String keyword,
        @Field("offset") int offset,
        @Field("limit") int limit,
        @Field("lasttime") int lasttime);

    /**
     * blogsuser posts to the same blogs.php path and only adds a userid key between tab and
     * offset.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/blogs.php")
    e0<ApiResponse<BlogList>> blogs(
        @Field("tab") String tab,
        @Field("offset") int offset,
        @Field("limit") int limit);

    // 个人动态列表
    @FormUrlEncoded
    @POST("https://api.app.example/blogs.php")
    e0<ApiResponse<BlogList>> blogsuser(
        @Field("tab") String tab,
        @Field("userid") String userid,
        @Field("offset") int offset,
        @Field("limit") int limit);

    @FormUrlEncoded
    @POST("https://api.app.example/blogs/praise.php")
    e0<ApiResponse<BasicResult>> blogspraise(
        @Field("blogid") String blogid);

    /**
     * This path has no .php suffix, unlike most others on this host.
     */
    @GET("https://api.app.example/blogs/new_blogs")
    e0<ApiResponse<NewBlogList>> newBlogs();

    @FormUrlEncoded
    @POST("https://api.app.example/blogs/detail.php")
    e0<ApiResponse<BlogDetail>> blogsDetail(
        @Field("blogid") String blogid);

    /**
     * Unlocking returns the full BlogDetail, the same type as blogsDetail.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/blogs/unlock.php")
    e0<ApiResponse<BlogDetail>> unlock(// 动态解锁
        @Field("blogid") String blogid);

    @FormUrlEncoded
    @POST("https://api.app.example/blogs/delete.php")
    e0<ApiResponse<BasicResult>> delete(// 删除
        @Field("blogid") String blogid);


    @FormUrlEncoded
    @POST("https://api.app.example/blogs/comments.php")
    e0<ApiResponse<List<BlogCommentInfo>>> comments(// 评论
        @Field("blogid") String blogid,
        @Field("offset") int offset,
        @Field("limit") int limit);

    @FormUrlEncoded
    @POST("https://api.app.example/blogs/add_comments.php")
    e0<ApiResponse<BasicResult>> add_comments(// 添加评论
        @Field("blogid") String blogid,
        @Field("replyto_id") String replyto_id,
        @Field("content") String content);

    /**
     * pictures is one String, and locked is sent as an int.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/blogs/add.php")
    e0<ApiResponse<BasicResult>> blogsAdd(//  发布动态
        @Field("description") String description,
        @Field("pictures") String pictures,
        @Field("video_url") String video_url,
        @Field("locked") int locked);

    @FormUrlEncoded
    @POST("https://api.app.example/blogs/new_comments.php")
    e0<ApiResponse<List<BlogComment>>> blogsNews(// 有未读评论
        @Field("offset") int offset,
        @Field("limit") int limit);

    /**
     * The value sent as blog_id comes from the parameter as named. This key has an underscore,
     * unlike the blogid key the other blog endpoints use.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/blogs/send_flowers")
    e0<ApiResponse<Object>> blogsSend(// 动态送花
        @Field("blog_id") String offset);

    /**
     * fullscreen returns ErrorDialogInfo, while fullscreen_dynamic at a different path returns
     * FullscreenInfo.
     */
    @GET("https://api.app.example/fullscreen/avatar_not.php")
    e0<ApiResponse<ErrorDialogInfo>> fullscreen();

    @GET("https://api.app.example/fullscreen.php")
    e0<ApiResponse<FullscreenInfo>> fullscreen_dynamic();

    /**
     * This keys by roomid where location_lock uses stream_id.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/location_lock.php")
    e0<ApiResponse<BasicResult>> clubLocationLock(
        @Field("roomid") String roomid,
        @Field("location") int location,
        @Field("is_lock") int is_lock,
        @Field("s") String s);

    /**
     * userids is a single String field, so several ids must be packed by the caller.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/kick_club.php")
    e0<ApiResponse<BasicResult>> clubKickClub(
        // 当前房间id
        @Field("roomid") String roomid,
        @Field("userids") String userids);

    /**
     * This path has no .php suffix either. The connect_type key is the same one connect_ask uses.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/cancel_ask")
    e0<ApiResponse<BasicResult>> clubCanaskClub(
        // 当前房间id
        @Field("roomid") String roomid,
        @Field("connect_type") String connect_type);

    @FormUrlEncoded
    @POST("https://api.app.example/delfuns.php")
    e0<ApiResponse<BasicResult>> delfuns(
        @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.app.example/delfollow.php")
    e0<ApiResponse<BasicResult>> delfollow(
        @Field("userid") String userid);

    /**
     * The result is a map of String to Integer, unlike the other follow calls, which return
     * BasicResult.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/addfollow.php")
    e0<ApiResponse<Map<String, Integer>>> addfollow(
        @Field("userid") String userid,
        @Field("roomid") String roomid);

    @FormUrlEncoded
    @POST("https://api.app.example/club/connect_applys.php")
    e0<ApiResponse<List<ClubConnectApply>>> applys(
        // 当前房间id
        @Field("roomid") String str);

    @FormUrlEncoded
    @POST("https://api.app.example/club/view_invite.php")
    e0<ApiResponse<ClubInvitationInfo>> inviteinfo(
        @Field("invite_id") String invite_id);

    @FormUrlEncoded
    @POST("https://api.app.example/club.php")
    e0<ApiResponse<ChannelUser>> club(
        @Field("roomid") String roomid,
        @Field("timestamp") String timestamp,
        @Field("s") String s);

    @FormUrlEncoded
    @POST("https://api.app.example/club/get_club_info.php")
    e0<ApiResponse<ClubInfo>> clubInfo(
        @Field("roomid") String roomid);

    @FormUrlEncoded
    @POST("https://api.app.example/club/get_member_list.php")
    e0<ApiResponse<List<MsgUserInfo>>> clubInfoMember(
        @Field("roomid") String roomid);

    @FormUrlEncoded
    @POST("https://api.app.example/club/club_member_unbind.php")
    e0<ApiResponse<BasicResult>> member_unbind(// 踢出成员
        @Field("roomid") String roomid,
        @Field("userid") String userid);

    @GET("https://api.app.example/club/club_list.php")
    e0<ApiResponse<List<ClubListItem>>> club_list();

    @FormUrlEncoded
    @POST("https://api.app.example/club/active_users.php")
    e0<ApiResponse<List<MsgUserInfo>>> active_users(
        @Field("roomid") String roomid);

    @FormUrlEncoded
    @POST("https://api.app.example/club/view_notice.php")
    e0<ApiResponse<ClubNotice>> view_notice(
        @Field("roomid") String roomid);

    /**
     * The title part comes from the roomname argument, and descript carries the notice text.
     * updateNoticei posts to the same path and only adds an image part.
     */
    @Multipart
    @POST("https://api.app.example/club/update_notice.php")
    e0<ApiResponse<BasicResult>> updateNoticem(
        @Part("roomid") RequestBody roomid,
        @Part("title") RequestBody roomname,
        // 通知内容
        @Part("descript") RequestBody notice);

    /**
     * Same path and parts as updateNoticem, plus one unnamed image part.
     */
    @Multipart
    @POST("https://api.app.example/club/update_notice.php")
    e0<ApiResponse<BasicResult>> updateNoticei(// 修改公会通知
        @Part("roomid") RequestBody roomid,
        @Part("title") RequestBody roomname,
        @Part("descript") RequestBody notice,
        @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST("https://api.app.example/club/club_member_ban.php")
    e0<ApiResponse<BasicResult>> club_member_ban(// 禁言成员
        @Field("roomid") String roomid,
        @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.app.example/club/quit_club.php")
    e0<ApiResponse<BasicResult>> clubquit_club(
        @Field("roomid") String roomid);

    @FormUrlEncoded
    @POST("https://api.app.example/club/quit_club2.php")
    e0<ApiResponse<BasicResult>> quit_club2(
        @Field("roomid") String roomid);

    /**
     * This is the form-encoded variant with a name only. clubCreate2 posts to the same path as
     * multipart, with an unnamed image part.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/create_club.php")
    e0<ApiResponse<ClubCreateResult>> clubCreate(// 创建公会
        @Field("room_name") String room_name);

    @Multipart
    @POST("https://api.app.example/club/create_club.php")
    e0<ApiResponse<ClubCreateResult>> clubCreate2(// 创建公会
        @Part("room_name") RequestBody room_name,
        @Part MultipartBody.Part imge);

    @FormUrlEncoded
    @POST("https://api.app.example/club/choose_club.php")
    e0<ApiResponse<InviteChoice>> choose_club(
        @Field("inviteid") String inviteid,
        @Field("status") String status);

    @FormUrlEncoded
    @POST("https://api.app.example/club/get_party.php")
    e0<ApiResponse<ClubParty>> getParty(
        @Field("roomid") String str);

    /**
     * Here location is a String, whereas the live voice endpoints send it as an int.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/connect_ask.php")
    e0<ApiResponse<BasicResult>> connect_ask(
        @Field("roomid") String roomid,
        @Field("connect_type") String connect_type,
        @Field("location") String location);

    /**
     * Same fields as connect_ask, but the response is ClubConnectInfo rather than BasicResult.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/club_connect.php")
    e0<ApiResponse<ClubConnectInfo>> clubConnect(
        @Field("roomid") String roomid,
        @Field("connect_type") String connect_type,
        @Field("location") String location);

    @FormUrlEncoded
    @POST("https://api.app.example/club/club_disconnect.php")
    e0<ApiResponse<BasicResult>> clubDisconnect(
        @Field("roomid") String roomid,
        @Field("connect_id") String connect_id);

    /**
     * The userid key comes from the user_id parameter.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/deal_ask.php")
    e0<ApiResponse<BasicResult>> dealAsk(
        @Field("roomid") String roomid,
        @Field("connect_type") String connect_type,
        @Field("userid") String user_id,
        @Field("deal") String deal);

    @FormUrlEncoded
    @POST("https://api.app.example/club/club_session_data.php")
    e0<ApiResponse<ClubSessionData>> clubSddion(
        @Field("roomid") String roomid);

    @FormUrlEncoded
    @POST("https://api.app.example/club/club_send.php")
    e0<ApiResponse<ClubMessageResult>> clubSend(
        @Field("roomid") String roomid,
        @Field("content") String content,
        @Field("timestamp") String timestamp,
        @Field("danmu") int danmu,
        @Field("forcepushlist") String forcepushlist,
        @Field("s") String s);

    /**
     * The keys audio_status and vedio_status are sent exactly as spelled here. Renaming either
     * annotation changes the key the server receives.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/av_on_off.php")
    e0<ApiResponse<BasicResult>> avoff(
        @Field("roomid") String roomid,
        @Field("connect_id") String connect_id,
        @Field("audio_status") String audio_status,
        @Field("vedio_status") String vedio_status);


    /**
     * Here too limit precedes offset, the reverse of liveroomRank's order.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/club_rank.php")
    e0<ApiResponse<LiveUserList>> clubRank(
        @Field("roomid") String roomid,
        @Field("rank_type") String rank_type,
        @Field("limit") int limit,
        @Field("offset") int offset);

    @FormUrlEncoded
    @POST("https://api.app.example/club/update_club.php")
    e0<ApiResponse<BasicResult>> clubUpdate(
        @Field("roomid") String roomid,
        @Field("room_name") String room_name,
        @Field("notice") String notice);

    /**
     * This overload shares its name and path with the form version above. Java picks between them
     * by argument types: RequestBody plus a part selects this multipart form, and three Strings
     * select the form-encoded one.
     */
    @Multipart
    @POST("https://api.app.example/club/update_club.php")
    e0<ApiResponse<BasicResult>> clubUpdate(
        @Part("roomid") RequestBody roomid,
        @Part MultipartBody.Part bg_image);


    /**
     * userids is again a single String, as in clubKickClub.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/club/invite_club.php")
    e0<ApiResponse<BasicResult>> inviteClub(
        @Field("roomid") String roomid,
        @Field("userids") String userids);

    @FormUrlEncoded
    @POST("https://api.app.example/club/disband_club.php")
    e0<ApiResponse<BasicResult>> disbandClub(
        @Field("roomid") String roomid);

    @FormUrlEncoded
    @POST("https://api.app.example/club/invite_list.php")
    e0<ApiResponse<ClubInviteList>> inviteList(
        @Field("roomid") String roomid);

    @FormUrlEncoded
    @POST("https://api.app.example/blocked.php")
    e0<ApiResponse<BasicResult>> blocked(
        @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.app.example/unblock.php")
    e0<ApiResponse<BasicResult>> unblocked(
        @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://api.app.example/securitystaff/add.php")
    e0<ApiResponse<BasicResult>> liveAddSm(// 添加安全员
        @Field("userid") String userid);

    @GET("https://api.app.example/securitystaff.php")
    e0<ApiResponse<LiveUserList>> liveGetSm();// 安全员列表

    /**
     * Two current-room identifiers are sent so that recommendations can be based on the room being
     * watched.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/liveroomrecommend.php")
    e0<ApiResponse<LiveRoomRecommend>> live_get(// 获取推荐直播间
        @Field("roomid") String roomid,// 当前房间id
        @Field("streams_id") String streams_id);// 当前直播id

    /**
     * All four values, including offset and limit, are Strings here, so callers format the numbers
     * themselves.
     */
    @FormUrlEncoded
    @POST("https://api.app.example/livelist.php")
    e0<ApiResponse<LiveListItem>> liveList(
        @Field("tab") String tab,
        @Field("offset") String offset,
        @Field("limit") String limit,
        @Field("timestamp") String timestamp);
}
