/*
 * Holds one menu entry's label, button text, image, link, tag, icon and target.
 */
package com.dalretec.modellib.data.model;

public class MenuEntity {

    private String label;

    private String btn;

    private String img_src;

    private String img_link;

    /**
     * tag and target are separate fields with separate getters.
     */
    private String tag;

    private String icon;

    private String target;

    public String getLabel() {
        return label;
    }

    public String getBtn() {
        return btn;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getImg_link() {
        return img_link;
    }

    public String getTag() {
        return tag;
    }

    public String getIcon() {
        return icon;
    }

    public String getTarget() {
        return target;
    }
}
