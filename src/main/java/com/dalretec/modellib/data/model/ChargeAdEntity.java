package com.dalretec.modellib.data.model;

/**
 * The answer of PayApi.getShopAd (the coin shop's ad); it maps no fields.
 */
public class ChargeAdEntity {
}
