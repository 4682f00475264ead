/*
 * Callers reach the single instance through instance(), play a ring by type and stop it; both
 * methods return at once.
 */
package com.netease.nim.demo.avchat;

/**
 * The call's ring tones. The app ships no sound files, so it plays none.
 */
public class AVChatSoundPlayer {
    public enum RingerTypeEnum {
        RING, OUT_CALL, FAST_WAITING, FAST_CONNECTED
    }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    public void play(RingerTypeEnum type) {
    }

    public void stop() {
    }
}
