/*
 * The payload parsed for the endcall cmd: a numeric code and its text.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * The server ends the call (code 501: not enough coins) or tells something about it.
 */
public class EndcallMsg extends BaseCustomMsg {
    public int code;
    public String msg;
}
