/*
 * A message that carries one BarrageInfo; NimCustomMsgManager maps no cmd to it.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.dalretec.modellib.data.model.BarrageInfo;

public class BarrageMsg extends BaseCustomMsg {
    public BarrageInfo barrage;
}
