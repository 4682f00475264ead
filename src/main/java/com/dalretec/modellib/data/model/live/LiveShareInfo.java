/*
 * Four share strings: image, title, content and link; Serializable, so it can travel in an Intent.
 */
package com.dalretec.modellib.data.model.live;

import java.io.Serializable;

public class LiveShareInfo implements Serializable {
    public String image;
    public String title;
    public String content;
    public String link;
}
