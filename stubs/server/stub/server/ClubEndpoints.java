// Stand-in for the app's club server: a club's join applications and
// the decision on each, invitations, notices and link-up applications, from in-memory state.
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

    /** An invitation to join a club, sent by a member; its link is the club's page. */
    public static class Invite {
        public String id;
        public String roomid;
        public String from;
        public String link;
    }

    /** An application of a user to link up in a club room. */
    public static class LinkApply {
        public String roomid;
        public String userid;
        public String connectType;
    }

    private final List<Apply> applies = new ArrayList<>();
    private final List<Invite> invites = new ArrayList<>();
    public final List<LinkApply> linkApplies = new ArrayList<>();
    /** Each club's notice: title, desc and imageUrl. */
    public final Map<String, Map<String, String>> notices = new LinkedHashMap<>();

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
            case "/nearby/club/view_invite.php": {
                if (caller == null) return StandInServer.error("请先登录");
                Invite inv = null;
                for (Invite i : invites) if (i.id.equals(f.get("invite_id"))) inv = i;
                if (inv == null) return StandInServer.error("邀请不存在");
                StandInServer.User from = server.userById(inv.from);
                Map<String, Object> button = new LinkedHashMap<>();
                button.put("tag", inv.link);
                button.put("text", "加入公会");
                button.put("bgColor", "#FF4081");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("title", from.profile.get("nickname") + "邀请你加入公会");
                data.put("desc", "公会 " + inv.roomid);
                data.put("avatar", from.profile.get("iconurl"));
                data.put("button", button);
                return StandInServer.ok("", data);
            }
            case "/nearby/club/view_notice.php": {
                Map<String, String> notice = notices.get(f.get("roomid"));
                return notice == null ? StandInServer.error("暂无公告") : StandInServer.ok("", notice);
            }
            case "/nearby/club/connect_applys.php": {
                if (caller == null) return StandInServer.error("请先登录");
                List<Object> list = new ArrayList<>();
                for (LinkApply a : linkApplies) {
                    if (!a.roomid.equals(f.get("roomid"))) continue;
                    StandInServer.User u = server.userById(a.userid);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("userId", a.userid);
                    item.put("nickname", u.profile.get("nickname"));
                    item.put("avatar", u.profile.get("iconurl"));
                    list.add(item);
                }
                return StandInServer.ok("", list);
            }
            case "/nearby/club/cancel_ask": {
                if (caller == null) return StandInServer.error("请先登录");
                for (LinkApply a : linkApplies) {
                    if (a.roomid.equals(f.get("roomid")) && a.userid.equals(caller.userid) && a.connectType.equals(f.get("connect_type"))) {
                        linkApplies.remove(a);
                        return StandInServer.ok("已取消", null);
                    }
                }
                return StandInServer.error("没有申请");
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

    /** A member's invitation to the club; gives its id. */
    public synchronized String addInvite(String roomid, StandInServer.User from, String link) {
        Invite i = new Invite();
        i.id = String.valueOf(invites.size() + 1);
        i.roomid = roomid;
        i.from = from.userid;
        i.link = link;
        invites.add(i);
        return i.id;
    }

    /** Files the user's application to link up in the room. */
    public synchronized void addLinkApply(String roomid, StandInServer.User user, String connectType) {
        LinkApply a = new LinkApply();
        a.roomid = roomid;
        a.userid = user.userid;
        a.connectType = connectType;
        linkApplies.add(a);
    }
}
