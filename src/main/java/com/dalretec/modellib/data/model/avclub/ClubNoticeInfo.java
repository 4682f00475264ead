/*
 * Plain holder of three public strings that callers read and set directly.
 */
package com.dalretec.modellib.data.model.avclub;

/**
 * A club's notice: a title, a text and a picture, each of which may be empty.
 */
public class ClubNoticeInfo {
    public String title;
    public String desc;
    public String imageUrl;
}
