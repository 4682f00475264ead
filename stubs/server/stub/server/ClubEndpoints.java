// Stand-in for the app's club server, written for this project: a club's join applications and
// the decision on each, from in-memory state.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClubEndpoints implements StandInServer.Endpoints {

    /** One application to join a club; status is null until "1" (accepted) or "2" (refused). */
    public static class Apply {
        public String id;
        public String roomid;
        public String userid;
        public String status;
    }

    private final List<Apply> applies = new ArrayList<>();

    @Override
    public Object serve(StandInServer server, String path, Map<String, String> f, StandInServer.User caller) {
        switch (path) {
            case "/nearby/club/invite_list.php": {
                if (caller == null) return StandInServer.error("请先登录");
                List<Object> list = new ArrayList<>();
                for (Apply a : applies) {
                    if (!a.roomid.equals(f.get("roomid"))) continue;
                    StandInServer.User u = server.userById(a.userid);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", a.id);
                    item.put("userId", a.userid);
                    item.put("nickname", u.profile.get("nickname"));
                    item.put("avatar", u.profile.get("iconurl"));
                    item.put("handleResult", a.status);
                    list.add(item);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", list);
                return StandInServer.ok("", data);
            }
            case "/nearby/club/choose_club.php": {
                if (caller == null) return StandInServer.error("请先登录");
                Apply a = apply(f.get("inviteid"));
                if (a == null) return StandInServer.error("申请不存在");
                String status = f.get("status");
                if (!"1".equals(status) && !"2".equals(status)) return StandInServer.error("参数错误");
                if (a.status != null) return StandInServer.error("该申请已处理");
                a.status = status;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("status", status);
                return StandInServer.ok("1".equals(status) ? "已同意" : "已拒绝", data);
            }
            default:
                return null;
        }
    }

    /** Files an application of the user to join the club. */
    public synchronized Apply addApply(String roomid, StandInServer.User user) {
        Apply a = new Apply();
        a.id = String.valueOf(applies.size() + 1);
        a.roomid = roomid;
        a.userid = user.userid;
        applies.add(a);
        return a;
    }

    public synchronized Apply apply(String id) {
        for (Apply a : applies) {
            if (a.id.equals(id)) return a;
        }
        return null;
    }
}
