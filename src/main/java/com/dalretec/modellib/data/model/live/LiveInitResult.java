/*
 * The answer holds a single string, read from the public field data.
 */
package com.dalretec.modellib.data.model.live;

/**
 * The answer to a start-live check: the room the show goes to.
 */
public class LiveInitResult {
    public String data;
}
