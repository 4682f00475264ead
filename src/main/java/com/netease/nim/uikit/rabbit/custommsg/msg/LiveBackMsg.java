/*
 * Sets cmd to Living_AnchorBack on construction; this cmd is not in NimCustomMsgManager's parse
 * table.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * The host is back on the show.
 */
public class LiveBackMsg extends BaseCustomMsg {
    public LiveBackMsg() {
        super("Living_AnchorBack");
    }
}
