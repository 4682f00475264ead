/*
 * Coordinates live voice and video sessions: joining and leaving real-time chat rooms through the
 * NetEase AVChat SDK, letting the user pick and start a live type, and asking the server whether a
 * call or message to a target is allowed. One shared instance, reached through getInstance, holds
 * no per-call state, so every result goes back through the caller's callback. A room is entered by
 * creating it, setting the live URL, then joining. Leaving tears down local video and RTC before
 * the server-side leave. Starting a live shows a loading dialog and hands the reply to
 * LiveStartHandler, which calls back into showAuthHint for auth codes.
 */
package app.live.call;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jpushlib.R;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.pingan.baselibs.widget.ActionSheetDialog;
import com.dalretec.apppublicmodule.widget.HintDialog;
import com.dalretec.modellib.data.model.msg.SendMsgInfo;

import app.base.lib.util.RequestHelper;
import com.pingan.baselibs.utils.ToastUtil;
import core.app.ui.dialog.LoadingDialog2;
import app.route.Navigator;
import link.LinkNavigator;
import app.core.model.api.ApiRequests;
import app.core.model.data.entity.msg.ChatMessageResult;
import com.dalretec.modellib.net.callback.ApiCallback;
import response.CommonResult;

import java.util.Arrays;
import java.util.List;

public class LiveCallManager {
    public static final String TAG = "a";

    /**
     * The nested holder is initialized on the first getInstance call, so the single instance is
     * created lazily, and the JVM's class-initialization locking keeps two instances from being
     * made.
     */
    public static class InstanceHolder {
        public static final LiveCallManager instance = new LiveCallManager();
    }

    public static LiveCallManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Always joins as audio. Failure code 417 still joins but skips setting the live URL. Other
     * failures reach the callback as their code, exceptions as -1.
     */
    public void createAndJoinRoom(final String channelId, final String liveUrl, final JoinRoomCallback callback) {
        AVChatManager.getInstance().createRoom(channelId, null, new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                // The live URL is set on the SDK before joinRoom is called, so it is already in
                // place when the join starts.
                AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_LIVE_URL, liveUrl);
                joinRoom(channelId, false, callback);
            }

            @Override
            public void onFailed(int code) {
                if (code == 417) {
                    joinRoom(channelId, false, callback);
                } else {
                    callback.onJoinFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                callback.onJoinFailed(-1);
            }
        });
    }

    /**
     * Audio-only join used by createAndJoinRoomWithAttachment; same as joinRoom with video false,
     * including the silent return on a null channelId.
     */
    private void joinAudioRoom(String channelId, final JoinRoomCallback callback) {
        joinRoom(channelId, false, callback);
    }

    /**
     * A null channelId returns without calling the callback. callback must be non-null; an
     * exception reaches it as failure code -1.
     */
    public void joinRoom(String channelId, boolean video, final JoinRoomCallback callback) {
        if (channelId == null) {
            return;
        }

        // The flag only picks AVChatType.VIDEO or AUDIO; success passes the SDK's AVChatData to
        // onJoined, and an SDK failure code goes to onJoinFailed unchanged.
        AVChatManager.getInstance().
                joinRoom2(channelId, video ? AVChatType.VIDEO : AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
                    @Override
                    public void onSuccess(AVChatData avChatData) {
                        callback.onJoined(avChatData);
                    }

                    @Override
                    public void onFailed(int i) {
                        callback.onJoinFailed(i);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        callback.onJoinFailed(-1);
                    }
                });
    }

    /**
     * Only type "video" tears down local video first; every type then disables RTC. The optional
     * callback hears only success, while SDK failures and exceptions are just logged, so a missing
     * onLeft is the only sign that a leave failed.
     */
    public void leaveRoom(String type, String channelId, final LeaveCallback callback) {
        if ("video".equals(type)) {
            // Detaches the local render, stops the video preview and disables video, in that
            // order, before RTC as a whole is disabled below.
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableVideo();
        }
        AVChatManager.getInstance().disableRtc();

        // RTC is already off by this point, so an empty or null channelId still shuts media down
        // but sends no leave request and never calls onLeft.
        if (TextUtils.isEmpty(channelId)) {
            return;
        }

        AVChatManager.getInstance().leaveRoom2(channelId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (callback != null) {
                    callback.onLeft();
                }
            }

            @Override
            public void onFailed(int code) {
                Log.e("leaveRoom2", String.valueOf(code));
            }

            @Override
            public void onException(Throwable exception) {
                // getMessage may return null, so String.valueOf turns it into the text "null"
                // rather than passing null to Log.e.
                Log.e("leaveRoom2", String.valueOf(exception.getMessage()));

            }
        });
    }

    /**
     * Fire-and-forget leave with no callback.
     */
    public void leaveRoom(String type, String channelId) {
        leaveRoom(type, channelId, null);
    }

    /**
     * Leaves only after the user taps OK on the confirmation; cancel does nothing, so the callback
     * is never invoked in that case.
     */
    public void confirmLeaveRoom(final Context context, final String type, final String channelId, final LeaveCallback callback) {
        EasyAlertDialogHelper.createOkCancelDiolag(context, null, "确定断开连麦吗？", false,
                new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        leaveRoom(type, channelId, callback);
                    }
                }).show();
    }

    /**
     * 创建频道，设置直播地址并加入
     */
    public void createAndJoinRoomWithAttachment(final String channelId, final String liveUrl, final JoinRoomCallback callback) {
        // Same flow as createAndJoinRoom, including the 417 fallback and the failures, but it joins
        // through joinAudioRoom.
        AVChatManager.getInstance().createRoom(channelId, null, new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_LIVE_URL, liveUrl);
                joinAudioRoom(channelId, callback);
            }

            @Override
            public void onFailed(int code) {
                if (code == 417) {
                    joinAudioRoom(channelId, callback);
                } else {
                    callback.onJoinFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                callback.onJoinFailed(-1);
            }
        });
    }

    /**
     * types is a comma-separated list: "video,audio" gives two entries and a menu, while "audio"
     * alone starts a voice live at once with an empty callId.
     */
    public void showLiveMenuFromTypes(final Activity activity, final String types) {
        if (TextUtils.isEmpty(types) || activity == null) {
            return;
        }

        String[] typesArr = types.split(",");
        final List<String> typesList = Arrays.asList(typesArr);
        // Input made only of commas, such as ",", splits into an empty array because String.split
        // drops trailing empty strings, so it returns here.
        if (typesList == null || typesList.isEmpty()) {
            return;
        }
        //只有一个，直接启动房间
        if (typesList.size() > 1) {
            showLiveMenu(activity, typesList);
        } else {
            String type = typesList.get(0);
            // audio is renamed to voice because the menu and LiveStartCallback recognize only
            // voice.
            startLive(activity, "audio".equals(type) ? "voice" : type, "");
        }
    }

    /**
     * Each type is mapped from audio to voice and offered as a sheet item; types other than video
     * and voice get no item, and the sheet is still shown even if none matched.
     */
    public void showLiveMenu(Activity activity, final List<String> typesList) {
        if (activity == null || typesList == null) {
            return;
        }
        ActionSheetDialog dialog = new ActionSheetDialog(activity).builder();
        for (int i = 0; i < typesList.size(); i++) {
            String type = typesList.get(i);
            if ("audio".equals(type)) {
                type = "voice";
            }
            addLiveMenuItem(activity, dialog, type);
        }
        dialog.showSheet();
    }

    private void addLiveMenuItem(final Activity activity, ActionSheetDialog dialog, final String type) {
        String typeDesc = null;
        if ("video".equals(type)) {
            typeDesc = "视频直播";
        } else if ("voice".equals(type)) {
            typeDesc = "语音房间";
        }
        // Unknown types leave typeDesc null and add nothing.
        if (TextUtils.isEmpty(typeDesc)) {
            return;
        }
        dialog.addSheetItem(typeDesc, ActionSheetDialog.SheetItemColor.Black,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // voice goes through startLive and the server init; video only checks
                        // permissions and opens the live creator without calling initLive.
                        if ("voice".equals(type)) {
                            startLive(activity, type, "");
                        } else if ("video".equals(type)) {
                            RequestHelper.checkPermissions(activity, activity.getString(R.string.live_video_target), new RequestHelper.RequestCallback() {
                                @Override
                                public void onRequestSuccess() {
                                    Navigator.startAgLiveCreator(activity);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * The loading dialog opened here is owned by LiveStartHandler, which dismisses it on success
     * and on both error paths; a null activity returns before any dialog or request.
     */
    public void startLive(Activity activity, String type, String callId) {
        if (activity == null) {
            return;
        }
        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        loadingDialog.show();

        // callId is sent to the server and also kept on the handler so LiveStartCallback can pass
        // it to the voice room.
        ApiRequests.initLive(type, callId)
                .subscribe(new LiveStartHandler(this, loadingDialog, type, activity, callId));
    }

    /**
     * Package-private so LiveStartHandler can call it. On confirm, code 401 checks permissions and
     * then opens video-record auth, 601 opens real-name auth, and any other code just closes the
     * dialog.
     */
    void showAuthHint(final Activity activity, final int code, String targetContent) {
        final HintDialog dialog = new HintDialog(activity);
        dialog
                .setHint(targetContent)
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (code == 401) {
                            RequestHelper.checkPermissions(activity, activity.getString(R.string.live_video_target), new RequestHelper.RequestCallback() {
                                @Override
                                public void onRequestSuccess() {
                                    Navigator.startVideoRecordAuth(activity, true);
                                }
                            });

                        } else if (code == 601) {
                            Navigator.startNameAuth(activity);
                        }
                        // Dismissed right after the click, so for 401 the dialog is gone while the
                        // permission request is still pending.
                        dialog.dismissDialog();
                    }
                }, "前往认证")
                .showDialog();
    }

    public void enterRoom(final Context context, String target, String callType, String targetContent,
                          final AuthCallback callback) {
        // Same as checkRoomEntry with talkType 0.
        checkRoomEntry(context, target, callType, targetContent, 0, callback);
    }

    public void checkRoomEntry(final Context context, String target, String callType, String targetContent, int talkType, final AuthCallback callback) {
        // The server reply decides the outcome. Status 1, or no guide, calls onAllowed; otherwise
        // the reply's content is shown with a button labeled by the guide that opens its link. A
        // missing reply or sendMsgInfo, or a context that is not an Activity, ends with no dialog
        // and no callback.
        ApiRequests.checkSendMsg(target, callType, targetContent).subscribe(new ApiCallback<ChatMessageResult>() {
            @Override
            public void onSuccess(final ChatMessageResult msg) {
                super.onSuccess(msg);
                if (msg != null && msg.sendMsgInfo != null) {
                    final SendMsgInfo msgInfo = msg.sendMsgInfo;
                    if (context != null && context instanceof Activity) {
                        if (msgInfo.getStatus() != 1 && msgInfo.getGuide() != null) {
                            final HintDialog dialog = new HintDialog(context);
                            dialog
                                    .setContent(msg.content)
                                    .setConfirmButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            LinkNavigator.open((Activity) context, msgInfo.getGuide()
                                                    .getLink());
                                            dialog.dismissDialog();
                                        }
                                    }, msgInfo.getGuide()
                                            .getButtonText())
                                    .showDialog();
                        } else {
                            if (callback != null) {
                                callback.onAllowed();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
                // Errors only show a toast; unlike requestStart, the callback is not told.
                ToastUtil.show(errMsg);
            }
        });
    }

    public void requestStart(String target, String callType, String targetContent, int talkType, final AuthCallback callback) {
        // Asks the server to start the talk; errors show a toast and then call onFailed, success
        // calls onStarted, and a null callback is allowed.
        ApiRequests.startTalk(target, callType, targetContent, talkType).subscribe(new ApiCallback<CommonResult>() {

            @Override
            public void onError(String errMsg) {
                ToastUtil.show(errMsg);
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onSuccess(CommonResult res) {
                super.onSuccess(res);
                if (callback != null) {
                    callback.onStarted();
                }

            }
        });
    }

    /**
     * onStarted and onFailed come from requestStart, onAllowed from checkRoomEntry.
     */
    public interface AuthCallback {
        void onStarted();

        void onAllowed();

        void onFailed();
    }

    public interface JoinRoomCallback {
        void onJoined(AVChatData chatInfo);

        /**
         * failedCode is the SDK's failure code, or -1 when the SDK reported an exception.
         */
        void onJoinFailed(int failedCode);
    }

    public interface LeaveCallback {
        void onLeft();
    }

    public interface ChannelInfoCallback {
        void onChannelInfo(AVChatChannelInfo chatInfo);
    }
}
