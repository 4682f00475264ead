/*
 * Stores the call-accept setting in Realm as an int.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class SystemSettings extends RealmObject {

    private int callaccept;

    public int realmGet$callaccept() {
        return callaccept;
    }

    public void realmSet$callaccept(int callaccept) {
        this.callaccept = callaccept;
    }
}
