// Stand-in for the app's server, one-to-one calls: join (video/audio), session, verify and call
// records, with in-memory balances and records. A caller short of one minute's price gets 501.
// Also the gift shop's pages and the coin account; a gift message, as the IM service forwards
// it, costs its sender the gift's price and is recorded; a chat text is kept. And the dice thrown in
// a call.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CallEndpoints implements StandInServer.Endpoints {
    public static final int PRICE = 10;

    /** One call record as video/cdr.php received it. */
    public static class Record {
        public String caller, called, channel, status, type, hangUp, hangUpUser;
        public int talkTime;
    }

    /** One gift message the server was sent a copy of. */
    public static class Gift {
        public String from, to, giftId;
        public int price, amount;
    }

    private final Map<String, Integer> balances = new HashMap<>();
    private final List<Gift> gifts = new ArrayList<>();
    private final List<IMMessage> texts = new ArrayList<>();

    public CallEndpoints() {
        NIMClient.copySentMessagesTo(this::onMessage);
    }

    public synchronized List<Gift> gifts() {
        return new ArrayList<>(gifts);
    }

    /** The chat texts the server was sent a copy of, oldest first. */
    public synchronized List<IMMessage> texts() {
        return new ArrayList<>(texts);
    }

    private synchronized void onMessage(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            texts.add(message);
            return;
        }
        JsonObject msg = new Gson().fromJson(message.getContent(), JsonObject.class);
        if (msg == null || !msg.has("cmd") || !"gift".equals(msg.get("cmd").getAsString())) return;
        JsonObject info = msg.getAsJsonObject("info");
        Gift g = new Gift();
        g.from = info.get("from").getAsString();
        g.to = info.getAsJsonArray("to").get(0).getAsString();
        g.giftId = info.getAsJsonObject("gift").get("id").getAsString();
        g.price = info.getAsJsonObject("gift").get("price").getAsInt();
        g.amount = msg.get("multi_amount").getAsInt();
        gifts.add(g);
        balances.put(g.from, Math.max(0, balance(g.from) - g.price));
    }
    private final List<Record> records = new ArrayList<>();
    private final List<String> verified = new ArrayList<>();

    public synchronized int balance(String userid) {
        return balances.getOrDefault(userid, 0);
    }

    public synchronized void setBalance(String userid, int gold) {
        balances.put(userid, gold);
    }

    public synchronized List<Record> records() {
        return new ArrayList<>(records);
    }

    /** Channels whose callee passed cdr_verify (accepted). */
    public synchronized List<String> verified() {
        return new ArrayList<>(verified);
    }

    @Override
    public Object serve(StandInServer server, String path, Map<String, String> f, StandInServer.User caller) {
        switch (path) {
            case "/video/join.php":
            case "/video/joinaudio.php": {
                if (caller == null) return StandInServer.error("请先登录");
                if (server.userById(f.get("userid")) == null) return StandInServer.error("用户不存在");
                if (balance(caller.userid) < PRICE) {
                    Map<String, Object> m = StandInServer.error("金币不足");
                    m.put("code", 501);
                    return m;
                }
                return StandInServer.ok("", joinInfo());
            }
            case "/video/session.php":
            case "/video/session/cdr_verify.php": {
                if (!StandInServer.signed(f, "caller_userid", "called_userid", "channelid", "streamtype")) return StandInServer.error("签名错误");
                if (path.endsWith("cdr_verify.php")) {
                    synchronized (this) {
                        verified.add(f.get("channelid"));
                    }
                }
                return StandInServer.ok("", joinInfo());
            }
            case "/video/cdr.php": {
                if (!StandInServer.signed(f, "called_userid", "caller_userid", "channelid", "status", "talk_time")) return StandInServer.error("签名错误");
                Record r = new Record();
                r.caller = f.get("caller_userid");
                r.called = f.get("called_userid");
                r.channel = f.get("channelid");
                r.status = f.get("status");
                r.type = f.get("type");
                r.hangUp = f.get("hang_up");
                r.hangUpUser = f.get("hang_up_user");
                r.talkTime = Integer.parseInt(f.get("talk_time"));
                synchronized (this) {
                    records.add(r);
                    // Each started minute costs the caller the price.
                    int minutes = (r.talkTime + 59) / 60;
                    balances.put(r.caller, Math.max(0, balance(r.caller) - minutes * PRICE));
                }
                return StandInServer.ok("", null);
            }
            case "/gift/giftshop/getGifts.php":
                return StandInServer.ok("", List.of(page("热门", gift("1", "玫瑰", 10, "multi")), page("豪华", gift("2", "跑车", 100, ""))));
            case "/pay/myaccount.php": {
                if (caller == null) return StandInServer.error("请先登录");
                return StandInServer.ok("", Map.of("gold", balance(caller.userid)));
            }
            case "/video/cdr/get_touzi":
                // A die thrown in a call: its points, 1 to 6.
                return StandInServer.ok("", String.valueOf(1 + new java.util.Random().nextInt(6)));
            default:
                return null;
        }
    }

    private static Map<String, Object> joinInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("price", PRICE);
        m.put("pushUrl", "");
        return m;
    }

    private static Map<String, Object> page(String title, Map<String, Object> gift) {
        return Map.of("title", title, "gifts", List.of(gift));
    }

    private static Map<String, Object> gift(String id, String name, int price, String type) {
        return Map.of("id", id, "name", name, "price", price, "type", type, "hint", name + " " + price + "金币", "image", "");
    }
}
