package com.dalretec.modellib.data.model;

/**
 * The answer of PayApi.getChargeShop (the coin shop's goods); it maps no fields.
 */
public class ChargeShop {
}
