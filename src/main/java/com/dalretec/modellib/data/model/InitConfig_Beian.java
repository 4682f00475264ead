/*
 * Holds a filing number and its url, read through realmGet$num and realmGet$b_url.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class InitConfig_Beian extends RealmObject {

    private String num;

    private String b_url;

    public String realmGet$num() {
        return num;
    }

    public String realmGet$b_url() {
        return b_url;
    }
}
