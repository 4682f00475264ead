/*
 * The payload parsed for the endcamera cmd: the call's channel id and a text.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * The server turns this user's camera off in the call.
 */
public class CloseCameraMsg extends BaseCustomMsg {
    public long channelid;
    public String msg;
}
