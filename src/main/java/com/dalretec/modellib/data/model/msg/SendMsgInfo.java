/*
 * Read as a status int and a Guide; the Guide's link and button_text reach callers through
 * getters, and getButtonText reads the snake_case field.
 */
package com.dalretec.modellib.data.model.msg;

/**
 * Whether a message or room entry may go ahead (status 1), else the guide to what is missing.
 */
public class SendMsgInfo {
    /**
     * Stays 0 when the answer has no status, which is not the go-ahead value 1.
     */
    public int status;
    public Guide guide;

    public int getStatus() {
        return status;
    }

    public Guide getGuide() {
        return guide;
    }

    public static class Guide {
        public String link;
        public String button_text;

        public String getLink() {
            return link;
        }

        public String getButtonText() {
            return button_text;
        }
    }
}
