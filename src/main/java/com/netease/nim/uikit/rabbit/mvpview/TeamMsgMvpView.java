/*
 * Callbacks TeamMsgPresenter uses to report room info, team joins and the outcomes of message send
 * requests. Several carry the IMMessage the presenter built or edited.
 */
package com.netease.nim.uikit.rabbit.mvpview;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import mvp.MvpView;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.msg.SendMsgInfo;
import com.dalretec.modellib.data.model.msg.e;

public interface TeamMsgMvpView extends MvpView {
    void requestRoomInfoSuccess(ChatRequest bean);
    void joinImRoomSuccess();
    void joinImRoomTimeOut(boolean showDialog);

    void sendMsgRequestSuccess(IMMessage imMessage);

    /**
     * code is the NIM failure code, and this is invoked for every NIM send failure, not only
     * blacklist ones.
     */
    void sendFailWithBlackList(int code, IMMessage imMessage);

    void showAsLocalMsg(IMMessage imMessage);

    void sendMsgRequestFail();

    void sendDiceMsgSuccess();

    void sendDiceMsgFail();

    void showChatHintDialog(SendMsgInfo bean);
    void sendMsgHint(e hint);
}
