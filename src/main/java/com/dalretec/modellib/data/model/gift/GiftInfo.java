package com.dalretec.modellib.data.model.gift;

/**
 * A gift sent from one user to another.
 */
public class GiftInfo {
}
