package com.dalretec.modellib.data.model;

/**
 * The answer of PayApi.getNobilityInfo (what nobility costs); it maps no fields.
 */
public class VipBuyNoInfo {
}
