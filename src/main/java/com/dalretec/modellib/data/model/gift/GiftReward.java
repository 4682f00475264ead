/*
 * Carries one int, gold, read directly or through getGold.
 */
package com.dalretec.modellib.data.model.gift;

public class GiftReward {
    public int gold;

    public int getGold() {
        return gold;
    }
}
