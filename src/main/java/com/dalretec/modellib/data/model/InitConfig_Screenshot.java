/*
 * Stores the in-call snapshot rules in Realm.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

/**
 * When a call takes snapshots: on ("1"), the upload address, the first phase's length and interval,
 * the later interval, and the tick from which none is taken.
 */
public class InitConfig_Screenshot extends RealmObject {
    /**
     * Every field is a String, so callers compare status with "1" and parse the timing fields
     * themselves.
     */
    private String status;
    private String addr;
    private String before;
    private String frequency_before;
    private String frequency;
    private String no_reporting;

    public String realmGet$status() {
        return status;
    }

    public String realmGet$addr() {
        return addr;
    }

    public String realmGet$before() {
        return before;
    }

    public String realmGet$frequency_before() {
        return frequency_before;
    }

    public String realmGet$frequency() {
        return frequency;
    }

    public String realmGet$no_reporting() {
        return no_reporting;
    }
}
