/*
 * Built by NimCustomMsgManager.text with the sender's id and nickname, and parsed back for both of
 * its cmds.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * A line of text chat in a call (cmd videotext), or a dice throw (cmd LIVE_DICE, msg the points).
 */
public class VideoTextMsg extends BaseCustomMsg {
    public String from;
    public String nickname;
    public String msg;
}
