/*
 * Wraps a list of Plist album photos.
 */
package com.dalretec.modellib.data.model;

import java.util.List;

public class MPhotoList {

    public List<Plist> album;
}
