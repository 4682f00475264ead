/*
 * Two call kinds, audio and video, with no fields or behavior.
 */
package com.netease.nim.demo.avchat.constant;

public enum CallStateEnum {
    AUDIO, VIDEO
}
