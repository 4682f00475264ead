/*
 * Holds the beauty filter's default in defaultSe.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class InitConfig_Beauty extends RealmObject {

    private String defaultSe;

    public String realmGet$defaultSe() {
        return defaultSe;
    }
}
