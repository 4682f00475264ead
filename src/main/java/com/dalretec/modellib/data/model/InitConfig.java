/*
 * Stores the app's startup configuration in Realm as nested objects. These include filing data,
 * beauty defaults, a config block holding screenshot rules, a list of keyed icons and the game
 * url. Each nested object is read through its realmGet$ accessor.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class InitConfig extends RealmObject {

    private InitConfig_Beian beian;

    private InitConfig_Beauty beauty;

    public InitConfig_Beian realmGet$beian() {
        return beian;
    }

    public InitConfig_Beauty realmGet$beauty() {
        return beauty;
    }

    private InitConfig_Config config;

    /** The web game's page (GameWebPop). */
    private String gameUrl;

    public String getGameUrl() {
        return gameUrl;
    }

    /**
     * Each entry pairs a key with an IconInfo, so callers find an icon by comparing keys.
     */
    private RealmList<InitConfig_Icon> icons;

    public RealmList<InitConfig_Icon> realmGet$icons() {
        return icons;
    }

    public InitConfig_Config realmGet$config() {
        return config;
    }
}
