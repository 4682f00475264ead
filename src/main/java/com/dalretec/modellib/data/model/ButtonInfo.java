package com.dalretec.modellib.data.model;

import java.io.Serializable;

public class ButtonInfo implements Serializable {
    public String tag;
    public String text;
}
