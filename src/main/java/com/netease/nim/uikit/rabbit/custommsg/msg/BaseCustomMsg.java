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
}
