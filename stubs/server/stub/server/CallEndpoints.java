// Stand-in for the app's server, one-to-one calls: join (video/audio), session, verify and call
// records, at the callee's own price per call type, on the accounts' coins. A caller short of one
// minute's price gets 501; a call that connects (as the AV service tells it) with the caller's
// coins lasting less than two minutes gets the balance countdown, or the end-call message when
// they last less than one. Also the gift shop's pages and the coin account; a gift message, as
// the IM service forwards it, costs its sender the gift's price and is recorded; a chat text is
// kept. And the dice thrown in a call, and whose guard conditions were asked for. A far side that
// hangs up a connected call records it as its own app would.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.RequestUtil;

public class CallEndpoints implements StandInServer.Endpoints, AVChatManager.CallCopy {

    /** One call record as video/cdr.php received it, and the coins it cost the caller. */
    public static class Record {
        public String caller, called, channel, status, type, hangUp, hangUpUser;
        public int talkTime, cost;
    }

    /** One gift message the server was sent a copy of. */
    public static class Gift {
        public String from, to, giftId, name;
        public int price, amount;
    }

    /** A connected call: who pays whom, at which price a minute. */
    private static class Call {
        String caller, called;
        int price;
    }

    private final StandInServer server;
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private final List<String> verified = new ArrayList<>();
    private final Map<Long, Call> calls = new HashMap<>();
    private final List<IMMessage> texts = new ArrayList<>();
    private final List<String> guardAsked = new ArrayList<>();

    public CallEndpoints(StandInServer server) {
        this.server = server;
        NIMClient.copySentMessagesTo(this::onMessage);
        AVChatManager.copyCallsTo(this);
    }

    /** The callee's price a minute for a video or an audio call, as its profile sets it (50 and 20 by default). */
    public static int price(StandInServer.User callee, boolean video) {
        return Integer.parseInt(callee.profile.getOrDefault(video ? "video_price" : "audio_price", video ? "50" : "20"));
    }

    public List<Gift> gifts() {
        synchronized (server) {
            return new ArrayList<>(gifts);
        }
    }

    /** The chat texts the server was sent a copy of, oldest first. */
    public List<IMMessage> texts() {
        synchronized (server) {
            return new ArrayList<>(texts);
        }
    }

    private void onMessage(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            synchronized (server) {
                texts.add(message);
            }
            return;
        }
        JsonObject msg = new Gson().fromJson(message.getContent(), JsonObject.class);
        if (msg == null || !msg.has("cmd") || !"gift".equals(msg.get("cmd").getAsString())) return;
        JsonObject info = msg.getAsJsonObject("info");
        Gift g = new Gift();
        g.from = info.get("from").getAsString();
        g.to = info.getAsJsonArray("to").get(0).getAsString();
        JsonObject gift = info.getAsJsonObject("gift");
        g.giftId = gift.get("id").getAsString();
        g.name = gift.has("name") ? gift.get("name").getAsString() : g.giftId;
        g.price = gift.get("price").getAsInt();
        g.amount = msg.get("multi_amount").getAsInt();
        synchronized (server) {
            gifts.add(g);
            setBalance(g.from, Math.max(0, balance(g.from) - g.price));
            for (Map.Entry<Long, Call> c : calls.entrySet()) if (c.getValue().caller.equals(g.from)) check(c.getKey(), c.getValue());
        }
    }

    @Override
    public void connected(String caller, String called, AVChatData data) {
        synchronized (server) {
            StandInServer.User callee = server.userById(called);
            if (caller == null || callee == null) return;
            Call c = new Call();
            c.caller = caller;
            c.called = called;
            c.price = price(callee, data.getChatType() == AVChatType.VIDEO);
            calls.put(data.getChatId(), c);
            check(data.getChatId(), c);
        }
    }

    /** The far side's app sends cdr.php as the app's own hang-up does: success, by the far side. */
    @Override
    public void hungUp(AVChatData data, int talkTime) {
        synchronized (server) {
            Call c = calls.get(data.getChatId());
            if (c == null) return;
            Map<String, String> f = new HashMap<>(Map.of("called_userid", c.called, "caller_userid", c.caller, "channelid", String.valueOf(data.getChatId()), "status", "2",
                    "type", data.getChatType() == AVChatType.AUDIO ? "AUDIO" : "VIDEO", "hang_up", "success", "hang_up_user", data.getAccount(), "talk_time", String.valueOf(talkTime)));
            f.put("sign", RequestUtil.signSorted("called_userid", c.called, "caller_userid", c.caller, "channelid", f.get("channelid"), "status", "2", "talk_time", f.get("talk_time")));
            serve(server, "/video/cdr.php", f, null);
        }
    }

    /** Tells the call when the caller's coins run low: the seconds they last, or the end at once. */
    private void check(long chatId, Call c) {
        int minutes = balance(c.caller) / Math.max(1, c.price);
        if (minutes >= 2) return;
        JsonObject msg = new JsonObject();
        msg.addProperty("channelid", chatId);
        if (minutes == 0) {
            msg.addProperty("cmd", "endcall");
            msg.addProperty("code", 501);
            msg.addProperty("msg", "金币不足");
        } else {
            msg.addProperty("cmd", "call_count_down");
            msg.addProperty("times", minutes * 60);
            msg.addProperty("tips", "余额不足，倒计时结束后通话将挂断");
            msg.addProperty("status", "0");
        }
        NIMClient.deliver(MessageBuilder.message(null, c.caller, SessionTypeEnum.P2P, msg.toString(), MsgTypeEnum.custom));
    }

    public int balance(String userid) {
        synchronized (server) {
            StandInServer.User u = server.userById(userid);
            return u == null ? 0 : u.gold;
        }
    }

    public void setBalance(String userid, int gold) {
        synchronized (server) {
            server.userById(userid).gold = gold;
        }
    }

    public List<Record> records() {
        synchronized (server) {
            return new ArrayList<>(records);
        }
    }

    /** Channels whose callee passed cdr_verify (accepted). */
    public List<String> verified() {
        synchronized (server) {
            return new ArrayList<>(verified);
        }
    }

    /** The users whose guard conditions were asked for, in order. */
    public List<String> guardAsked() {
        synchronized (server) {
            return new ArrayList<>(guardAsked);
        }
    }

    @Override
    public Object serve(StandInServer server, String path, Map<String, String> f, StandInServer.User caller) {
        switch (path) {
            case "/video/join.php":
            case "/video/joinaudio.php": {
                if (caller == null) return StandInServer.error("请先登录");
                StandInServer.User callee = server.userById(f.get("userid"));
                if (callee == null) return StandInServer.error("用户不存在");
                int price = price(callee, path.equals("/video/join.php"));
                if (balance(caller.userid) < price) {
                    Map<String, Object> m = StandInServer.error("金币不足");
                    m.put("code", 501);
                    return m;
                }
                return StandInServer.ok("", joinInfo(price));
            }
            case "/video/session.php":
            case "/video/session/cdr_verify.php": {
                if (!StandInServer.signed(f, "caller_userid", "called_userid", "channelid", "streamtype")) return StandInServer.error("签名错误");
                // A fast match's verify names no users: no callee, no price.
                StandInServer.User callee = server.userById(f.get("called_userid"));
                if (path.endsWith("cdr_verify.php")) verified.add(f.get("channelid"));
                return StandInServer.ok("", joinInfo(callee == null ? 0 : price(callee, !"AUDIO".equals(f.get("streamtype")))));
            }
            case "/video/cdr.php": {
                if (!StandInServer.signed(f, "called_userid", "caller_userid", "channelid", "status", "talk_time")) return StandInServer.error("签名错误");
                StandInServer.User callee = server.userById(f.get("called_userid"));
                if (callee == null) return StandInServer.error("用户不存在");
                Record r = new Record();
                r.caller = f.get("caller_userid");
                r.called = f.get("called_userid");
                r.channel = f.get("channelid");
                r.status = f.get("status");
                r.type = f.get("type");
                r.hangUp = f.get("hang_up");
                r.hangUpUser = f.get("hang_up_user");
                r.talkTime = Integer.parseInt(f.get("talk_time"));
                // Each started minute costs the caller the callee's price, up to the coins there are.
                r.cost = Math.min(balance(r.caller), (r.talkTime + 59) / 60 * price(callee, !"AUDIO".equals(r.type)));
                setBalance(r.caller, balance(r.caller) - r.cost);
                records.add(r);
                calls.remove(Long.valueOf(r.channel));
                // The figures of the call's end: its length, what it cost and the coins left.
                Map<String, Object> end = new LinkedHashMap<>();
                end.put("msg", String.format("通话时长 %02d:%02d，消费%d金币", r.talkTime / 60, r.talkTime % 60, r.cost));
                end.put("talk_time", r.talkTime);
                end.put("cost", r.cost);
                end.put("gold", balance(r.caller));
                return StandInServer.ok("", end);
            }
            case "/gift/giftshop/getGifts.php":
                return StandInServer.ok("", List.of(page("热门", gift("1", "玫瑰", 10, "multi")), page("豪华", gift("2", "跑车", 100, ""))));
            case "/pay/myaccount.php": {
                if (caller == null) return StandInServer.error("请先登录");
                return StandInServer.ok("", Map.of("gold", balance(caller.userid)));
            }
            case "/user/guardquery.php":
                guardAsked.add(f.get("userid"));
                return StandInServer.ok("", Map.of());
            case "/video/cdr/get_touzi":
                // A die thrown in a call: its points, 1 to 6.
                return StandInServer.ok("", String.valueOf(1 + new java.util.Random().nextInt(6)));
            default:
                return null;
        }
    }

    private static Map<String, Object> joinInfo(int price) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("price", price);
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
