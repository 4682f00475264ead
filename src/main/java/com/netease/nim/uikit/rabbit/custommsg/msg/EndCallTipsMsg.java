/*
 * The payload parsed for the call_count_down cmd. status is text, so compare it with the string
 * "1", not a number.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * The balance lasts `times` more seconds; status "1" keeps the call on after that.
 */
public class EndCallTipsMsg extends BaseCustomMsg {
    public long channelid;
    public int times;
    public String tips;
    public String tips_two;
    public String status;
}
