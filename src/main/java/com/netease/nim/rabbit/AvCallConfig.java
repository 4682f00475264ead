/*
 * Holds the state of one call, shared by the call activity, its views and the end-call screen:
 * both account ids, the call type, the SDK chat id, timing, the established flag, both user
 * profiles and the join info. The SerializedName keys repeat the field names for Gson.
 */
package com.netease.nim.rabbit;

import com.google.gson.annotations.SerializedName;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.dalretec.modellib.data.model.JoinInfo;

import app.core.model.data.bean.UserInfo2;

public class AvCallConfig {
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("callTime")
    public int callTime;
    @SerializedName("callId")
    public String callId;
    @SerializedName("calledId")
    public String calledId;
    @SerializedName("callType")
    public int callType;
    @SerializedName("callState")
    public int callState;
    @SerializedName("isIncomingCall")
    public boolean isIncomingCall;
    @SerializedName("isCallEstablish")
    public boolean isCallEstablish;
    @SerializedName("otherUserInfo")
    public UserInfo2 otherUserInfo;
    @SerializedName("mUserInfo")
    public UserInfo2 mUserInfo;
    @SerializedName("chatId")
    public long chatId;
    @SerializedName("joinInfo")
    public JoinInfo joinInfo;


    public String getCdrType(){
        return callType == AVChatType.AUDIO.getValue() ? "AUDIO" : "VEDIO";
    }
    /**
     * Any type value other than audio yields VIDEO.
     */
    public String getStreamType(){
        return callType == AVChatType.AUDIO.getValue() ? "AUDIO" : "VIDEO";
    }

    public interface CallState {
        int Def = 0;
        int ACCEPT = 1;
    }
}
