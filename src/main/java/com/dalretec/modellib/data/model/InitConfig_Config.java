/*
 * Wraps the screenshot rules inside InitConfig.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class InitConfig_Config extends RealmObject {

    private InitConfig_Screenshot screenshot;

    public InitConfig_Screenshot realmGet$screenshot() {
        return screenshot;
    }
}
