/*
 * Holds the user's coin balance in gold, reachable as a field or by getter and setter.
 */
package com.dalretec.modellib.data.model;

/**
 * The user's coins.
 */
public class Account {
    public int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
