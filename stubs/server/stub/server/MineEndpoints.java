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
            default:
                return null;
        }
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
