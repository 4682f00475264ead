/*
 * Looks up the reward that goes with a user and gift pair.
 */
package com.dalretec.apppublicmodule.anim.giftanim.util;

import com.dalretec.modellib.data.model.gift.GiftReward;

/**
 * The lucky reward a gift to a user brings along. None is known here before the gift is sent.
 */
public class GiftAnimUtil {
    public static GiftReward findReward(String userId, String giftId) {
        // Every pair gives null, so callers must treat a missing reward as the normal case.
        return null;
    }
}
