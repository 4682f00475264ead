/*
 * The payload parsed for the av_count_down cmd.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.dalretec.modellib.data.model.ButtonInfo;

/**
 * A countdown dialog for the call: its text, its seconds and its button.
 */
public class AvCountDownMsg extends BaseCustomMsg {
    /**
     * Numeric here, while FastVideoInviteMsg keeps its channelid as a string.
     */
    public long channelid;
    public String content;
    public int time;
    public ButtonInfo button;
}
