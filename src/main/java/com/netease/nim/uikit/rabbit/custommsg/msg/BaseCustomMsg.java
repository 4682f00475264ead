/*
 * The base of every custom message and Serializable. Gson reads and writes the public fields of
 * the actual subclass, cmd included, so the field names are the JSON keys.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import java.io.Serializable;

/**
 * A custom IM message of the app; cmd tells its kind.
 */
public class BaseCustomMsg implements Serializable {
    public String cmd;

    public BaseCustomMsg() {
    }

    public BaseCustomMsg(String cmd) {
        this.cmd = cmd;
    }

    /** The message as the JSON text sent in a notification. */
    public String toJson(boolean withCmd) {
        // Gson writes the runtime subclass's fields, so a GiftChatMsg comes out with info and
        // multi_amount as well as cmd.
        return new com.google.gson.Gson().toJson(this);
    }
}
