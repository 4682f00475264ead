/*
 * Carries one album photo's id, url, order and status.
 */
package com.dalretec.modellib.data.model;

/**
 * One album photo as sent to the album set call; status "2" deletes it.
 */
public class ManageList {

    public String id;

    public String url;

    /**
     * Position of the photo within the album as sent.
     */
    public int order;

    public String status;
}
