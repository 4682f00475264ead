/*
 * Declares the Retrofit endpoints for chat rooms, private chat, clubs, blog posts, security staff
 * actions, reports, face checks and search, each returning an RxJava Single that wraps an
 * ApiResponse. Every annotation holds an absolute URL, which Retrofit uses as it is instead of
 * resolving it against a base URL. FormUrlEncoded methods send their Field arguments as a form
 * body, Multipart methods send Part arguments, and GET methods append Query arguments to the URL.
 * The interface keeps no state, and a request only goes out once a caller subscribes to the
 * returned Single. Several pairs share one URL and differ only in encoding or in extra fields.
 */
package app.api;

import com.dalretec.modellib.data.model.BlogBannerInfo;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.FaceSignInfo;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.GreetHelloResult;
import com.dalretec.modellib.data.model.GreetResult;
import com.dalretec.modellib.data.model.LeaveRecommendInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.P2pNoticeEntity;
import com.dalretec.modellib.data.model.RecentTopResult;
import com.dalretec.modellib.data.model.SearchResult;
import com.dalretec.modellib.data.model.TopicInfo;
import com.dalretec.modellib.data.model.TopicMoreInfo;
import com.dalretec.modellib.data.model.UserManagerMenuInfo;
import com.dalretec.modellib.data.model.UserVideoEntity;
import com.dalretec.modellib.data.model.WebAdInfo;
import com.dalretec.modellib.data.model.avclub.ClubInviteOptionInfo;
import com.dalretec.modellib.data.model.avclub.ClubNoticeInfo;
import com.dalretec.modellib.data.model.avclub.ClubSessionData;
import com.dalretec.modellib.data.model.club.ClubApplyResult;
import com.dalretec.modellib.data.model.club.ClubCreateInfo;
import com.dalretec.modellib.data.model.club.ClubInfo;
import com.dalretec.modellib.data.model.club.ClubInitInfo;
import com.dalretec.modellib.data.model.club.ClubInviteDetailInfo;
import com.dalretec.modellib.data.model.club.ClubListInfo;
import com.dalretec.modellib.data.model.club.ClubSendMsgResult;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.dynamic.BlogNewFocusInfo;
import com.dalretec.modellib.data.model.dynamic.BlogNewsInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicDetailModel;
import com.dalretec.modellib.data.model.dynamic.DynamicResult;
import com.dalretec.modellib.data.model.live.LiveOnlineResult;
import com.dalretec.modellib.data.model.live.LiveRankResult;
import com.dalretec.modellib.data.model.msg.SendMsgResult;

import app.core.model.data.entity.club.ClubConnectApply;

import response.ApiResponse;
import response.CommonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Single;

/**
 * 附近、动态、公会、聊天室等接口
 */
public interface NearbyService {

    /**
     * 聊天室列表
     */
    @GET("https://app.example/nearby/chatroom/rooms.php")
    Single<ApiResponse<RecentTopResult>> getChatRooms();

    /**
     * 私聊发送消息
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/chatrequest/send.php")
    Single<ApiResponse<SendMsgResult>> sendChatMessage(@Field("userid") String userId, @Field("content") String content, @Field("timestamp") String timestamp, @Field("sign") String sign, @Field("msgtype") String msgtype, @Field("type") int type);

    /**
     * 初始化聊天室
     */
    @GET("https://app.example/nearby/chatroom/init.php")
    Single<ApiResponse<ChatRequest>> initChatRoom(@Query("roomid") String roomid, @Query("timestamp") String timestamp, @Query("s") String s);

    /**
     * 聊天室发送消息
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/chatroom/send.php")
    Single<ApiResponse<SendMsgResult>> sendRoomMessage(@Field("roomid") String roomid, @Field("content") String content, @Field("timestamp") String timestamp, @Field("danmu") int danmu, @Field("forcepushlist") String forcepushlist, @Field("s") String s);

    /**
     * 获取私聊请求信息
     */
    @GET("https://app.example/nearby/chatrequest.php")
    Single<ApiResponse<ChatRequest>> getChatRequest(@Query("userid") String userId);

    /**
     * 公会初始化
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/club.php")
    Single<ApiResponse<ClubInitInfo>> getClubInit(@Field("roomid") String roomid, @Field("timestamp") String timestamp, @Field("s") String s);

    /**
     * 实名认证
     */
    @Multipart
    @POST("https://app.example/nearby/live/realnameauth.php")
    Single<ApiResponse<CommonResult>> realNameAuth(@Part("truename") RequestBody truename,
                                                 @Part("idnumber") RequestBody idnumber,
                                                 @Part MultipartBody.Part front_img,
                                                 @Part MultipartBody.Part back_img);
    /**
     * 获取直播间排行榜信息
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/live/roomrank.php")
    Single<ApiResponse<LiveRankResult>> getRoomRank (@Field("type") String type, @Field("offset") int offset, @Field("limit") int limit, @Field("stream_id") String stream_id, @Field("userid") String userid,@Field("isroom") int isroom);

    /**
     * 获取连麦榜单
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/live/connect.php")
    Single<ApiResponse<LiveRankResult>> getLiveConnectRank (@Field("limit") int limit, @Field("offset") int offset);

    /**
     * 直播间连麦
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/live/add_voice.php")
    Single<ApiResponse<CommonResult>> addVoice(@Field("live_category") String live_category, @Field("location") int location, @Field("channelid") String channelid, @Field("live_userid") String live_userid, @Field("userid") String userid, @Field("voice_id") String voice_id, @Field("is_video_voice") int is_video_voice,@Field("isaudio") int isaudio,@Field("isvideo") int isvideo,@Field("sign")String sign);

    /**
     * 直播间在线列表
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/live/onlineusers.php")
    Single<ApiResponse<LiveOnlineResult>> getOnlineUsers(@Field("offset") int offset, @Field("limit") int limit, @Field("roomid") String roomid,@Field("streams_id") String streams_id);

    /**
     * 处理公会邀请
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/choose_club.php")
    Single<ApiResponse<ClubInviteOptionInfo>> chooseClubInvite(
            @Field("inviteid") String invite_id,
            @Field("status") String status);

    /**
     * 保镖列表
     */
    @GET("https://app.example/nearby/securitystaff.php")
    Single<ApiResponse<LiveRankResult>> getSecurityStaff();

    /**
     * 获取全屏广告
     */
    @GET("https://app.example/nearby/fullscreen.php")
    Single<ApiResponse<WebAdInfo>> getFullscreenAd();

    /**
     * 退出公会
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/quit_club.php")
    Single<ApiResponse<CommonResult>> leaveClub(@Field("roomid") String roomid);

    /**
     * 公会聊天发送消息
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/club_send.php")
    Single<ApiResponse<ClubSendMsgResult>> sendClubMessage(@Field("roomid") String roomid, @Field("content") String content, @Field("timestamp") String timestamp,
                                                         @Field("danmu") int danmu, @Field("forcepushlist") String forcepushlist, @Field("s") String s);

    /**
     * 拉黑用户
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/blocked.php")
    Single<ApiResponse<CommonResult>> blockUser(@Field("userid") String userid);

    /**
     * 解除拉黑
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/unblock.php")
    Single<ApiResponse<CommonResult>> unblockUser(@Field("userid") String userid);

    ///////////////////////////////////////////////////////////////////////////
    // // 公会api
    ///////////////////////////////////////////////////////////////////////////
    /**邀请加入公会列表*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/invite_list.php")
    Single<ApiResponse<ClubApplyResult>> clubInviteList(@Field("roomid") String roomid);

    /**撤销申请*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/cancel_ask")
    Single<ApiResponse<CommonResult>> clubCancelAsk(@Field("roomid") String roomid, @Field("connect_type") String connect_type);

    /**连麦申请列表*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/connect_applys.php")
    Single<ApiResponse<List<ClubConnectApply>>> getClubConnectApplys(@Field("roomid") String roomid);

    ///////////////////////////////////////////////////////
    // // 圈子api
    ///////////////////////////////////////////////////////
    /**
     * 动态列表，带自定义话题
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/blogs.php")
    Single<ApiResponse<DynamicResult>> getBlogs(@Field("tab") String s, @Field("offset") int offset, @Field("limit") int limit, @Field("custom_id") String custom_id);

    /**
     * 动态列表
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/blogs.php")
    Single<ApiResponse<DynamicResult>> getBlogPage(@Field("tab") String s, @Field("offset") int offset, @Field("limit") int limit);

    /**动态点赞*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/blogs/praise.php")
    Single<ApiResponse<CommonResult>> praiseBlog(@Field("blogid") String blogid);

    /**动态评论*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/blogs/add_comments.php")
    Single<ApiResponse<CommonResult>> addComment(@Field("blogid") String blogid, @Field("replyto_id") String replyto_id, @Field("content") String content);

    /**发布动态内容*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/blogs/add.php")
    Single<ApiResponse<CommonResult>> addBlog(@Field("description") String description,
                                            @Field("pictures") String pictures,
                                            @Field("video_url") String video_url,
                                            @Field("locked") int locked);

    /**圈子动态详情*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/blogs/detail.php")
    Single<ApiResponse<DynamicDetailModel>> getBlogDetail(@Field("blogid") String blogid);

    /**动态解锁*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/blogs/unlock.php")
    Single<ApiResponse<DynamicDetailModel>> unlockBlog(@Field("blogid") String blogid);

    /**删除动态*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/blogs/delete.php")
    Single<ApiResponse<CommonResult>> deleteBlog(@Field("blogid") String blogid);

    /**
     * 圈子新动态
     */
    @GET("https://app.example/nearby/blogs/new_blogs")
    Single<ApiResponse<BlogNewFocusInfo>> getNewBlogs();

    /**
     * 圈子总的评论消息
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/blogs/new_comments.php")
    Single<ApiResponse<List<BlogNewsInfo>>> getNewComments(@Field("offset") int offset, @Field("limit") int limit);

    /**
     * 动态广告位接口
     */
    @GET("https://app.example/nearby/blogs/blogs_banner")
    Single<ApiResponse<List<BlogBannerInfo>>> getBlogBanners();

    /**
     * 圈子话题位接口 tab
     */
    @GET("https://app.example/nearby/blogs/custom_tab")
    Single<ApiResponse<List<TopicInfo>>> getBlogTabs();

    /**
     * 圈子话题位更多接口 tab
     */
    @GET("https://app.example/nearby/blogs/more_custom_tab")
    Single<ApiResponse<TopicMoreInfo>> getMoreBlogTabs();

    /*圈子评论列表*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/blogs/comments.php")
    Single<ApiResponse<List<BlogCommentInfo>>> getBlogComments(@Field("blogid") String blogid, @Field("offset") int offest, @Field("limit") int limit);

    ///////////////////////////////////////////////////////
    // // 公会 api
    ///////////////////////////////////////////////////////
    /**查看通知*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/view_notice.php")
    Single<ApiResponse<ClubNoticeInfo>> getClubNotice(@Field("roomid") String roomid);

    /**公会成员列表*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/get_member_list.php")
    Single<ApiResponse<List<MsgUserInfo>>> getClubMembers(@Field("roomid") String roomid);

    /**踢人*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/kick_club.php")
    Single<ApiResponse<CommonResult>> kickClubMembers(@Field("roomid") String roomid, @Field("userids") String userids);

    /**公会活跃用户*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/active_users.php")
    Single<ApiResponse<List<MsgUserInfo>>> getActiveUsers(@Field("roomid") String roomid);
    /**邀请入公会*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/invite_club.php")
    Single<ApiResponse<CommonResult>> inviteToClub(@Field("roomid") String roomid, @Field("userids") String userids);

    ///////////////////////////////////////////////////////
    // // 举报 api
    ///////////////////////////////////////////////////////
    /*举报*/
    @Multipart
    @POST("https://app.example/nearby/report.php")
    Single<ApiResponse<CommonResult>> reportUser(@Part("userid") RequestBody userid,
                                               @Part("type") RequestBody type,
                                               @Part("content") RequestBody content,
                                               @Part MultipartBody.Part pictures
    );

    //获取人脸识别三方signature
    @GET("https://app.example/user/face_detection/sign")
    Single<ApiResponse<FaceSignInfo>> getFaceSignInfo();

    /**
     * 人脸识别登录接口
     */
    @GET("https://app.example/user/face_detection/login_face_verify")
    Single<ApiResponse<Object>> faceVerifyLogin(@Query("img_url_a") String img_url_a);

    /**
     * 上传更新人脸三方图片
     */
    @Multipart
    @POST("https://app.example/user/face_detection/update_img")
    Single<ApiResponse<Map<String, String>>> updateFaceImage(
            @Part MultipartBody.Part file,
            @Part("type") RequestBody type);

    /**
     * 推荐用户
     */
    @GET("https://app.example/user/viewinfo/leave_app_recommend")
    Single<ApiResponse<List<LeaveRecommendInfo>>> getLeaveRecommend();

    /*上传圈子文件*/
    @Multipart
    @POST("https://app.example/nearby/blogs/upload.php")
    Single<ApiResponse<Map<String, String>>> uploadBlogImage(@Part MultipartBody.Part file);

    /**
     * 搭讪用户
     */
    @FormUrlEncoded
    @POST("https://app.example/user/accost.php")
    Single<ApiResponse<Object>> accostUser(@Field("userid") String userid,
                                         @Field("timestamp") String timestamp,
                                         @Field("sign") String sign);

    /**
     * 视频审核接口
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/video_review")
    Single<ApiResponse<List<UserVideoEntity>>> getVideoReview(@Field("offset") String offset,
                                                            @Field("limit") String limit,
                                                            @Field("tag") String tag);

    /**
     * Form POST to the club deal_ask endpoint. It takes the same roomid and connect_type fields
     * that clubCancelAsk sends, plus a userid and a deal value. All four are plain strings passed
     * through as given, so the caller must supply values the server accepts. Retrofit leaves any
     * Field whose argument is null out of the form body rather than sending it empty, so a null
     * deal would reach the server as a missing field. getClubConnectApplys, which takes the same
     * roomid, returns ClubConnectApply entries.
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/deal_ask.php")
    Single<ApiResponse<CommonResult>> dealClubAsk(@Field("roomid") String roomid,
                                                @Field("connect_type") String connect_type,
                                                @Field("userid") String userid,
                                                @Field("deal") String deal);

    /**
     * 修改公会
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/update_club.php")
    Single<ApiResponse<CommonResult>> updateClub(@Field("roomid") String roomid,
                                               @Field("room_name") String room_name,
                                               @Field("notice") String notice
    );

    /*修改公会,带图片*/
    @Multipart
    @POST("https://app.example/nearby/club/update_club.php")
    Single<ApiResponse<CommonResult>> updateClubWithImage(@Part("roomid") RequestBody roomid,
                                                        @Part MultipartBody.Part avatar);

    /**修改公会公告*/
    @Multipart
    @POST("https://app.example/nearby/club/update_notice.php")
    Single<ApiResponse<CommonResult>> updateClubNotice(@Part("roomid") RequestBody roomid,
                                                     @Part("title") RequestBody title,
                                                     @Part("descript") RequestBody descript
    );

    /*修改公会公告,带图片*/
    @Multipart
    @POST("https://app.example/nearby/club/update_notice.php")
    Single<ApiResponse<CommonResult>> updateClubNoticeWithImage(@Part("roomid") RequestBody roomid,
                                                              @Part("title") RequestBody title,
                                                              @Part("descript") RequestBody descript,
                                                              @Part MultipartBody.Part image
    );

    ///////////////////////////////////////////////////////////////////////////
    // 安全官 api
    ///////////////////////////////////////////////////////////////////////////
    /**删除保镖*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/securitystaff/del.php")
    Single<ApiResponse<CommonResult>> deleteSecurityStaff(@Field("userid") String userid);

    /**冻结用户*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/securitystaff/freeze_user.php")
    Single<ApiResponse<CommonResult>> freezeUser(@Field("userid") String userid,
                                               @Field("scene") int scene,
                                               @Field("roomid") String roomid,
                                               @Field("s") String s);

    /**解冻用户*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/securitystaff/unfreeze_user.php")
    Single<ApiResponse<CommonResult>> unfreezeUser(@Field("userid") String userid);

    /**冻结操作*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/securitystaff/freeze_action.php")
    Single<ApiResponse<CommonResult>> securityStaffAction(@Field("userid") String userid,
                                                        @Field("scene") int scene,
                                                        @Field("roomid") String roomid);

    /**释放用户*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/securitystaff/unfreeze_action.php")
    Single<ApiResponse<CommonResult>> unfreezeAction(@Field("userid") String userid,
                                                   @Field("roomid") String roomid);

    //举报和拒聊菜单
    @FormUrlEncoded
    @POST("https://app.example/nearby/securitymenu.php")
    Single<ApiResponse<UserManagerMenuInfo>> getSecurityMenu(@Field("roomid") String roomid,
                                                    @Field("userid") String userid,
                                                    @Field("scene") String scene);

    /**拉群自定义公会名*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/create_club.php")
    Single<ApiResponse<ClubCreateInfo>> createClub(@Field("room_name") String room_name);

    /**
     * Multipart counterpart of createClub. It posts to the same create_club URL and returns the
     * same ClubCreateInfo, so callers can handle both results in the same way. room_name becomes a
     * part named room_name, carrying whatever content type the caller's RequestBody has. The
     * unnamed avatar parameter must be a ready-built MultipartBody.Part that already carries its
     * own form name and file name, because Retrofit rejects anything else for a Part without a
     * name. A null avatar is skipped, which leaves only the name part in the body.
     */
    @Multipart
    @POST("https://app.example/nearby/club/create_club.php")
    Single<ApiResponse<ClubCreateInfo>> createClubWithAvatar(@Part("room_name") RequestBody room_name,
                                                           @Part MultipartBody.Part avatar);

    /**
     * 公会列表
     */
    @GET("https://app.example/nearby/club/club_list.php")
    Single<ApiResponse<List<ClubListInfo>>> getClubList();

    /**
     * 获取公会信息
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/get_club_info.php")
    Single<ApiResponse<ClubInfo>> getClubInfo(@Field("roomid") String roomid);

    /**
     * 公会离开
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/quit_club2.php")
    Single<ApiResponse<CommonResult>> leaveClubV2(@Field("roomid") String roomid);

    /**解散公会*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/disband_club.php")
    Single<ApiResponse<CommonResult>> disbandClub(@Field("roomid") String roomid);

    /**
     * 公会邀请详情
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/view_invite.php")
    Single<ApiResponse<ClubInviteDetailInfo>> getInviteDetail(@Field("invite_id") String invite_id);

    /**
     * Parameterless GET under the same fullscreen path as getFullscreenAd and sayHello. Because it
     * takes no arguments, every call sends an identical request. The response body is read as
     * ErrorDialogInfo rather than CommonResult.
     */
    @GET("https://app.example/nearby/fullscreen/avatar_not.php")
    Single<ApiResponse<ErrorDialogInfo>> getAvatarNotice();

    /**
     * Form POST that sends content with a single userids field, the same single-string shape that
     * kickClubMembers and inviteToClub use. Several ids must therefore be joined by the caller
     * into one string, in whatever format the server expects. timestamp and sign travel together,
     * as in sendChatMessage and accostUser, and scene goes through as a string. The reply is
     * parsed into GreetHelloResult, not SendMsgResult.
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/chatrequest/one_click_reply")
    Single<ApiResponse<GreetHelloResult>> oneClickReply(@Field("userids") String userids,
    @Field("content") String content,
    @Field("timestamp") String timestamp,
    @Field("sign") String sign,
    @Field("scene") String scene);

    /**
     * The key here is blog_id, with an underscore, unlike the blogid key used by praiseBlog,
     * addComment, getBlogDetail and the other blog calls. Renaming it to match them would change
     * the form field the server receives. The reply is typed as Object, so no model class
     * describes its data, and callers can rely only on the ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/blogs/send_flowers")
    Single<ApiResponse<Object>> sendFlowers(@Field("blog_id") String blog_id);


    /**
     * Form POST that names the other user in a field called toid, not the userid key most calls
     * here use, and puts the new text in remark_name. Both are strings. A null remark_name is
     * dropped from the form body by Retrofit rather than sent as an empty value. The reply is
     * untyped Object.
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/chatrequest/update_remark")
    Single<ApiResponse<Object>> updateRemark(@Field("toid") String toid, @Field("remark_name") String remark_name);

    /**
     * GET with no arguments that returns a list of P2pNoticeEntity from the chatrequest path.
     * deleteNotice below posts to the matching del_notice endpoint, also without arguments.
     * Neither of the two calls passes a notice id from the client.
     */
    @GET("https://app.example/nearby/chatrequest/get_notice.php")
    Single<ApiResponse<List<P2pNoticeEntity>>> getP2pNotices();

    /**
     * 自动发送的消息
     */
    @GET("https://app.example/nearby/chatrequest/auto_send_msg")
    Single<ApiResponse<List<String>>> getAutoSendMessages();

    /**
     * This POST carries no FormUrlEncoded annotation, because Retrofit rejects a form-encoded
     * method that declares no Field. With no parameters at all, Retrofit sends an empty request
     * body for this POST. No id is passed, so the client cannot choose which of the entries from
     * getP2pNotices the call applies to.
     */
    @POST("https://app.example/nearby/chatrequest/del_notice.php")
    Single<ApiResponse<Object>> deleteNotice();


    /**
     * Form POST that sends offset, tab and limit in that order. getBlogPage orders its arguments
     * tab, offset, limit, but here tab sits between the two ints. A call copied from getBlogPage
     * must therefore be reordered, and swapping offset and limit by mistake would still compile
     * because both are int. For example, getSearchTop(0, tab, 20) sends offset=0 and limit=20. The
     * reply is a bare list of Friend rather than a result object.
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/search/index_top.php")
    Single<ApiResponse<List<Friend>>> getSearchTop(@Field("offset") int offset, @Field("tab") String tab,
                                                 @Field("limit") int limit);


    /**
     * Form POST in which every filter is sent on every call: the int and float parameters cannot
     * be null, so all eight fields always appear in the body. timestamp is an int here, unlike the
     * String timestamp of the other calls. Unless a converter supplies its own string form,
     * Retrofit writes the floats with Float.toString, so a float's roughly seven significant
     * digits bound the coordinates. For example, a longitude of 116.397128 goes out as 116.39713.
     * The reply is a SearchResult, not the Friend list that getSearchTop returns.
     */
    @FormUrlEncoded
    @POST("https://app.example/nearby/search.php")
    Single<ApiResponse<SearchResult>> search(@Field("tab") String tab,
                                           @Field("gender") int gender,
                                           @Field("verified") int verified,
                                           @Field("longitude") float longitude,
                                           @Field("latitude") float latitude,
                                           @Field("offset") int offset,
                                           @Field("timestamp") int timestamp,
                                           @Field("limit") int limit
    );

    /**
     * 全屏打招呼
     */
    @GET("https://app.example/nearby/fullscreen/say_hello.php")
    Single<ApiResponse<GreetResult>> sayHello();

    /**公会会话数据*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/club_session_data.php")
    Single<ApiResponse<ClubSessionData>> getClubSessionData(@Field("roomid") String roomid);

    /**公会排行榜*/
    @FormUrlEncoded
    @POST("https://app.example/nearby/club/club_rank.php")
    Single<ApiResponse<LiveRankResult>> getClubRank(@Field("roomid") String roomid,
                                                  @Field("rank_type") String rank_type,
                                                  @Field("limit") int limit,
                                                  @Field("offset") int offset);
}
