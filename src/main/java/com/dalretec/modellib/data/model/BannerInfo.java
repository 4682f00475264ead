/*
 * Stores one banner in Realm: its type, pictures, web url and position. EMPTY stands for a missing
 * banner.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class BannerInfo extends RealmObject {

    private int pos;

    /**
     * The only writer of pos in this class; there is no getter for it here.
     */
    public void realmSet$pos(int pos) {
        this.pos = pos;
    }

    public void cascadeDelete() {
        // Deletes only this managed object; Realm throws for an unmanaged one such as EMPTY.
        deleteFromRealm();
    }

    /**
     * No banner at this position.
     */
    public static final BannerInfo EMPTY = new BannerInfo();

    /**
     * "image" for a picture banner, "webview" for a web page.
     */
    private String type;

    private RealmList<BannerItem> items;

    private String url;

    public String getType() {
        return type;
    }

    public RealmList<BannerItem> getItems() {
        return items;
    }

    public String getUrl() {
        return url;
    }
}
