package com.dalretec.modellib.data.model;

import java.io.Serializable;

public class IconInfo implements Serializable {
    public int width;
    public int height;
    public String url;
}
