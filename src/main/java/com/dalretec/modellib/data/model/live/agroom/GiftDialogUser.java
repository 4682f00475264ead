/*
 * Row data for one user: a roleName, an avatar, and whether the user is selected (false until
 * set).
 */
package com.dalretec.modellib.data.model.live.agroom;

/**
 * A user a gift can be sent to in a room's gift dialog.
 */
public class GiftDialogUser {
    public String roleName;
    public String avatar;
    public boolean selected;
}
