/*
 * Keeps the current coin amounts and pay channels, each starting as an empty list so readers get
 * empty lists before any goods arrive.
 */
package app.main.data.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The init settings kept for when the server's goods do not come: coin amounts and pay channels.
 */
public class InitFlag {
    private List<ChargeItem> chargeItems = new ArrayList<>();
    private List<PayChannel> payChannels = new ArrayList<>();

    public List<ChargeItem> getChargeItems() {
        return chargeItems;
    }

    public List<PayChannel> getPayChannels() {
        return payChannels;
    }

    /** Keeps the goods the server last gave. */
    public void setGoods(List<ChargeItem> chargeItems, List<PayChannel> payChannels) {
        // Stores the given lists themselves, not copies, so later changes to them show here; a
        // null argument replaces the list with null.
        this.chargeItems = chargeItems;
        this.payChannels = payChannels;
    }
}
