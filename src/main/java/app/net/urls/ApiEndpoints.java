/*
 * Holds every network address the client calls as static members of one class, so any caller reads
 * the same values without creating an instance. Almost every member is a complete HTTPS URL
 * literal, grouped by host: the user, video, pay, gift, nearby, setting, sys and help subdomains
 * of the root domain, two paths on a bare server address, and three WeChat OAuth endpoints. Only
 * domainName and debugEnabled can change after the class loads. No URL constant reads either of
 * them, so reassigning those fields at runtime leaves every URL exactly as written. Callers that
 * need query values append them to the string themselves.
 */
package app.net.urls;

/**
 * Declares no constructor and no instance fields, so the class serves only as a holder of statics;
 * Java still supplies the implicit public no-argument constructor.
 */
public class ApiEndpoints {
    // 核心域名配置
    public static String domainName = "chatapp.example";
    /**
     * Same address that bkdmUrl and sysBkdmUrl spell out literally. Those strings are not built
     * from this field, so changing it alone does not move them.
     */
    public static final String serverIpAddress = "203.0.113.10";
    /**
     * Final, so unlike domainName it keeps this value for the life of the process. Every service
     * host below (user., pay., nearby. and the rest) is a subdomain of it, written out in full
     * inside each literal.
     */
    public static final String rootDomainName = "chatapp.example";
    /**
     * Starts false, the Java default for an uninitialised static boolean, until something assigns
     * it. Because it is public, code can also write it directly without going through
     * setDebugEnabled.
     */
    public static boolean debugEnabled;

    /**
     * Plain read of the shared static flag; one value serves the whole process rather than one per
     * caller.
     */
    public static boolean getDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Only assigns the flag and does nothing else, so turning debug on or off leaves every URL
     * below unchanged.
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Addresses the server by IP rather than by a hostname under the root domain, so it does not
     * depend on name resolution for those hosts. The IP written here must be kept in step with
     * serverIpAddress by hand.
     */
    public final static String bkdmUrl = "https://203.0.113.10/bkdm.php";
    /**
     * Same host and file name as bkdmUrl, one directory deeper under /sys.
     */
    public final static String sysBkdmUrl = "https://203.0.113.10/sys/bkdm.php";

    // 网页相关
    public final static String policyUrl = "https://help.chatapp.example/policy.html";
    /**
     * Same help host as the policy page, but this path ends in a .php script while the policy path
     * ends in a static .html file.
     */
    public final static String privacyUrl = "https://help.chatapp.example/privacy.php";

    // 用户相关接口
    public final static String loginUrl = "https://user.chatapp.example/login.php";
    /**
     * Each public final static String set from a literal is a compile-time constant, so the Java
     * compiler copies its value into every class that reads it. After editing one, recompile the
     * classes that use it, or they keep the old address.
     */
    public final static String registerUrl = "https://user.chatapp.example/register.php";
    public final static String quickLoginUrl = "https://user.chatapp.example/quicklogin.php";
    public final static String openIdLoginUrl = "https://user.chatapp.example/openid_login.php";
    /**
     * reset_passwd.php exists both under dating_login here and under login in resetPasswordUrl.
     * These are two separate server paths, so the caller must pick the constant whose path it
     * means.
     */
    public final static String datingResetPasswordUrl = "https://user.chatapp.example/dating_login/reset_passwd.php";
    public final static String datingSendCodeUrl = "https://user.chatapp.example/dating_sendcode.php";
    public final static String datingUploadUrl = "https://user.chatapp.example/dating_upload.php";
    /**
     * The face_detection paths have no .php extension, unlike most user-host paths. Nothing
     * appends an extension, so each literal must match the server route exactly.
     */
    public final static String faceSignUrl = "https://user.chatapp.example/face_detection/sign";
    public final static String faceCompareUrl = "https://user.chatapp.example/face_detection/compare_face";
    public final static String faceUpdateImgUrl = "https://user.chatapp.example/face_detection/update_img";
    public final static String loginFaceVerifyUrl = "https://user.chatapp.example/face_detection/login_face_verify";
    public final static String datingAlbumSetUrl = "https://user.chatapp.example/dating_album_photo/set.php";
    public final static String uploadUrl = "https://user.chatapp.example/upload.php";
    public final static String verifyCodeUrl = "https://user.chatapp.example/verifycode.php";
    public final static String resetPasswordUrl = "https://user.chatapp.example/login/reset_passwd.php";
    public final static String updateUrl = "https://user.chatapp.example/update.php";
    public final static String codeLoginUrl = "https://user.chatapp.example/login/codelogin.php";
    public final static String topUsersUrl = "https://user.chatapp.example/topusers.php";
    /**
     * Holds a string identical to topUsersUrl, so both constants reach the same endpoint, and
     * editing one does not update the other.
     */
    public final static String topUsersAltUrl = "https://user.chatapp.example/topusers.php";
    public final static String viewInfoUrl = "https://user.chatapp.example/viewinfo.php";
    public final static String bannerUrl = "https://user.chatapp.example/banner.php";
    public final static String taskCenterUrl = "https://user.chatapp.example/task_center.php";
    /**
     * The viewinfo subpaths are written without an extension, while viewInfoUrl itself ends in
     * viewinfo.php.
     */
    public final static String fishingTokenUrl = "https://user.chatapp.example/viewinfo/fishing_token";
    public final static String menuExtensionUrl = "https://user.chatapp.example/viewinfo/menu_extension";
    public final static String leaveAppRecommendUrl = "https://user.chatapp.example/viewinfo/leave_app_recommend";
    public final static String imageVideoUploadUrl = "https://user.chatapp.example/upload/image_video.php";
    public final static String errorLogUploadUrl = "https://user.chatapp.example/upload/err_log.php";

    // 关注相关
    public final static String addFollowUrl = "https://user.chatapp.example/addfollow.php";
    /**
     * Follow add, delete and list here point at the user host. nearbyAddFollowUrl,
     * nearbyDelFollowUrl and nearbyFollowListUrl use the same file names on the nearby host, so
     * the host is all that tells the two sets apart.
     */
    public final static String delFollowUrl = "https://user.chatapp.example/delfollow.php";
    public final static String followListUrl = "https://user.chatapp.example/followlist.php";

    // 粉丝相关
    public final static String funsListUrl = "https://user.chatapp.example/funslist.php";

    // 红包相关
    public final static String redPacketUrl = "https://user.chatapp.example/getredpacket.php";
    /**
     * Scripts live in a getredpacket directory named like getredpacket.php from redPacketUrl, so
     * the script and its subpaths sit side by side on the user host.
     */
    public final static String openRedPacketUrl = "https://user.chatapp.example/getredpacket/openpacket.php";
    public final static String redPacketDetailsUrl = "https://user.chatapp.example/getredpacket/getpacketdetails.php";

    // 盲盒相关
    public final static String boxIsOpenUrl = "https://user.chatapp.example/box/boxIsOpen";
    /**
     * Both box routes have no file extension and use mixed-case path segments, which must match
     * the server exactly.
     */
    public final static String openBoxApiUrl = "https://user.chatapp.example/box/openBoxApi";

    // 视频认证
    public final static String videoVerifyUrl = "https://video.chatapp.example/videoverify.php";
    /**
     * The join, joinaudio and session scripts share the video host with videoverify.php.
     * cdr_verify sits one level down under session/.
     */
    public final static String videoJoinUrl = "https://video.chatapp.example/join.php";
    public final static String videoJoinAudioUrl = "https://video.chatapp.example/joinaudio.php";
    public final static String videoSessionUrl = "https://video.chatapp.example/session.php";
    public final static String videoSessionCdrVerifyUrl = "https://video.chatapp.example/session/cdr_verify.php";
    /**
     * Although it sits among the video entries, this URL and the two guard URLs after it use the
     * user host, not the video host.
     */
    public final static String callLogsUrl = "https://user.chatapp.example/call_logs.php";
    public final static String guardHelpUrl = "https://user.chatapp.example/guardhelp.php";
    public final static String guardDetailUrl = "https://user.chatapp.example/guarddetail.php?userid=";

    // 守护相关
    public final static String myGuardianUrl = "https://user.chatapp.example/myguardian.php";
    public final static String guardListUrl = "https://user.chatapp.example/guardlist.php";
    public final static String guardQueryUrl = "https://user.chatapp.example/guardquery.php";
    public final static String blacklistUrl = "https://user.chatapp.example/blacklist.php";
    public final static String followListJsonUrl = "https://user.chatapp.example/followlist/json.php";
    /**
     * The supei routes mix .php scripts (start_supei, supei, quit_supei) with extensionless routes
     * (supei_index_text, get_new_index, deal_supei), all under the user host's supei directory.
     */
    public final static String supeiStartUrl = "https://user.chatapp.example/supei/start_supei.php";
    public final static String supeiIndexTextUrl = "https://user.chatapp.example/supei/supei_index_text";
    public final static String supeiGetNewIndexUrl = "https://user.chatapp.example/supei/get_new_index";
    public final static String supeiUrl = "https://user.chatapp.example/supei/supei.php";
    public final static String supeiDealUrl = "https://user.chatapp.example/supei/deal_supei";
    public final static String supeiQuitUrl = "https://user.chatapp.example/supei/quit_supei.php";


    // SNS相关
    public final static String weixinAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * These three point at WeChat's public API host instead of the app's own hosts. access_token
     * and refresh_token share the sns/oauth2 prefix, while userinfo sits directly under sns.
     */
    public final static String weixinRefreshTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    public final static String weixinUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo";
    /**
     * Back on the app's own user host, even though it follows the WeChat entries.
     */
    public final static String medalsUrl = "https://user.chatapp.example/medals.php";

    // 支付相关
    public final static String myAccountUrl = "https://pay.chatapp.example/myaccount.php";
    /**
     * The payment and shop scripts share the pay host. web_order/prepay_request.php sits in a
     * directory named after web_order.php.
     */
    public final static String webOrderUrl = "https://pay.chatapp.example/web_order.php";
    public final static String payOrderUrl = "https://pay.chatapp.example/order.php";
    public final static String payNotifyUrl = "https://pay.chatapp.example/notify.php";
    public final static String incomeUrl = "https://pay.chatapp.example/income.php";
    public final static String shareDescriptionUrl = "https://pay.chatapp.example/share/description.php";
    public final static String shareUrl = "https://pay.chatapp.example/share.php";
    public final static String payHistoryUrl = "https://pay.chatapp.example/history.php";
    public final static String payPrepayRequestUrl = "https://pay.chatapp.example/web_order/prepay_request.php";
    public final static String payQuickListUrl = "https://pay.chatapp.example/quicklist.php";
    public final static String payWithdrawUrl = "https://pay.chatapp.example/withdraw.php";
    public final static String shopUrl = "https://pay.chatapp.example/shop.php";
    public final static String shopAdUrl = "https://pay.chatapp.example/shop/shop_ad.php";
    /**
     * Holds a string identical to shopAdUrl, so the two constants name one endpoint and must be
     * edited together if that path moves.
     */
    public final static String shopAdListUrl = "https://pay.chatapp.example/shop/shop_ad.php";
    public final static String shopOpenGoodsUrl = "https://pay.chatapp.example/shop/open_goods";
    public final static String vipShopUrl = "https://pay.chatapp.example/vipshop.php";

    // 礼物相关
    public final static String giftShopUrl = "https://gift.chatapp.example/giftshop.php";
    public final static String userGiftUrl = "https://gift.chatapp.example/usergift.php";
    public final static String giftShopGetGiftsUrl = "https://gift.chatapp.example/giftshop/getGifts.php";

    // CDR相关
    public final static String cdrUrl = "https://video.chatapp.example/cdr.php";
    /**
     * The cdr paths live on the video host. talk_clone keeps .php, while get_token and get_touzi
     * have no extension.
     */
    public final static String cdrTalkCloneUrl = "https://video.chatapp.example/cdr/talk_clone.php";
    public final static String cdrGetTokenUrl = "https://video.chatapp.example/cdr/get_token";
    public final static String cdrGetInvestmentUrl = "https://video.chatapp.example/cdr/get_touzi";

    // 流媒体相关
    public final static String streamUrl = "https://video.chatapp.example/stream.php";

    // 直播相关接口
    public final static String liveEndBroadcastUrl = "https://nearby.chatapp.example/live/endbroadcast.php";
    public final static String liveCancelVideoUrl = "https://nearby.chatapp.example/live/cancel_video.php";
    public final static String liveJoinRoomUrl = "https://nearby.chatapp.example/live/joinroom.php";
    public final static String liveUpJoinRoomUrl = "https://nearby.chatapp.example/live/upjoinroom.php";
    /**
     * Unlike most live endpoints, livelist.php and liveroomrecommend.php sit at the nearby host
     * root rather than under /live/.
     */
    public final static String liveListUrl = "https://nearby.chatapp.example/livelist.php";
    public final static String liveOnlineUsersUrl = "https://nearby.chatapp.example/live/onlineusers.php";
    public final static String liveSessionDataUrl = "https://nearby.chatapp.example/live/sessiondata.php";
    public final static String liveStartUrl = "https://nearby.chatapp.example/live/start.php";
    public final static String liveRoomRankUrl = "https://nearby.chatapp.example/live/roomrank.php";
    public final static String liveInitCheckUrl = "https://nearby.chatapp.example/live/initcheck.php";
    public final static String liveRealNameAuthUrl = "https://nearby.chatapp.example/live/realnameauth.php";
    public final static String liveToggleUrl = "https://nearby.chatapp.example/live/toggle.php";
    public final static String liveConnectUrl = "https://nearby.chatapp.example/live/connect.php";
    public final static String liveLocationLockUrl = "https://nearby.chatapp.example/live/location_lock.php";
    public final static String liveRoomRecommendUrl = "https://nearby.chatapp.example/liveroomrecommend.php";
    public final static String liveVideoRoomUrl = "https://nearby.chatapp.example/live/video_room.php";
    public final static String liveVoiceRoomUrl = "https://nearby.chatapp.example/live/live_voice_room.php";
    public final static String liveAddVoiceUrl = "https://nearby.chatapp.example/live/add_voice.php";
    public final static String liveSaveVoiceUrl = "https://nearby.chatapp.example/live/save_voice.php";
    public final static String liveBanSpeakUrl = "https://nearby.chatapp.example/live/ban_speak.php";

    // 通用功能接口
    public final static String chatRequestUrl = "https://nearby.chatapp.example/chatrequest.php";
    public final static String reportUrl = "https://nearby.chatapp.example/report.php";
    public final static String chatroomInitUrl = "https://nearby.chatapp.example/chatroom/init.php";
    public final static String chatroomSendUrl = "https://nearby.chatapp.example/chatroom/send.php";
    public final static String chatroomRoomsUrl = "https://nearby.chatapp.example/chatroom/rooms.php";
    public final static String fullscreenUrl = "https://nearby.chatapp.example/fullscreen.php";
    public final static String fullscreenSayHelloUrl = "https://nearby.chatapp.example/fullscreen/say_hello.php";
    public final static String fullscreenAvatarNotUrl = "https://nearby.chatapp.example/fullscreen/avatar_not.php";
    /**
     * Shares the chatroom directory with send.php, but it is a distinct script, so live rooms and
     * ordinary chatrooms post to different paths.
     */
    public final static String chatroomLiveSendUrl = "https://nearby.chatapp.example/chatroom/live_send.php";

    // Nearby服务接口
    public final static String nearbyFollowListUrl = "https://nearby.chatapp.example/followlist.php";
    /**
     * funs.php here and funslist.php in funsListUrl are different file names on different hosts
     * (nearby and user).
     */
    public final static String nearbyFunsUrl = "https://nearby.chatapp.example/funs.php";
    public final static String nearbyAddFollowUrl = "https://nearby.chatapp.example/addfollow.php";
    public final static String nearbyDelFollowUrl = "https://nearby.chatapp.example/delfollow.php";
    public final static String nearbyDelFunsUrl = "https://nearby.chatapp.example/delfuns.php";
    /**
     * blocked.php and unblock.php live on the nearby host, while blacklistUrl points at
     * blacklist.php on the user host; they are separate endpoints.
     */
    public final static String blockedListUrl = "https://nearby.chatapp.example/blocked.php";
    public final static String unblockUrl = "https://nearby.chatapp.example/unblock.php";

    // 系统设置接口
    public final static String settingGetUrl = "https://setting.chatapp.example/get.php";
    public final static String settingSetUrl = "https://setting.chatapp.example/set.php";
    /**
     * Fee settings come in pairs on the setting host: videofeerate/setvideofee and
     * audiofeerate/setaudiofee, each a separate .php script.
     */
    public final static String settingVideoFeeRateUrl = "https://setting.chatapp.example/videofeerate.php";
    public final static String settingSetVideoFeeUrl = "https://setting.chatapp.example/setvideofee.php";
    public final static String settingAudioFeeRateUrl = "https://setting.chatapp.example/audiofeerate.php";
    public final static String settingSetAudioFeeUrl = "https://setting.chatapp.example/setaudiofee.php";
    public final static String settingSetPrivacyUrl = "https://setting.chatapp.example/setprivacy.php";
    public final static String settingFeedbackUrl = "https://setting.chatapp.example/feedback.php";

    /**
     * Sits among the setting entries but points at the user host, the same host as the red-packet
     * scripts.
     */
    public final static String putPacketsUrl = "https://user.chatapp.example/putpackets.php";

    // 系统初始化接口
    public final static String sysInitUrl = "https://sys.chatapp.example/init.php";
    /**
     * init/abc.php sits in a directory named after init.php on the sys host. The ext path below is
     * another directory on the same host.
     */
    public final static String sysInitAbcUrl = "https://sys.chatapp.example/init/abc.php";
    public final static String sysExtGetNewUrl = "https://sys.chatapp.example/ext/get_new.php";

    // 安全员接口
    public final static String securityMenuUrl = "https://nearby.chatapp.example/securitymenu.php";
    public final static String securityStaffUrl = "https://nearby.chatapp.example/securitystaff.php";
    public final static String securityAddUrl = "https://nearby.chatapp.example/securitystaff/add.php";
    public final static String securityDelUrl = "https://nearby.chatapp.example/securitystaff/del.php";
    public final static String securityKickoutUrl = "https://nearby.chatapp.example/securitystaff/kickout.php";
    /**
     * kickout and kickout_voice are separate scripts in the securitystaff directory, alongside add
     * and del.
     */
    public final static String securityKickoutVoiceUrl = "https://nearby.chatapp.example/securitystaff/kickout_voice.php";
    public final static String securityWarningUrl = "https://nearby.chatapp.example/securitystaff/warning.php";
    public final static String securityDisabledUrl = "https://nearby.chatapp.example/securitystaff/disabled.php";
    public final static String securityShutDownUrl = "https://nearby.chatapp.example/securitystaff/shut_down.php";
    /**
     * Freeze and unfreeze each have an _action and a _user variant, giving four distinct scripts.
     */
    public final static String securityFreezeActionUrl = "https://nearby.chatapp.example/securitystaff/freeze_action.php";
    public final static String securityFreezeUserUrl = "https://nearby.chatapp.example/securitystaff/freeze_user.php";
    public final static String securityUnfreezeActionUrl = "https://nearby.chatapp.example/securitystaff/unfreeze_action.php";
    public final static String securityUnfreezeUserUrl = "https://nearby.chatapp.example/securitystaff/unfreeze_user.php";

    // 博客相关接口
    public final static String blogsListUrl = "https://nearby.chatapp.example/blogs.php";
    public final static String blogDetailUrl = "https://nearby.chatapp.example/blogs/detail.php";
    public final static String blogPraiseUrl = "https://nearby.chatapp.example/blogs/praise.php";
    public final static String blogDeleteUrl = "https://nearby.chatapp.example/blogs/delete.php";
    /**
     * Lives under search/ on the nearby host although it sits among the blog entries. searchUrl
     * further down is search.php at that host's root.
     */
    public final static String searchIndexTopUrl = "https://nearby.chatapp.example/search/index_top.php";
    public final static String blogUploadUrl = "https://nearby.chatapp.example/blogs/upload.php";
    public final static String blogAddUrl = "https://nearby.chatapp.example/blogs/add.php";
    public final static String blogCommentsUrl = "https://nearby.chatapp.example/blogs/comments.php";
    public final static String blogAddCommentsUrl = "https://nearby.chatapp.example/blogs/add_comments.php";
    public final static String blogNewCommentsUrl = "https://nearby.chatapp.example/blogs/new_comments.php";
    /**
     * new_blogs and send_flowers have no .php extension, unlike the other paths in the blogs
     * directory.
     */
    public final static String blogNewBlogsUrl = "https://nearby.chatapp.example/blogs/new_blogs";
    public final static String blogUnlockUrl = "https://nearby.chatapp.example/blogs/unlock.php";
    public final static String blogSendFlowersUrl = "https://nearby.chatapp.example/blogs/send_flowers";

    // 通用工具接口
    public final static String meiliDescUrl = "https://user.chatapp.example/meili_desc.php";
    /**
     * This file and meili_desc.php sit on the user host, while searchUrl right below points at the
     * nearby host.
     */
    public final static String caifuDescUrl = "https://user.chatapp.example/caifu_desc.php";
    public final static String searchUrl = "https://nearby.chatapp.example/search.php";

    // 俱乐部接口
    public final static String clubUrl = "https://nearby.chatapp.example/club.php";
    /**
     * club.php sits at the nearby host root. Every other club path lives in the club directory.
     */
    public final static String clubListUrl = "https://nearby.chatapp.example/club/club_list.php";
    public final static String clubCreateUrl = "https://nearby.chatapp.example/club/create_club.php";
    public final static String clubInviteUrl = "https://nearby.chatapp.example/club/invite_club.php";
    public final static String clubGetInfoUrl = "https://nearby.chatapp.example/club/get_club_info.php";
    public final static String clubGetPartyUrl = "https://nearby.chatapp.example/club/get_party.php";
    public final static String clubSendUrl = "https://nearby.chatapp.example/club/club_send.php";
    public final static String clubAvOnOffUrl = "https://nearby.chatapp.example/club/av_on_off.php";
    public final static String clubViewInviteUrl = "https://nearby.chatapp.example/club/view_invite.php";
    public final static String clubInviteListUrl = "https://nearby.chatapp.example/club/invite_list.php";
    public final static String clubChooseUrl = "https://nearby.chatapp.example/club/choose_club.php";
    public final static String clubConnectApplysUrl = "https://nearby.chatapp.example/club/connect_applys.php";
    public final static String clubDealAskUrl = "https://nearby.chatapp.example/club/deal_ask.php";
    public final static String clubConnectAskUrl = "https://nearby.chatapp.example/club/connect_ask.php";
    /**
     * The only path in the club directory without a .php extension.
     */
    public final static String clubCancelAskUrl = "https://nearby.chatapp.example/club/cancel_ask";
    public final static String clubConnectUrl = "https://nearby.chatapp.example/club/club_connect.php";
    public final static String clubDisconnectUrl = "https://nearby.chatapp.example/club/club_disconnect.php";
    public final static String clubSessionDataUrl = "https://nearby.chatapp.example/club/club_session_data.php";
    public final static String clubQuitUrl = "https://nearby.chatapp.example/club/quit_club.php";
    public final static String clubKickUrl = "https://nearby.chatapp.example/club/kick_club.php";
    public final static String clubDisbandUrl = "https://nearby.chatapp.example/club/disband_club.php";
    public final static String clubUpdateUrl = "https://nearby.chatapp.example/club/update_club.php";

    /**
     * quit_club2.php is a separate script from quit_club.php behind clubQuitUrl, and both
     * constants can be used.
     */
    public final static String clubQuitV2Url = "https://nearby.chatapp.example/club/quit_club2.php";

    // 俱乐部公告、成员等接口
    public final static String clubUpdateNoticeUrl = "https://nearby.chatapp.example/club/update_notice.php";
    public final static String clubViewNoticeUrl = "https://nearby.chatapp.example/club/view_notice.php";
    /**
     * Uses the same file name as liveLocationLockUrl, but under club/ instead of live/.
     */
    public final static String clubLocationLockUrl = "https://nearby.chatapp.example/club/location_lock.php";
    public final static String clubActiveUsersUrl = "https://nearby.chatapp.example/club/active_users.php";
    public final static String clubGetMemberListUrl = "https://nearby.chatapp.example/club/get_member_list.php";
    public final static String clubMemberBanUrl = "https://nearby.chatapp.example/club/club_member_ban.php";
    public final static String clubMemberUnbindUrl = "https://nearby.chatapp.example/club/club_member_unbind.php";
    /**
     * club_rank.php sits in the same club directory as the member and notice scripts above, all on
     * the nearby host.
     */
    public final static String clubRankUrl = "https://nearby.chatapp.example/club/club_rank.php";
}
