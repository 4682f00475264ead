// Stand-in for the app's server, written for this project: the Mine tab's and the own profile's
// endpoints (labels, ...) on in-memory state.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.StandInServer.error;
import static stub.server.StandInServer.ok;

public class MineEndpoints implements StandInServer.Endpoints {
    private static final String[][] LABELS = {{"hobby", "1", "旅行"}, {"hobby", "2", "电影"}, {"hobby", "3", "美食"},
            {"expects", "11", "温柔"}, {"expects", "12", "幽默"}};

    private final Gson gson = new Gson();
    private int uploads;
    /** The newer version get_new.php offers; empty when there is none. */
    public final Map<String, String> upgrade = new LinkedHashMap<>();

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
            case "/sys/ext/get_new.php":
                return ok("", upgrade);
            case "/sys/init.php": {
                // The init config's parts that the app reads: beauty and the level icons.
                List<Map<String, Object>> icons = new ArrayList<>();
                for (int level = 1; level <= 5; level++) {
                    for (String kind : new String[]{"wealth_", "charm_"}) {
                        icons.add(Map.of("key", kind + level, "icon", Map.of("url", "https://img.example/" + kind + level + ".png", "w", 28, "h", 14)));
                    }
                }
                return ok("", Map.of("beauty", Map.of("defaultSe", "1"), "icons", icons));
            }
            case "/sys/ext/getAndroidMenu":
                return ok("", Map.of("menu", menus()));
            case "/user/viewinfo/menu_extension": {
                if (caller == null) return error("请先登录");
                Map<String, Object> ext = new LinkedHashMap<>();
                ext.put("gold_balance", String.valueOf(gold(caller)));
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
                return ok("认证成功", null);
            }
            case "/video/videoverify.php": {
                if (caller == null) return error("请先登录");
                if (!f.getOrDefault("multipart", "").contains("filename=")) return error("没有上传视频");
                caller.extra.put("videoVerified", 2);
                return ok("上传成功", null);
            }
            case "/gift/usergift.php":
                return ok("", new ArrayList<>());
            default:
                return null;
        }
    }

    /** The caller's coins, as the balance card shows them. */
    public static int gold(StandInServer.User user) {
        return (Integer) user.extra.getOrDefault("gold", 0);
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

    /** The Mine tab's menus by group: the balance card, the rows, the banner and the grid. */
    private static List<List<Map<String, String>>> menus() {
        List<List<Map<String, String>>> groups = new ArrayList<>();
        groups.add(List.of(Map.of("label", "我的金币", "btn", "充值", "tag", "pay")));
        groups.add(List.of(Map.of("label", "真人认证", "tag", "face_auth"), Map.of("label", "勿扰", "tag", "disturb"),
                Map.of("label", "充值中心", "tag", "pay"), Map.of("label", "设置", "tag", "set_up"), Map.of("label", "美颜设置", "tag", "setskin")));
        groups.add(List.of(Map.of("img_src", "https://img.example/banner1.jpg", "img_link", "https://app.example/activity.php")));
        groups.add(List.of(Map.of("label", "关于我们", "target", "https://app.example/about.php")));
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
