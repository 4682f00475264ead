/*
 * Serializable button data that can be passed between screens.
 */
package com.dalretec.modellib.data.model;

import java.io.Serializable;

public class ButtonInfo implements Serializable {
    /** The link the button follows. */
    public String tag;
    public String text;
    public String bgColor;
    public String textColor;

    /**
     * Returns tag; there is no separate target field, so getTarget and tag always agree.
     */
    public String getTarget() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
