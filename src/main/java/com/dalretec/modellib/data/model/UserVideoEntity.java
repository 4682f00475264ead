/*
 * Holds one public string field, new_iconurl, read directly with no getter.
 */
package com.dalretec.modellib.data.model;

public class UserVideoEntity {
    /** The video's address. */
    public String new_iconurl;
}
