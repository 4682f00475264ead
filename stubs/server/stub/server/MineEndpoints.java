// Stand-in for the app's server: the Mine tab's and the own profile's
// endpoints (labels, ...) on in-memory state.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.server.StandInServer.error;
import static stub.server.StandInServer.ok;

public class MineEndpoints implements StandInServer.Endpoints {
    private static final String[][] LABELS = {{"hobby", "1", "旅行"}, {"hobby", "2", "电影"}, {"hobby", "3", "美食"},
            {"expects", "11", "温柔"}, {"expects", "12", "幽默"}};

    private final Gson gson = new Gson();
    private int uploads;
    /** The latest version get_new.php knows (version, content, url); offered only to older apps. */
    public final Map<String, String> upgrade = new LinkedHashMap<>();
    /** The app's settings that sys/init.php hands out: the web game's page, beauty and the level icons. */
    public final Map<String, Object> init = new LinkedHashMap<>(Map.of("gameUrl", "https://game.example/fish/index.html",
            "beauty", Map.of("defaultSe", "1"), "icons", levelIcons()));

    @Override
    public Object serve(StandInServer server, String path, Map<String, String> f, StandInServer.User caller) {
        switch (path) {
            case "/user/viewinfo/get_label":
                return ok("", labels(f.get("scene"), null));
            case "/user/viewinfo/add_lebel": {
                if (caller == null) return error("请先登录");
                String scene = f.get("scene");
                if (!"hobby".equals(scene) && !"expects".equals(scene)) return error("标签类型错误");
                List<String> ids = gson.fromJson(f.get("id"), new TypeToken<List<String>>() {}.getType());
                extension(caller).put(scene, labels(scene, ids));
                return ok("保存成功", null);
            }
            case "/user/dating_album_photo/set.php": {
                if (caller == null) return error("请先登录");
                List<Map<String, Object>> changes = gson.fromJson(f.get("all_album"), new TypeToken<List<Map<String, Object>>>() {}.getType());
                if (changes == null || changes.isEmpty()) return error("没有要修改的照片");
                List<Map<String, String>> album = album(caller);
                for (Map<String, Object> change : changes) {
                    if ("2".equals(change.get("status"))) album.removeIf(p -> p.get("id").equals(change.get("id")));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("album", album);
                return ok("", data);
            }
            case "/sys/init.php":
                return ok("", init);
            case "/user/viewinfo/fishing_token": {
                if (caller == null) return error("请先登录");
                if (caller.ftoken == null) caller.ftoken = UUID.randomUUID().toString();
                return ok("", caller.ftoken);
            }
            case "/sys/ext/get_new.php": {
                Matcher sent = Pattern.compile("Version/([0-9.]+)").matcher(String.valueOf(server.userAgent()));
                boolean newer = upgrade.containsKey("version") && sent.find() && compare(upgrade.get("version"), sent.group(1)) > 0;
                return ok("", newer ? upgrade : Map.of());
            }
            case "/sys/ext/getAndroidMenu":
                if (caller == null) return error("请先登录");
                return ok("", Map.of("menu", caller.menu));
            case "/user/viewinfo/menu_extension": {
                if (caller == null) return error("请先登录");
                Map<String, Object> ext = new LinkedHashMap<>();
                ext.put("gold_balance", String.valueOf(caller.gold));
                // The earning card: the coins the account's calls and received gifts brought in.
                int calls = 0, gifts = 0;
                for (CallEndpoints.Record r : server.calls.records()) if (r.called.equals(caller.userid)) calls += r.cost;
                for (CallEndpoints.Gift g : server.calls.gifts()) if (g.to.equals(caller.userid)) gifts += g.price;
                ext.put("myEarning", Map.of("shell", String.valueOf(calls + gifts), "evaluation", "通话收益" + calls + "，礼物收益" + gifts));
                ext.put("is_vip", "");
                ext.put("my_say_hello_dot", 0);
                return ok("", ext);
            }
            case "/setting/get.php": {
                if (caller == null) return error("请先登录");
                return ok("", settings(caller));
            }
            case "/setting/set.php": {
                if (caller == null) return error("请先登录");
                for (String key : new String[]{"msgaccept", "callaccept", "msgcharge", "junior"}) {
                    if (f.containsKey(key)) settings(caller).put(key, Integer.valueOf(f.get(key)));
                }
                return ok("设置成功", null);
            }
            case "/user/dating_upload.php":
            case "/user/upload.php": {
                if (caller == null) return error("请先登录");
                if (!f.getOrDefault("multipart", "").contains("filename=")) return error("没有上传文件");
                Map<String, String> data = new LinkedHashMap<>();
                String url = "https://img.example/upload/" + caller.userid + "_" + (++uploads) + ".jpg";
                data.put("iconurl", url);
                data.put("iconurl_l", url);
                return ok("", data);
            }
            case "/user/face_detection/analyze": {
                if (caller == null) return error("请先登录");
                if (StandInServer.empty(caller.profile.get("iconurl"))) return error("请先上传本人头像");
                if (StandInServer.empty(f.get("image"))) return error("未检测到人脸");
                caller.extra.put("is_real_verifty", 1);
                // A real person may now upload a verification video.
                if (!Integer.valueOf(2).equals(caller.extra.get("videoVerified"))) caller.extra.put("videoVerified", 1);
                return ok("认证成功", null);
            }
            case "/video/videoverify.php": {
                if (caller == null) return error("请先登录");
                if (!f.getOrDefault("multipart", "").contains("filename=")) return error("没有上传视频");
                caller.extra.put("videoVerified", 2);
                return ok("上传成功", null);
            }
            default:
                return null;
        }
    }

    /** The caller's settings (callaccept 1: takes calls), as setting/get.php gives them. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> settings(StandInServer.User user) {
        return (Map<String, Object>) user.extra.computeIfAbsent("settings", k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("callaccept", 1);
            return m;
        });
    }

    private static List<Map<String, Object>> levelIcons() {
        List<Map<String, Object>> icons = new ArrayList<>();
        for (int level = 1; level <= 5; level++) {
            for (String kind : new String[]{"wealth_", "charm_"}) {
                icons.add(Map.of("key", kind + level, "icon", Map.of("url", "https://img.example/" + kind + level + ".png", "w", 28, "h", 14)));
            }
        }
        return icons;
    }

    /** A version compared with another, part by part: below 0 older, 0 the same, above 0 newer. */
    private static int compare(String version, String other) {
        String[] a = version.split("\\."), b = other.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int d = Integer.parseInt(i < a.length ? a[i] : "0") - Integer.parseInt(i < b.length ? b[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    /** A new account's Mine menus by group: the balance card, a row for each tag the app handles, the banner and the grid. */
    static List<List<Map<String, String>>> menus() {
        List<List<Map<String, String>>> groups = new ArrayList<>();
        groups.add(new ArrayList<>(List.of(Map.of("label", "我的金币", "btn", "充值", "tag", "pay"))));
        List<Map<String, String>> rows = new ArrayList<>();
        String[][] tags = {{"face_auth", "真人认证"}, {"disturb", "勿扰"}, {"pay", "充值中心"}, {"income", "我的收益"},
                {"vip", "会员中心"}, {"task", "任务中心"}, {"my_say_hello", "我的招呼"}, {"auto_say_hello", "自动打招呼"},
                {"invitation", "邀请好友"}, {"setskin", "美颜设置"}, {"charge_set_up", "收费设置"}, {"privacy_set_up", "隐私设置"},
                {"send_kefu", "联系客服"}, {"set_up", "设置"}};
        for (String[] tag : tags) rows.add(Map.of("label", tag[1], "tag", tag[0]));
        groups.add(rows);
        groups.add(new ArrayList<>(List.of(Map.of("img_src", "https://img.example/banner1.jpg", "img_link", "https://app.example/activity.php"))));
        groups.add(new ArrayList<>(List.of(Map.of("label", "关于我们", "target", "https://app.example/about.php"))));
        return groups;
    }

    /** The caller's hobby and expects labels, as viewinfo.php's "extension" shows them. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> extension(StandInServer.User user) {
        return (Map<String, Object>) user.extra.computeIfAbsent("extension", k -> new LinkedHashMap<String, Object>());
    }

    /** The caller's album photos (id, src), as viewinfo.php's "album_photo" shows them. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> album(StandInServer.User user) {
        Map<String, Object> photos = (Map<String, Object>) user.extra.computeIfAbsent("album_photo", k -> new LinkedHashMap<String, Object>());
        return (List<Map<String, String>>) photos.computeIfAbsent("album", k -> new ArrayList<Map<String, String>>());
    }

    private static List<Map<String, String>> labels(String scene, List<String> ids) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] label : LABELS) {
            if (label[0].equals(scene) && (ids == null || ids.contains(label[1]))) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", label[1]);
                m.put("name", label[2]);
                list.add(m);
            }
        }
        return list;
    }
}
