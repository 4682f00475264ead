/*
 * Callbacks from LivePresenter to the live screen: room and call results arrive as join, connect
 * or failure calls, server answers as detail or tip calls, and a cut link as hideLinkViews
 * followed by onLinkCancelled.
 */
package app.main.module.live.contract;

import com.dalretec.modellib.data.model.live.StartLiveResult;
import com.dalretec.rabbitapp.thirdparty.wx.ShareInfo;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import app.main.data.model.entity.live.LiveDetailResult;

/**
 * What the live presenter tells the live screen.
 */
public interface LiveView {

    void joinImRoomSuccess();

    void backAndFinish();

    void switchCamera();

    void onTipMsg(String content);

    /**
     * Takes a string resource id rather than text.
     */
    void onTipMsg(int resId);

    void onStartLiveSuccess(StartLiveResult data);

    void onStartLiveError(String msg);

    void onStartLiveFailed(int error);

    void onLiveDetailResult(LiveDetailResult result);

    /**
     * Gets the AVChat failure code, or -1 when creating the room threw.
     */
    void onEnterRoomFailed(int error);

    /** The room is created (or already there, code 417): the screen sets up the stream and joins it. */
    void onJoinChannel(int code, AVChatChannelInfo channelInfo);

    /**
     * Gets the join failure code, or -1 when joinRoom2 threw.
     */
    void onJoinFailed(int error);

    void onCallConnected(AVChatData avChatData);

    void onCallDisconnected();

    void onCustomMsg(BaseCustomMsg msg);

    void onLinkCancelled();

    void hideLinkViews();

    void onShareResult(ShareInfo shareInfo, String path);

    void onLiveEnd();
}
