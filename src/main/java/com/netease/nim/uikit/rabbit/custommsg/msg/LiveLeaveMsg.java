/*
 * Sets cmd to Living_AnchorLeave on construction; LiveBackMsg marks the matching return.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * The host left the show for a while (the screen went to the background).
 */
public class LiveLeaveMsg extends BaseCustomMsg {
    public LiveLeaveMsg() {
        super("Living_AnchorLeave");
    }
}
