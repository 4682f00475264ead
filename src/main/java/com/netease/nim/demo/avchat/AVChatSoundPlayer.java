package com.netease.nim.demo.avchat;

/**
 * The call's ring tones. The app ships no sound files, so it only keeps which tone is playing.
 */
public class AVChatSoundPlayer {
    public enum RingerTypeEnum {
        RING, OUT_CALL, FAST_WAITING, FAST_CONNECTED
    }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();
    private RingerTypeEnum playing;

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    public void play(RingerTypeEnum type) {
        playing = type;
    }

    public void stop() {
        playing = null;
    }

    public RingerTypeEnum playing() {
        return playing;
    }
}
