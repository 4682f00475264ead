/*
 * A title and its list of Gift items, both public fields.
 */
package com.dalretec.modellib.data.model.gift;

import java.util.List;

/**
 * One tab of the gift shop.
 */
public class GiftPage {
    public String title;
    public List<Gift> gifts;
}
