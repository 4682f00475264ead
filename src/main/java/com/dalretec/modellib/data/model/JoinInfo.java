/*
 * Serializable call-join data that can travel between screens.
 */
package com.dalretec.modellib.data.model;

import java.io.Serializable;

/**
 * What the server answers when a call is placed or its session opened: the price per minute, the
 * caller's guard of the callee and the callee's video-push address.
 */
public class JoinInfo implements Serializable {
    /**
     * Per-minute price as an int; a 3-minute call at price 20 comes to 60.
     */
    public int price;
    public String pushUrl;
    public Guardian guardian;
}
