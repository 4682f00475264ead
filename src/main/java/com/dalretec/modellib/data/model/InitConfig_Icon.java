/*
 * Pairs a lookup key with one IconInfo.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class InitConfig_Icon extends RealmObject {

    private String key;

    private IconInfo icon;

    public String realmGet$key() {
        return key;
    }

    public IconInfo realmGet$icon() {
        return icon;
    }
}
