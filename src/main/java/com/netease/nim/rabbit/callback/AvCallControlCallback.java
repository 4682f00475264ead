/*
 * Callbacks from the in-call controls to the screen; attention passes the uid of the user to
 * follow.
 */
package com.netease.nim.rabbit.callback;

/**
 * What the in-call controller asks of its screen: hang up, count a second, throw the dice, follow.
 */
public interface AvCallControlCallback {
    void closeActivity();

    void countTime();

    void getDice();

    void attention(String uid);
}
