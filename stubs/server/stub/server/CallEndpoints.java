// Stand-in for the app's server, one-to-one calls: join (video/audio), session, verify and call
// records, with in-memory balances and records. A caller short of one minute's price gets 501.
package stub.server;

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

    private final Map<String, Integer> balances = new HashMap<>();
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
}
