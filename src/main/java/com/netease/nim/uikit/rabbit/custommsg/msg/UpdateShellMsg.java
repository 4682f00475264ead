/*
 * A message that carries a ChatShellInfo; NimCustomMsgManager maps no cmd to it.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.dalretec.modellib.data.model.ChatShellInfo;

public class UpdateShellMsg extends BaseCustomMsg {
    public ChatShellInfo shellInfo;
}
