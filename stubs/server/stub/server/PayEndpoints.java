// Stand-in for the app's billing server: the buy-coins goods and the web
// pay page. An order it takes stays unpaid; only a test's markPaid adds the coins.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PayEndpoints implements StandInServer.Endpoints {

    /** One web order: who buys which product with which pay mode. */
    public static class Order {
        public String id;
        public String userid;
        public String productid;
        public String paymode;
        public boolean paid;
    }

    /** Product id to coins. */
    private static final Map<String, Integer> COINS = new LinkedHashMap<>();

    static {
        COINS.put("p6", 60);
        COINS.put("p30", 300);
        COINS.put("p98", 980);
    }

    private final List<Order> orders = new ArrayList<>();
    /** The coins are those the calls and gifts spend. */
    private final CallEndpoints calls;

    public PayEndpoints(CallEndpoints calls) {
        this.calls = calls;
    }

    @Override
    public Object serve(StandInServer server, String path, Map<String, String> f, StandInServer.User caller) {
        switch (path) {
            case "/pay/shop/open_goods_v2": {
                if (caller == null) return StandInServer.error("请先登录");
                Map<String, Object> goods = new LinkedHashMap<>();
                goods.put("title", "充值金币");
                goods.put("tip", "金币可用于送礼、视频、聊天");
                goods.put("chargeText", "当前余额：" + balance(caller.userid));
                goods.put("payText", "选择支付方式");
                List<Object> items = new ArrayList<>();
                for (Map.Entry<String, Integer> e : COINS.entrySet()) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("num", String.valueOf(e.getValue()));
                    item.put("price", "¥" + e.getValue() / 10);
                    item.put("productId", e.getKey());
                    items.add(item);
                }
                goods.put("chargeItems", items);
                goods.put("payChannels", List.of(channel("支付宝", "alipay"), channel("微信支付", "wxpay")));
                return StandInServer.ok("", goods);
            }
            case "/web_order.php":
            case "/pay/web_order.php": {
                if (server.userById(f.get("userid")) == null) return StandInServer.error("用户不存在");
                if (!COINS.containsKey(f.get("productid"))) return StandInServer.error("商品不存在");
                if (StandInServer.empty(f.get("paymode"))) return StandInServer.error("请选择支付方式");
                Order o = new Order();
                o.id = String.valueOf(orders.size() + 1);
                o.userid = f.get("userid");
                o.productid = f.get("productid");
                o.paymode = f.get("paymode");
                orders.add(o);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("orderid", o.id);
                data.put("status", "unpaid");
                return StandInServer.ok("待支付", data);
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> channel(String name, String payMode) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("payMode", payMode);
        return m;
    }

    public int balance(String userid) {
        return calls.balance(userid);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    /** What the payment provider's callback would do: the order is paid and its coins added. */
    public synchronized void markPaid(Order o) {
        if (o.paid) return;
        o.paid = true;
        calls.setBalance(o.userid, balance(o.userid) + COINS.get(o.productid));
    }
}
