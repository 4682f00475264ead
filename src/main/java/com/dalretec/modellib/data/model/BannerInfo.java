package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class BannerInfo extends RealmObject {

    private int pos;

    public void realmSet$pos(int pos) {
        this.pos = pos;
    }

    public void cascadeDelete() {
        deleteFromRealm();
    }
}
