package com.netease.nim.uikit.rabbit;

/**
 * Call state shared across screens.
 */
public class CallConstant {
    /** Set while a call screen shows its summary in place, so its last finish does no teardown. */
    public static boolean destroyFlag;
}
