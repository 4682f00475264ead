/*
 * Holds the user's video status.
 */
package com.dalretec.modellib.data.model;

/**
 * The user's video-chat setting; status 2 asks the user to turn video chat on.
 */
public class LiveSetting {

    /**
     * Read only through getVideoStatus; callers test it against 2.
     */
    private int video_status;

    public int getVideoStatus() {
        return video_status;
    }
}
