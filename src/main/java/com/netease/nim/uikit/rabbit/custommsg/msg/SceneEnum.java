/*
 * The call scenes, each with its string value, "video" or "audio", read through getValue.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

public enum SceneEnum {
    VIDEO("video"), AUDIO("audio");

    private final String value;

    SceneEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
