/*
 * Carries one coin amount as the server's strings, read-only here, for a list adapter; every item
 * reports view type 0, so all items share one layout.
 */
package app.main.data.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One coin amount on sale.
 */
public class ChargeItem implements MultiItemEntity {
    private String num;
    private String tip;
    private String price;
    private String icon;
    private String productId;
    private String defaultFlag;

    public String getNum() {
        return num;
    }

    public String getTip() {
        return tip;
    }

    public String getPrice() {
        return price;
    }

    public String getIcon() {
        return icon;
    }

    public String getProductId() {
        return productId;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
