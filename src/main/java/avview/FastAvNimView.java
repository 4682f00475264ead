/*
 * Callbacks that a fast-match presenter makes on its screen: server results such as the access
 * token, the check, the start info and the join info; engine events such as joining, users joining
 * and leaving, the peer's video turning on and off, snapshots and errors; and the match's custom
 * messages, such as invites and notifications.
 */
package avview;

import com.dalretec.modellib.data.model.FastCheckResult;
import com.dalretec.modellib.data.model.FastTextBean;
import com.dalretec.modellib.data.model.FastVideoStartInfo;
import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

/**
 * The fast-match screen as its presenter drives it: server answers, room and engine events, and
 * the custom messages of the match.
 */
public interface FastAvNimView {
    void onAccessTokenReady(String accessToken);

    void onCheckResult(FastCheckResult result, boolean ready);

    void onStartInfo(FastVideoStartInfo startInfo);

    void onCallStart();

    void onRetryStart(int tryMax);

    void showStartButton();

    void resetCallState();

    void setAcceptedState(String state);

    void onFastTextChanged(FastTextBean fastTextBean);

    void onOtherUserInfo(UserInfo otherUserInfo);

    void onAvChatJoined(AVChatData data);

    void onJoinForbidden();

    void onJoinInfo(JoinInfo info);

    void onInviteReceived(FastVideoInviteMsg inviteMsg, String version);

    /**
     * The screen receives the token and starts the RTC join itself.
     */
    void startRtcJoin(String token);

    void onCallEstablished();

    void onUserJoined(String uid);

    /**
     * account is the user who left, and event comes as a code.
     */
    void onUserLeave(String account, int event);

    void peerVideoOn();

    void peerVideoOff();

    /**
     * The only method that returns a value: the screen's boolean for each frame goes back to the
     * caller.
     */
    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    /**
     * success tells whether the snapshot of account's video was taken; file is passed as given.
     */
    void onTakeSnapshotResult(String account, boolean success, String file);

    void onDisconnectServer(int code);

    void onCallError(int code);

    void onRemoteCallError(int code);

    void onNewNotification(BaseCustomMsg baseCustomMsg);

    void onTipMsg(String msg);

    void onSessionDetached();
}
