/*
 * Serializable guard details that travel inside JoinInfo.
 */
package com.dalretec.modellib.data.model;

import java.io.Serializable;

/**
 * The caller's guard of the callee: its type and status, the time left, the intimacy score and the
 * shell badge.
 */
public class Guardian implements Serializable {
    public int type;
    public int status;
    /**
     * A long, unlike the other numeric fields here.
     */
    public long remainTime;
    public int score;
    public ChatShellInfo shellInfo;
}
