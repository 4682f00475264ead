// Stand-in server endpoints of the home tab and other users' profiles:
// channels and their users, banners, the video-chat setting, profiles (with the wealth, charm, gifts
// and posts that the recorded gifts and posts give), follows, reports, blocks and the short
// videos, kept in memory.
package stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.StandInServer.empty;
import static stub.server.StandInServer.error;
import static stub.server.StandInServer.ok;

public class HomeEndpoints implements StandInServer.Endpoints {
    /** Channel name to title, in tab order. */
    public final Map<String, String> channels = new LinkedHashMap<>();
    /** Channel name to the ids of its users, in list order. */
    public final Map<String, List<String>> channelUsers = new HashMap<>();
    /** Banner position to banner; positions not here are not served. */
    public final Map<Integer, Map<String, Object>> banners = new HashMap<>();
    /** User id to video status; 2 (video chat off, asked to turn on) when not set. */
    public final Map<String, Integer> videoStatus = new HashMap<>();
    /** "follower>followed" pairs. */
    public final Set<String> follows = new LinkedHashSet<>();
    /** "blocker>blocked" pairs. */
    public final Set<String> blocks = new LinkedHashSet<>();
    /** "reporter>reported:type" entries. */
    public final List<String> reports = new ArrayList<>();
    /** The short videos' addresses, newest first. */
    public final List<String> videos = new ArrayList<>();
    /** Channel pages from this offset on fail, or -1. */
    public int failFromOffset = -1;

    public HomeEndpoints() {
        channels.put("recommend", "推荐");
        channels.put("discovery", "发现");
    }

    @Override
    public Object serve(StandInServer server, String path, Map<String, String> f, StandInServer.User caller) {
        String userid = f.get("userid");
        switch (path) {
            case "/channel.php": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, String> c : channels.entrySet()) {
                    list.add(map("name", c.getKey(), "title", c.getValue()));
                }
                return ok("", map("channels", list));
            }
            case "/livelist.php": {
                int offset = Integer.parseInt(f.get("offset"));
                int limit = Integer.parseInt(f.get("limit"));
                if (failFromOffset >= 0 && offset >= failFromOffset) return error("加载失败");
                List<String> ids = channelUsers.getOrDefault(f.get("tab"), new ArrayList<>());
                List<Map<String, Object>> page = new ArrayList<>();
                for (int i = offset; i < ids.size() && i < offset + limit; i++) {
                    StandInServer.User u = server.userById(ids.get(i));
                    Map<String, Object> friend = server.userInfo(u);
                    friend.put("video_price", price(u, true));
                    page.add(friend);
                }
                return ok("", map("list", page));
            }
            case "/user/banner.php": {
                Map<String, Object> banner = banners.get(Integer.valueOf(f.get("pos")));
                return banner == null ? null : ok("", banner);
            }
            case "/setting/video_setting.php": {
                if (caller == null) return error("请先登录");
                if (!empty(f.get("video_status"))) {
                    videoStatus.put(caller.userid, Integer.valueOf(f.get("video_status")));
                    return ok("设置成功", null);
                }
                return ok("", map("video_status", videoStatus.getOrDefault(caller.userid, 2)));
            }
            case "/user/viewinfo/detail.php": {
                StandInServer.User u = empty(userid) ? null : server.userById(userid);
                if (u == null) return error("用户不存在");
                Map<String, Object> info = server.userInfo(u);
                String me = caller == null ? "" : caller.userid;
                info.put("video_price", price(u, true));
                info.put("audio_price", price(u, false));
                info.put("follow_state", follows.contains(me + ">" + u.userid) ? 1 : 0);
                info.put("black_state", blocks.contains(me + ">" + u.userid) ? 1 : 0);
                // Wealth: the coins the user gave in gifts; charm: those the user's gifts received were worth.
                int wealth = 0, charm = 0;
                for (CallEndpoints.Gift g : server.calls.gifts()) {
                    if (g.from.equals(u.userid)) wealth += g.price;
                    if (g.to.equals(u.userid)) charm += g.price;
                }
                info.put("growing", Arrays.asList(map("name", "财富值", "value", wealth), map("name", "魅力值", "value", charm),
                        map("name", "粉丝", "value", fans(u.userid))));
                List<Map<String, Object>> blogs = new ArrayList<>();
                for (PostsEndpoints.Post p : server.endpoints(PostsEndpoints.class).posts(u.userid)) blogs.add(map("content", p.content));
                info.put("blog_info", map("blogs", blogs));
                info.putIfAbsent("flag_icons", new ArrayList<>());
                info.putIfAbsent("face_icons", new ArrayList<>());
                return ok("", info);
            }
            case "/user/addfollow.php":
            case "/user/delfollow.php":
            case "/nearby/blocked.php":
            case "/nearby/unblock.php":
            case "/report.php": {
                if (caller == null) return error("请先登录");
                if (empty(userid) || server.userById(userid) == null) return error("用户不存在");
                if (userid.equals(caller.userid)) return error("不能对自己操作");
                String pair = caller.userid + ">" + userid;
                if (path.equals("/report.php")) {
                    if (empty(f.get("type"))) return error("请选择举报原因");
                    reports.add(pair + ":" + f.get("type"));
                } else if (path.equals("/user/addfollow.php")) {
                    if (!follows.add(pair)) return error("已关注");
                } else if (path.equals("/user/delfollow.php")) {
                    if (!follows.remove(pair)) return error("未关注");
                } else if (path.equals("/nearby/blocked.php")) {
                    blocks.add(pair);
                } else {
                    blocks.remove(pair);
                }
                return ok("操作成功", null);
            }
            case "/gift/usergift.php": {
                // The gifts the user received, one entry a kind with how many.
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (CallEndpoints.Gift g : server.calls.gifts()) if (g.to.equals(userid)) counts.merge(g.name, 1, Integer::sum);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, Integer> c : counts.entrySet()) list.add(map("name", c.getKey(), "num", c.getValue()));
                int offset = Integer.parseInt(f.getOrDefault("offset", "0"));
                int end = Math.min(list.size(), offset + Integer.parseInt(f.getOrDefault("limit", "20")));
                return ok("", new ArrayList<>(list.subList(Math.min(offset, end), end)));
            }
            case "/nearby/video_review": {
                int offset = Integer.parseInt(f.get("offset"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = offset; i < Math.min(videos.size(), offset + Integer.parseInt(f.get("limit"))); i++) {
                    list.add(map("new_iconurl", videos.get(i)));
                }
                return ok("", list);
            }
            default:
                return null;
        }
    }

    private int fans(String userid) {
        int n = 0;
        for (String pair : follows) {
            if (pair.endsWith(">" + userid)) n++;
        }
        return n;
    }

    private static String price(StandInServer.User u, boolean video) {
        return CallEndpoints.price(u, video) + "金币/分钟";
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }
}
