/*
 * Every field is public with no initializer, so any field the answer leaves out stays null.
 */
package app.main.data.model.entity;

import java.util.List;

/**
 * The buy-coins popup's content from the server: texts (HTML), the coin amounts, the pay channels
 * and an optional action button.
 */
public class OpenGoods {
    public String title;
    public String tip;
    public String chargeText;
    public String payText;
    public String chargeIcon;
    public List<ChargeItem> chargeItems;
    public List<PayChannel> payChannels;
    public Action action;

    /**
     * The button's data, all as strings; showFlag stays text rather than a boolean.
     */
    public static class Action {
        public String icon;
        public String showFlag;
        public String url;
    }
}
