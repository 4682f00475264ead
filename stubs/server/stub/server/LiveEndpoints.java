// Stand-in server endpoints for live shows (test code): the start check, start (with a share card),
// stream report, end, snapshots, link ends and the share card's cover, on in-memory shows.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LiveEndpoints implements StandInServer.Endpoints {

    /** One live show and what the host's app reported on it. */
    public static class Show {
        public String liveId, roomId, channelName, hostId, title;
        public boolean streaming, ended;
        public int snapshots;
        /** "userid:cancel" for each link end reported. */
        public final List<String> linkEnds = new ArrayList<>();
    }

    private final List<Show> shows = new ArrayList<>();

    /** The account's verification as its face check (is_real_verifty 1) and video upload (videoVerified 2) set it. */
    private static boolean verified(StandInServer.User user, String key, int value) {
        return Integer.valueOf(value).equals(user.extra.get(key));
    }

    public synchronized List<Show> shows() {
        return new ArrayList<>(shows);
    }

    @Override
    public Object serve(StandInServer server, String path, Map<String, String> f, StandInServer.User caller) {
        if (!path.startsWith("/live/")) return null;
        // The show's cover, as the share card's image (any bytes serve).
        if (path.equals("/live/cover.jpg")) return StandInServer.ok("", null);
        if (caller == null) return StandInServer.error("请先登录");
        switch (path) {
            case "/live/initcheck.php": {
                boolean video = "video".equals(f.get("category"));
                if (video && !verified(caller, "videoVerified", 2)) return refuse(401, "您还没有视频认证，请先视频认证");
                if (!video && !verified(caller, "is_real_verifty", 1)) return refuse(601, "请先实名认证");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("data", "party" + caller.userid);
                return StandInServer.ok("", data);
            }
            case "/live/start.php": {
                if (!verified(caller, "videoVerified", 2)) return refuse(401, "您还没有视频认证，请先视频认证");
                Show show = new Show();
                show.liveId = String.valueOf(700001 + shows.size());
                show.roomId = "live" + show.liveId;
                show.channelName = show.roomId;
                show.hostId = caller.userid;
                show.title = f.get("roomname");
                shows.add(show);
                // The share card, its image a signed cover link as a CDN gives.
                Map<String, Object> share = new LinkedHashMap<>();
                share.put("image", server.baseUrl() + "/live/cover.jpg?liveid=" + show.liveId + "&sign=" + "ab12".repeat(50));
                share.put("title", show.title);
                share.put("link", "https://app.example/live/" + show.liveId);
                Map<String, Object> info = info(show);
                info.put("share", share);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("info", info);
                return StandInServer.ok("", data);
            }
            case "/live/joinroom.php": {
                Show show = find(f.get("roomid"));
                if (show == null || show.ended) return StandInServer.error("直播不存在");
                show.streaming = true;
                return StandInServer.ok("", null);
            }
            case "/live/endbroadcast.php": {
                Show show = find(f.get("streams_id"));
                if (show == null || !show.hostId.equals(caller.userid)) return StandInServer.error("直播不存在");
                show.ended = true;
                show.streaming = false;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("data", info(show));
                return StandInServer.ok("直播已结束", data);
            }
            case "/live/snapshot.php": {
                Show show = find(f.get("streams_id"));
                if (show == null) return StandInServer.error("直播不存在");
                show.snapshots++;
                return StandInServer.ok("", null);
            }
            case "/live/cancel_video.php": {
                Show show = null;
                for (Show s : shows) if (s.hostId.equals(f.get("live_userid")) && !s.ended) show = s;
                if (show == null) return StandInServer.error("直播不存在");
                show.linkEnds.add(f.get("userid") + ":" + f.get("cancel"));
                return StandInServer.ok("", null);
            }
            default:
                return null;
        }
    }

    private Show find(String id) {
        for (Show s : shows) if (s.liveId.equals(id) || s.roomId.equals(id)) return s;
        return null;
    }

    private static Map<String, Object> info(Show show) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("live_id", show.liveId);
        m.put("roomid", show.roomId);
        m.put("channel_name", show.channelName);
        m.put("push_url", "rtmp://127.0.0.1/live/" + show.liveId);
        m.put("link_url", "https://app.example/live/links.php?liveid=" + show.liveId);
        return m;
    }

    private static Map<String, Object> refuse(int code, String msg) {
        Map<String, Object> m = StandInServer.error(msg);
        m.put("code", code);
        return m;
    }
}
