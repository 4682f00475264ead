package com.dalretec.modellib.data.model;

/**
 * A call fee rate of the settings; only named by SettingsApi here.
 */
public class FeeRate {
}
