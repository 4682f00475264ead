package com.dalretec.modellib.data.model;

/**
 * The answer of PayApi.requestPrepay; it maps no fields.
 */
public class PrePayResult {
}
