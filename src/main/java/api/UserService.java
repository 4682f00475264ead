package api;

import com.dalretec.modellib.data.model.BannerInfo;
import com.dalretec.modellib.data.model.CallFacePop;
import com.dalretec.modellib.data.model.CallRecordEntity;
import com.dalretec.modellib.data.model.FastCheckResult;
import com.dalretec.modellib.data.model.FastTextBean;
import com.dalretec.modellib.data.model.FastVideoStartInfo;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.FullLanguge;
import com.dalretec.modellib.data.model.GuardCondition;
import com.dalretec.modellib.data.model.LabelEntity;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.data.model.MPhotoList;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.NoticeTask;
import com.dalretec.modellib.data.model.RandomBoxPrizeResult;
import com.dalretec.modellib.data.model.RedPacketDetailResult;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.data.model.RedpacketMoney;
import com.dalretec.modellib.data.model.UserExtInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserRecentInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.WeStatusEntity;
import com.dalretec.modellib.data.model.msg.RandomBoxCheckInfo;
import com.dalretec.modellib.data.model.sayhello.SetSayHelloInfo;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

import response.ApiResponse;
import response.CommonResult;

import okhttp3.MultipartBody;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * 用户业务接口
 */

public interface UserService {

    /**
     * 额外菜单
     */
    @GET("https://api.example/user/viewinfo/menu_extension")
    Single<ApiResponse<UserExtInfo>> getMenuExtension();

    /**
     * 按完整地址请求
     * @param url
     * @return
     */
    @GET
    Observable<CommonResult> getByUrl(@Url String url);

    /**
     * 获取速配数据
     */
    @GET("https://api.example/user/supei/get_new_index")
    Single<ApiResponse<FastCheckResult>> getSupeiIndex();

    /**
     * 参与速配
     */
    @GET("https://api.example/user/supei/supei.php")
    Single<ApiResponse<FastCheckResult>> joinSupei(@Query("supei_id") String supeiId);

    /**
     * 开始速配
     * 获取速配信息
     */
    @GET("https://api.example/user/supei/start_supei.php")
    Single<ApiResponse<FastVideoStartInfo>> startSupei(@Query("roomid") String roomid, @Query("cmd") String cmd,
                                                          @Query("supei_id") String supeiId);

    /**
     * 处理速配
     *
     * @param roomid
     * @param cmd
     * @param deal
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/supei/deal_supei")
    Single<ApiResponse<Map<String,String>>> dealSupei(@Field("roomid") String roomid, @Field("cmd") String cmd,
                                                     @Field("deal") String deal);

    /**
     * 退出速配
     *
     * @param roomid
     * @param cmd
     * @param quit
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/supei/quit_supei.php")
    Single<ApiResponse<CommonResult>> quitSupei(@Field("roomid") String roomid, @Field("cmd") String cmd,
                                                  @Field("quit") String quit);


    /**
     * 获取个人信息
     *
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/viewinfo.php")
    Single<ApiResponse<UserInfo>> getUserInfoInRoom(@Field("userid") String userid,
                                                      @Field("username") String username,
                                                      @Field("roomid") String roomid,
                                                      @Field("club_roomid") String club_roomid,
                                                      @Field("refer") String refer);

    /**
     * 获取个人信息
     *
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/viewinfo.php")
    Single<ApiResponse<UserInfo>> getUserInfo(@Field("userid") String userid, @Field("username") String username);

    /**
     * 清密
     *
     * @param offset
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/qingmi")
    Single<ApiResponse<List<UserRecentInfo>>> getRecentUsers(@Field("offset") String offset, @Field("limit") String limit);

    /**
     * 清密--清密删除
     *
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/qingmi/delete")
    Single<ApiResponse<CommonResult>> deleteQingmi(@Field("userid") String userid);

    /**
     * 获取banner
     *
     * @param pos
     * @return
     */
    @GET("https://api.example/user/banner.php")
    Single<ApiResponse<BannerInfo>> getBanner(@Query("pos") int pos);

    /**
     * 是否有新通知
     *
     * @return
     */
    @GET("https://api.example/user/user_call_log/notice_task")
    Single<ApiResponse<NoticeTask>> getNoticeTask();

    /**
     * 设置相册
     *
     * @param all_album
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/dating_album_photo/set.php")
    Single<ApiResponse<MPhotoList>> setAlbumPhotos(@Field("all_album") String all_album);

    /**
     * 添加红包
     *
     * @param roomid
     * @param goldnum
     * @param num
     * @param remark
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/putpackets.php")
    Single<ApiResponse<RedPacketInfo>> sendRedPacket(@Field("roomid") String roomid, @Field("goldnum") String goldnum,
                                                        @Field("num") String num, @Field("remark") String remark);

    /**
     * 上传错误日志
     *
     * @param files
     * @return
     */
    @Multipart
    @POST("https://api.example/user/upload/err_log.php")
    Single<ApiResponse<CommonResult>> uploadErrorLog(@Part MultipartBody.Part... files);

    /**
     * 上传图片/视频
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("https://api.example/user/upload/image_video.php")
    Single<ApiResponse<Map<String,String>>> uploadImageVideo(@Part MultipartBody.Part file);

    /**
     * 一键登录
     *
     * @param logintoken
     * @param devicetoken
     * @param device
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/quicklogin.php")
    Single<ApiResponse<LoginInfo>> quickLogin(@Field("logintoken") String logintoken, @Field("devicetoken") String devicetoken,
                                                 @Field("device") String device, @Field("sign") String sign);

    /**
     * 更新媒体文件
     *
     * @param video_pictures_url
     * @param image_video_url
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/update.php")
    Single<ApiResponse<UserUpdateResp>> updateMediaUrls(@Field("video_pictures_url") String video_pictures_url,
                                                           @Field("image_video_url") String image_video_url);

    /**
     * 更新资料：设置昵称
     *
     * @param nickname
     * @param birthday
     * @param gender
     * @param signtext
     * @param iconurl
     * @param devicetoken
     * @param invite
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/update.php")
    Single<ApiResponse<UserUpdateResp>> updateProfile(@Field("nickname") String nickname, @Field("birthday") String birthday,
                                      @Field("gender") Integer gender, @Field("signtext") String signtext,
                                      @Field("iconurl") String iconurl, @Field("devicetoken") String devicetoken,
                                      @Field("invite") String invite);

    /**
     * 更新资料：设置昵称及昵称状态
     *
     * @param nickname
     * @param birthday
     * @param gender
     * @param signtext
     * @param iconurl
     * @param devicetoken
     * @param invite
     * @param nickname_status
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/update.php")
    Single<ApiResponse<UserUpdateResp>> updateProfileWithNickname(@Field("nickname") String nickname, @Field("birthday") String birthday,
                                                                  @Field("gender") Integer gender, @Field("signtext") String signtext,
                                                                  @Field("iconurl") String iconurl, @Field("devicetoken") String devicetoken,
                                                                  @Field("invite") String invite, @Field("nickname_status") String nickname_status);

    /**
     * 更新职业、身高、体重
     *
     * @param profession
     * @param height
     * @param weight
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/update.php")
    Single<ApiResponse<UserUpdateResp>> updateBodyInfo(@Field("profession") String profession,
                                                                        @Field("height") String height,
                                                                        @Field("weight") String weight);

    /**
     * 检查用户身份信息
     *
     * @param name
     * @param idcard
     * @param base64_string
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/we_chat/check_id_card.php")
    Single<ApiResponse<Map<String,String>>> checkIdCard(@Field("name") String name,
                                                               @Field("id_card") String idcard,
                                                               @Field("image") String base64_string);

    /**
     * 检查用户微信状态
     *
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/we_chat/look_up.php")
    Single<ApiResponse<WeStatusEntity>> getWeStatus(@Field("userid") String userid);

    /**
     * 获取token
     *
     * @return
     */
    @GET("https://api.example/user/viewinfo/fishing_token")
    Single<ApiResponse<String>> getFishingToken();

    /**
     * 注册
     *
     * @param areacode
     * @param mobile
     * @param verifycode
     * @param devicetoken
     * @param password
     * @param sign
     * @param encrypt
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/register.php")
    Single<ApiResponse<LoginInfo>> register(@Field("areacode") String areacode, @Field("mobile") String mobile,
                            @Field("verifycode") String verifycode, @Field("devicetoken") String devicetoken,
                            @Field("password") String password, @Field("sign") String sign, @Field("encrypt") String encrypt);

    /**
     * 登录
     *
     * @param areacode
     * @param mobile
     * @param userid
     * @param password
     * @param devicetoken
     * @param device
     * @param sign
     * @param encrypt
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/login.php")
    Single<ApiResponse<LoginInfo>> login(@Field("areacode") String areacode, @Field("mobile") String mobile,
                             @Field("userid") String userid, @Field("password") String password,
                             @Field("devicetoken") String devicetoken, @Field("device") String device,
                             @Field("sign") String sign, @Field("encrypt") String encrypt);

    /**
     * 重置登录密码
     *
     * @param areacode
     * @param mobile
     * @param verifycode
     * @param passwd_one
     * @param sign
     * @param encrypt
     */
    @FormUrlEncoded
    @POST("https://api.example/user/dating_login/reset_passwd.php")
    Single<ApiResponse<CommonResult>> resetPassword(@Field("areacode") String areacode, @Field("mobile") String mobile,
                                @Field("verifycode") String verifycode, @Field("passwd_one") String passwd_one,
                                @Field("sign") String sign, @Field("encrypt") String encrypt);

    /**
     * 手机验证码登陆
     *
     * @param areacode
     * @param mobile
     * @param verifycode
     * @param devicetoken
     * @param device
     * @param sign
     * @param encrypt
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/login/codelogin.php")
    Single<ApiResponse<LoginInfo>> loginByCode(@Field("areacode") String areacode, @Field("mobile") String mobile,
                               @Field("verifycode") String verifycode, @Field("devicetoken") String devicetoken,
                               @Field("device") String device,  @Field("sign") String sign,
                               @Field("encrypt") String encrypt);

    /**
     * 发送验证码
     *
     * @param type
     * @param areacode
     * @param mobile
     * @param udid
     * @param sign
     * @param encrypt
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/verifycode.php")
    Single<ApiResponse<CommonResult>> requestVerifyCode(@Field("type") int type, @Field("areacode") String areacode,
                                    @Field("mobile") String mobile, @Field("udid") String udid,
                                    @Field("sign") String sign, @Field("encrypt") String encrypt);

    /**
     * 添加关注
     *
     * @param userid
     * @return
     */
    @GET("https://api.example/user/addfollow.php")
    Single<ApiResponse<CommonResult>> addFollow(@Query("userid") String userid);

    /**
     * 添加标签
     *
     * @param scene
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/viewinfo/add_lebel")
    Single<ApiResponse<CommonResult>> addLabel(@Field("scene") String scene, @Field("id") String id);

    /**
     * 获取标签
     *
     * @param scene
     * @return
     */
    @GET("https://api.example/user/viewinfo/get_label")
    Single<ApiResponse<List<LabelEntity>>> getLabels(@Query("scene") String scene);

    /**
     * 获取职业
     *
     * @return
     */
    @GET("https://api.example/user/viewinfo/get_profession")
    Single<ApiResponse<List<String>>> getProfessions();

    /**
     * 获取守护信息
     *
     * @param userid
     * @return
     */
    @GET("https://api.example/user/guardquery.php")
    Single<ApiResponse<GuardCondition>> getGuardCondition(@Query("userid") String userid);

    /**
     * 获取投资信息
     *
     * @return
     */
    @GET("https://api.example/video/cdr/get_touzi")
    Single<ApiResponse<String>> getTouziInfo();
    /**
     * 取关
     *
     * @param userid
     * @return
     */
    @GET("https://api.example/user/delfollow.php")
    Single<ApiResponse<CommonResult>> deleteFollow(@Query("userid") String userid);

    /**
     * 编辑开场自动消息
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/accost/autosayhello_add")
    Single<ApiResponse<Map<String,String>>> addAutoSayHello(@Field("content") String content, @Field("mediatype") String mediatype,
                                         @Field("filesize") long filesize, @Field("url") String url);

    /**
     * 删除开场自动消息
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/accost/autosayhello_delete")
    Single<ApiResponse<CommonResult>> deleteAutoSayHello(@Field("id") String id);
    /**
     * 获取自动开场白信息
     * @param mediatype
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/accost/autosayhello_list")
    Single<ApiResponse<List<SetSayHelloInfo>>> getAutoSayHelloList(@Field("mediatype") String mediatype);

    /**
     * 获取开场白列表
     *
     * @param mediatype
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/accost/sayhello_list.php")
    Single<ApiResponse<List<FullLanguge>>> getSayHelloList(@Field("mediatype") String mediatype);

    /**
     * 添加开场白
     *
     * @param content
     * @param mediatype
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/accost/sayhello_add.php")
    Single<ApiResponse<Map<String, String>>> addSayHello(@Field("content") String content, @Field("mediatype") String mediatype,
            @Field("filesize") long filesize, @Field("url") String url);

    /**
     * 删除开场白
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/accost/sayhello_delete.php")
    Single<ApiResponse<CommonResult>> deleteSayHello(@Field("id") String id);

    /**
     * 未读消息标记为已读
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/accost/read_save.php")
    Single<ApiResponse<CommonResult>> markAsRead(@Field("id") String id);

    /**
     * 上传文件
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("https://api.example/user/upload.php")
    Single<ApiResponse<Map<String,String>>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 上传图片
     *
     * @param file
     */
    @Multipart
    @POST("https://api.example/user/dating_upload.php")
    Single<ApiResponse<Map<String,String>>> uploadDatingPhoto(@Part MultipartBody.Part file);

    /**
     * 上传搭讪视频
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("https://api.example/user/accost/update_video")
    Single<ApiResponse<Map<String,String>>> uploadVideo(@Part MultipartBody.Part file);

    /**
     * 上传搭讪视频
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("https://api.example/user/accost/update_video.php")
    Single<ApiResponse<Map<String,String>>> uploadAccostVideo(@Part MultipartBody.Part file);

    /**
     * 上传搭讪图片
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("https://api.example/user/accost/update_img")
    Single<ApiResponse<Map<String,String>>> uploadAccostImage(@Part MultipartBody.Part file);

    /**
     * 请求发送通话通知
     *
     * @param calledUserid
     * @param channelid
     * @param timestamp
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/video/session/send_notice.php")
    Single<ApiResponse<CommonResult>> sendCallNotice(@Field("called_userid") String calledUserid, @Field("channelid") String channelid,
                                                    @Field("timestamp") String timestamp, @Field("sign") String sign);

    /**
     * 上报通话无收益
     *
     * @param callerUserid
     * @param calledUserid
     * @param channelid
     * @param timestamp
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/video/session/call_no_income.php")
    Single<ApiResponse<CommonResult>> reportCallNoIncome(@Field("caller_userid") String callerUserid, @Field("called_userid") String calledUserid,
                                                    @Field("channelid") String channelid, @Field("timestamp") String timestamp,
                                                    @Field("sign") String sign);

    /**
     * 脸部检测
     */
    @FormUrlEncoded
    @POST("https://api.example/user/face_detection/analyze")
    Single<ApiResponse<CommonResult>> analyzeFace(@Field("image") String image);

    /**
     * 获取速配标语
     *
     * @param scene
     * @return
     */
    @GET("https://api.example/user/supei/supei_index_text")
    Single<ApiResponse<FastTextBean>> getSupeiIndexText(@Query("scene") String scene);

    /**
     * 检验宝箱是否已打开
     * @param box_id
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/box/boxIsOpen")
    Single<ApiResponse<RandomBoxCheckInfo>> checkBoxOpened(@Field("boxid") String box_id);

    /**
     * 打开宝箱
     * @param box_id
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/box/openBoxApi")
    Single<ApiResponse<RandomBoxPrizeResult>> openRandomBox(@Field("boxid") String box_id);

    /**
     * 第三方登录
     * @param type
     * @param openid
     * @param unionid
     * @param name
     * @param gender
     * @param avatarUrl
     * @param devicetoken
     * @param device
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/openid_login.php")
    Single<ApiResponse<LoginInfo>> loginByOpenId(@Field("type") String type,
                                                        @Field("openid") String openid,
                                                        @Field("unionid") String unionid,
                                                        @Field("name") String name,
                                                        @Field("gender") int gender,
                                                        @Field("iconurl") String avatarUrl,
                                                        @Field("devicetoken") String devicetoken,
                                                        @Field("device") String device,
                                                        @Field("sign") String sign);

    /**
     * 收红包
     *
     * @param redpacket_id
     * @param timestamp
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/getredpacket.php")
    Single<ApiResponse<RedpacketMoney>> receiveRedPacket(@Field("redpacket_id") String redpacket_id,
                                                       @Field("timestamp") long timestamp,
                                                       @Field("sign") String sign);

    /**
     * 拆红包
     *
     * @param redpacket_id
     * @param timestamp
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/getredpacket/openpacket.php")
    Single<ApiResponse<RedpacketMoney>> openRedPacket(@Field("redpacket_id") String redpacket_id,
                                                    @Field("timestamp") long timestamp,
                                                    @Field("sign") String sign,
                                                    @Field("scene") String scene);

    /**
     * 红包详情
     *
     * @param redpacket_id
     * @param timestamp
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/getredpacket/getpacketdetails.php")
    Single<ApiResponse<RedPacketDetailResult>> getRedPacketDetail(@Field("redpacket_id") String redpacket_id,
                                             @Field("timestamp") String timestamp,
                                             @Field("sign") String sign);

    /**
     * 获取通话无人脸提示
     */
    @GET("https://api.example/video/cdr/call_no_face_tip")
    Single<ApiResponse<CallFacePop>> getCallNoFaceTip();

    /**
     * 获取关注列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/followlist/json.php")
    Single<ApiResponse<List<MsgUserInfo>>> getFollowUsers(@Field("offset") String offset, @Field("limit") String limit);

    /**
     * 获取关注列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/followlist/viewlist")
    Single<ApiResponse<List<Friend>>> getFollowList(@Field("scene") String scene);

    /**
     * 获取关注列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/followlist/json.php")
    Single<ApiResponse<List<Friend>>> getFollowListByTab(@Field("tab") String tab, @Field("offset") String offset,
                                                       @Field("scene") String scene, @Field("limit") String limit);

    /**
     * 获取拨打记录
     */
    @FormUrlEncoded
    @POST("https://api.example/user/user_call_log/get_call")
    Single<ApiResponse<List<CallRecordEntity>>> getCallRecords(@Field("start_time") String start_time,
                                                             @Field("classify") String classify);

    /**
     * 获取随机名字
     *
     * @return
     */
    @GET("https://api.example/user/register/rand_nickname")
    Single<ApiResponse<Map<String, String>>> getRandomNickname(@Query("gender") String gender);

    /**
     * 提交用户设置
     *
     * @param userid
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.example/user/setting.php")
    Single<ApiResponse<CommonResult>> submitUserSetting(@Field("userid") String userid);

}
