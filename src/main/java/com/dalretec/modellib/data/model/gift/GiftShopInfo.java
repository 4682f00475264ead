package com.dalretec.modellib.data.model.gift;

/**
 * A tab of the gift shop as getShopGifts answers it.
 */
public class GiftShopInfo extends GiftPage {
}
