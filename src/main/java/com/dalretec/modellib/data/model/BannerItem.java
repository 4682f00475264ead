/*
 * Stores one banner picture and link, read through getImageUrl and getLinkUrl.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

/**
 * One picture of an image banner and the link it opens.
 */
public class BannerItem extends RealmObject {

    private String image;

    private String link;

    public String getImageUrl() {
        return image;
    }

    public String getLinkUrl() {
        return link;
    }
}
