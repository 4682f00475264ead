/*
 * A message that carries an integer guardscore; NimCustomMsgManager maps no cmd to it.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

public class UpdateguardscoreMsg extends BaseCustomMsg {
    public int guardscore;
}
