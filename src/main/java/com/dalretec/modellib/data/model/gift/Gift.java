/*
 * Shop gift with public fields, with getters for the id, price and hint; GiftInMsg.fromGift copies
 * every field except hint.
 */
package com.dalretec.modellib.data.model.gift;

/**
 * A gift of the shop.
 */
public class Gift {
    public String id;
    public String name;
    public String image;
    public String hint;
    public String type;
    public int price;

    public String getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public String getHint() {
        return hint;
    }
}
