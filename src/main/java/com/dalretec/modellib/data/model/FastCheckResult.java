/*
 * Holds a fast-match room's name and the user's state in it.
 */
package com.dalretec.modellib.data.model;

/**
 * A fast-match room as the server gives it, and the user's accepted state in it.
 */
public class FastCheckResult {
    public String roomName;
    public String state;
}
