/*
 * Carries one pay channel as the server's strings, read-only here, for a list adapter; like
 * ChargeItem, every item reports view type 0.
 */
package app.main.data.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One way to pay.
 */
public class PayChannel implements MultiItemEntity {
    private String name;
    private String logo;
    private String payMode;
    private String defaultFlag;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
