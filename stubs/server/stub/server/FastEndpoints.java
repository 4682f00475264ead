// Stand-in for the app's server, fast match ("supei"): the room check, start, join, invite answers
// (with the engine the match runs on), quits and hang-ups, the match text and the NERtc token.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FastEndpoints implements StandInServer.Endpoints {
    /** The engine that invite answers give: "1.0" AVChat, "2.0" NERtc. */
    public volatile String edition = "1.0";
    private final List<String> events = new ArrayList<>();

    /** What the server was told, in order: "start room", "hangup channel state", "quit room 1". */
    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    private synchronized void event(String... parts) {
        events.add(String.join(" ", parts));
    }

    @Override
    public Object serve(StandInServer server, String path, Map<String, String> f, StandInServer.User caller) {
        if (!path.startsWith("/user/supei/") && !path.equals("/video/cdr/get_token")) return null;
        if (caller == null) return StandInServer.error("请先登录");
        Map<String, Object> m = new LinkedHashMap<>();
        switch (path) {
            case "/user/supei/get_new_index":
            case "/user/supei/supei.php":
                m.put("roomName", "supei_" + caller.userid);
                m.put("state", "1");
                return StandInServer.ok("", m);
            case "/user/supei/start_supei.php":
                event("start", f.get("roomid"));
                return StandInServer.ok("", m);
            case "/user/supei/deal_supei":
                event("deal", f.get("roomid"), f.get("cmd"), f.get("deal"));
                m.put("audio_edition", edition);
                return StandInServer.ok("", m);
            case "/user/supei/quit_supei.php":
                event(f.get("cmd"), f.get("roomid"), f.get("quit"));
                return StandInServer.ok("", null);
            case "/user/supei/supei_index_text":
                m.put("text", "有人正在等你视频");
                return StandInServer.ok("", m);
            case "/video/cdr/get_token":
                m.put("token", "rtc-" + f.get("uid"));
                return StandInServer.ok("", m);
            default:
                return null;
        }
    }
}
