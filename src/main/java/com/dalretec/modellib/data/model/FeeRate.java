package com.dalretec.modellib.data.model;

/**
 * A call fee rate of the settings (a type SettingsApi names); it maps no fields.
 */
public class FeeRate {
}
