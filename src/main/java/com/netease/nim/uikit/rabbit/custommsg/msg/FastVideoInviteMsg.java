/*
 * The payload parsed for the video_joinroom_invite cmd. Its channelid is a string, and caller
 * carries the inviter's user info.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.dalretec.modellib.data.model.MsgUserInfo;

/**
 * A fast-match invite ("video_joinroom_invite"): its type ("video_supei_valid" while it may be
 * accepted), channel, inviter and room.
 */
public class FastVideoInviteMsg extends BaseCustomMsg {
    public String type;
    public String channelid;
    public MsgUserInfo caller;
    public String room_name;
}
