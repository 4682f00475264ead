package com.dalretec.modellib.data.model;

/**
 * Declared by PayApi; no screen in the build reads it.
 */
public class VipBuyNoInfo {
}
