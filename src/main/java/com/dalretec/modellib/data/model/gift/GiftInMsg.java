/*
 * Message-side copy of a gift, built from a Gift by fromGift and read through getters; getImage
 * returns the icon field.
 */
package com.dalretec.modellib.data.model.gift;

/**
 * The gift as a gift message carries it.
 */
public class GiftInMsg {
    public String id;
    public String name;
    public String icon;
    public String type;
    public int price;

    /**
     * Copies id, name, type and price as they are and copies Gift.image into icon; hint is not
     * carried, and a null gift throws NullPointerException.
     */
    public static GiftInMsg fromGift(Gift gift) {
        GiftInMsg g = new GiftInMsg();
        g.id = gift.id;
        g.name = gift.name;
        g.icon = gift.image;
        g.type = gift.type;
        g.price = gift.price;
        return g;
    }

    public String getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return icon;
    }
}
