/*
 * Serializable shell badge: icon, link and text.
 */
package com.dalretec.modellib.data.model;

import java.io.Serializable;

public class ChatShellInfo implements Serializable {
    public IconInfo icon;
    public String link;
    public String text;
}
