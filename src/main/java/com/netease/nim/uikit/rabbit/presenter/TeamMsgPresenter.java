/*
 * Manages a team chat room and the sending of messages into it. requestRoomInfo hands the room
 * reply to the view, then either shows a hint dialog or joins the NIM team, which is muted once
 * joined. sendMsgRequest posts message content through d.a first, and the reply decides the next
 * step. That can be a dialog, a success-status local message, a dice message, or the original
 * message with server content passed to sendMsgRequestSuccess. sendMsgByNim sends through NIM and
 * reports only failures.
 */
package com.netease.nim.uikit.rabbit.presenter;

import android.text.TextUtils;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.rabbit.custommsg.msg.CommonTextMsg;
import com.netease.nim.uikit.rabbit.mvpview.TeamMsgMvpView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import mvp.MvpPresenter;
import com.dalretec.modellib.a.d;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.msg.f;
import com.dalretec.modellib.net.ApiError;
import com.dalretec.modellib.net.callback.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class TeamMsgPresenter extends MvpPresenter<TeamMsgMvpView> {

    public TeamMsgPresenter(TeamMsgMvpView view) {
        super(view);
    }

    /**
     * needResult only controls whether success reaches the view. With false, the join and mute
     * still happen silently, and the 809 branch is treated the same as success.
     */
    public void joinRoom(final String msgroomId, final boolean needResult) {
        NIMClient.getService(TeamService.class).applyJoinTeam(msgroomId, null).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                // NIM callbacks arrive asynchronously, so a null mView means nobody to report to,
                // and muting is skipped as well.
                if (mView == null) {
                    return;
                }
                // Muting follows every successful join, so the team's messages raise no
                // notifications.
                muteTeam(msgroomId);
                if (needResult) {
                    mView.joinImRoomSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                if (mView == null) {
                    return;
                }
                if (code == 809) {//您已经在群里了，不需要重复加入。 : 返回成功
                    muteTeam(msgroomId);
                    if (needResult) {
                        mView.joinImRoomSuccess();
                    }
                } else if (code == 408) {
                    // Only 408 passes needResult on, as the showDialog flag. Every other failure
                    // code shows a tip whatever needResult is.
                    mView.joinImRoomTimeOut(needResult);
                } else if (code == 808) {
                    // 808, 806 and 803 map to fixed tips. Any other code falls through to a
                    // generic text such as "failed, error code =500".
                    mView.onTipMsg(R.string.team_apply_to_join_send_success);
                } else if (code == 806) {
                    mView.onTipMsg(R.string.team_num_limit);
                } else if (code == 803){
                    mView.onTipMsg("加入的房间不存在！");
                }else{
                    mView.onTipMsg("failed, error code =" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (mView != null) mView.onTipMsg(exception.getMessage());
            }
        });
    }

    /**
     * This is called after a join succeeds or reports 809. An empty team id is ignored.
     */
    private void muteTeam(String teamId) {
        if (TextUtils.isEmpty(teamId)) {
            return;
        }

        // All three callbacks are empty, so a failed mute is neither retried nor reported.
        NIMClient.getService(TeamService.class).muteTeam(teamId, TeamMessageNotifyTypeEnum.Mute).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * The message goes straight to NIM with no server request first. Success and exceptions are
     * ignored, and only failure codes reach the view.
     */
    public void sendMsgByNim(final IMMessage message){
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                if (mView != null) {
                    mView.sendFailWithBlackList(code, message);
                }
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * msgType selects how the reply is used: types 1 and 2 become local-only messages, 3 is the
     * dice path, and any other type updates and returns the given message.
     */
    public void sendMsgRequest(final String sessionId, final int msgType, String tag, final IMMessage message) {
        // The last argument is the current time in whole seconds, e.g. 12345678 ms becomes
        // "12345". Content is null when no message is given.
        addSubscribe(d.a(
                 sessionId,
                 msgType,
                tag,
                message!=null?message.getContent():null,
                String.valueOf(System.currentTimeMillis() / 1000L)
        ).applySchedulers().subscribeWith(new ApiSubscriber<f>() {
               @Override
               public void onError(String reason) {
                   // Dice requests also get sendDiceMsgFail so the view can reset its dice state.
                   mView.onTipMsg(reason);
                   // type 3: dice message
                   if(msgType == 3){
                       mView.sendDiceMsgFail();
                   }
               }
               @Override
               public void onError(Throwable e) {
                   super.onError(e);
                   // After the base handling, msgApiError chooses between showing the message
                   // locally and reporting failure.
                   msgApiError(e, message);
               }

               @Override
               public void onNext(f chatRequest) {
                   // A null reply fires no view callback at all.
                   if(chatRequest!=null){
                       // When sendMsgInfo is present with status 0, the hint dialog is shown
                       // and nothing is displayed or sent.
                       if(chatRequest.sendMsgInfo!=null && chatRequest.sendMsgInfo.status == 0){
                           mView.showChatHintDialog(chatRequest.sendMsgInfo);
                       }else {
                           // types 1 and 2 are shown only locally
                           if(msgType == 1 || msgType == 2){
                               // chatRequest is non-null here, so createComTextMsg never returns
                               // null on this path. The success status makes the message appear
                               // sent even though it never goes through NIM.
                               IMMessage imMsg = createComTextMsg(sessionId, chatRequest);
                               imMsg.setStatus(MsgStatusEnum.success);
                               mView.showAsLocalMsg(imMsg);
                               mView.sendMsgHint(chatRequest.arB);
                           }else {
                               if(msgType == 3){
                                   // The dice message keeps its default status and goes to
                                   // sendMsgRequestSuccess before sendDiceMsgSuccess.
                                   IMMessage imMsg = createComTextMsg(sessionId, chatRequest);
                                   mView.sendMsgRequestSuccess(imMsg);
                                   mView.sendDiceMsgSuccess();
                               }else {
                                   // The caller's message has its content replaced by the
                                   // server's. Without a message, nothing is reported.
                                   if(message!=null){
                                       message.setContent(chatRequest.content);
                                       mView.sendMsgRequestSuccess(message);
                                   }
                               }
                           }
                       }
                   }
               }
           }));
    }

    /**
     * API error code 701 shows the original message locally as sent. Any other ApiError, and any
     * other throwable, reports sendMsgRequestFail.
     */
    private void msgApiError(Throwable throwable, IMMessage message) {
        if (throwable instanceof ApiError) {
            if (((ApiError) throwable).getCode() == 701) {
                // With code 701 and no message, the method returns without notifying the view at
                // all.
                if (message == null) {
                    return;
                }
                message.setStatus(MsgStatusEnum.success);
                mView.showAsLocalMsg(message);
            } else {
                mView.sendMsgRequestFail();
            }
        } else {
            mView.sendMsgRequestFail();
        }
    }

    /**
     * This returns null only when chatRequest is null. Otherwise it builds a team custom message
     * around a CommonTextMsg for sessionId.
     */
    private IMMessage createComTextMsg(String sessionId, f chatRequest) {
        IMMessage iMMessage = null;
        if (chatRequest != null) {
            CommonTextMsg msg = new CommonTextMsg();
            // If arA or arA.ary is null, the CommonTextMsg fields keep their defaults and the
            // message is still built.
            if(chatRequest.arA!=null && chatRequest.arA.ary!=null){
                msg.msg = chatRequest.arA.ary.msg;
                msg.datas = chatRequest.arA.ary.datas;
                msg.text_ext = chatRequest.arA.ary.text_ext;
            }
            iMMessage = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team, null, msg);

            // Only text_ext equal to "LIVE_DICE" adds the "tag_dice" local extension entry.
            // Existing local extension entries are kept, and a fresh map is used when none exists.
            if(!TextUtils.isEmpty(msg.text_ext)){
                if("LIVE_DICE".equals(msg.text_ext)){
                    Map<String, Object> iMessage = iMMessage.getLocalExtension();
                    if(iMessage == null){
                        iMessage = new HashMap<>();
                    }
                    iMessage.put("tag_dice", "tag_dice");
                    iMMessage.setLocalExtension(iMessage);
                }
            }
        }
        return iMMessage;
    }

    /**
     * needResult is passed through to joinRoom. A null reply neither shows info nor joins.
     */
    public void requestRoomInfo(final String sessionId, final boolean needResult) {
        addSubscribe(d.ev(sessionId).applySchedulers().subscribeWith(new ApiSubscriber<ChatRequest>() {
               @Override
               public void onError(String message) {
                   mView.onTipMsg(message);
               }

               @Override
               public void onNext(ChatRequest bean) {
                   if (bean != null) {
                       mView.requestRoomInfoSuccess(bean);
                       // Status 0 shows the hint dialog and skips joining. Any other status, or no
                       // sendMsgInfo, joins the team.
                       if(bean.sendMsgInfo!=null && bean.sendMsgInfo.status == 0){
                           mView.showChatHintDialog(bean.sendMsgInfo);
                       }else {
                           joinRoom(sessionId,needResult);
                       }
                   }
               }
           }));
    }

}
