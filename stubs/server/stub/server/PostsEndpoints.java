// Stand-in for the app's server: the posts endpoints (new comments and
// likes on the caller's posts, post detail, topics) on in-memory posts, comments, likes and topics.
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PostsEndpoints implements StandInServer.Endpoints {

    public static class Post {
        public String blogid;
        public String userid;
        public String content;
        public String topicId;
        public String videoUrl;
        public final List<String> pictures = new ArrayList<>();
    }

    /** A comment (msg set) or a like (msg null) by a user on a post. */
    public static class Reaction {
        public Post post;
        public String userid;
        public String msg;
        public long at;
    }

    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final List<Reaction> reactions = new ArrayList<>();
    private final Map<String, String> topics = new LinkedHashMap<>();
    private long clock = 1700000000000L;

    public synchronized Post addPost(String userid, String content, String topicId) {
        Post p = new Post();
        p.blogid = String.valueOf(posts.size() + 1);
        p.userid = userid;
        p.content = content;
        p.topicId = topicId;
        posts.put(p.blogid, p);
        return p;
    }

    /** The user's posts, oldest first. */
    public synchronized List<Post> posts(String userid) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts.values()) if (p.userid.equals(userid)) list.add(p);
        return list;
    }

    public synchronized Reaction addComment(Post post, String userid, String msg) {
        Reaction r = new Reaction();
        r.post = post;
        r.userid = userid;
        r.msg = msg;
        r.at = clock += 60000;
        reactions.add(r);
        return r;
    }

    public synchronized Reaction addLike(Post post, String userid) {
        return addComment(post, userid, null);
    }

    public synchronized String addTopic(String name) {
        String id = "t" + (topics.size() + 1);
        topics.put(id, name);
        return id;
    }

    @Override
    public Object serve(StandInServer server, String path, Map<String, String> f, StandInServer.User caller) {
        switch (path) {
            case "/nearby/blogs/new_comments.php": {
                if (caller == null) return StandInServer.error("请先登录");
                List<Map<String, Object>> news = new ArrayList<>();
                for (int i = reactions.size() - 1; i >= 0; i--) {
                    Reaction r = reactions.get(i);
                    if (r.post.userid.equals(caller.userid) && !r.userid.equals(caller.userid)) news.add(news(server, r));
                }
                int offset = Integer.parseInt(f.get("offset"));
                int end = Math.min(news.size(), offset + Integer.parseInt(f.get("limit")));
                return StandInServer.ok("", new ArrayList<>(news.subList(Math.min(offset, end), end)));
            }
            case "/nearby/blogs/detail.php": {
                Post p = posts.get(f.get("blogid"));
                if (p == null) return StandInServer.error("动态不存在");
                Map<String, Object> blog = new LinkedHashMap<>();
                blog.put("blogid", p.blogid);
                blog.put("content", p.content);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("blog", blog);
                return StandInServer.ok("", data);
            }
            case "/nearby/blogs/more_custom_tab": {
                if (caller == null) return StandInServer.error("请先登录");
                List<Map<String, Object>> recent = new ArrayList<>();
                List<Map<String, Object>> history = new ArrayList<>();
                List<String> ids = new ArrayList<>(topics.keySet());
                for (int i = ids.size() - 1; i >= 0; i--) {
                    recent.add(topic(ids.get(i)));
                    for (Post p : posts.values()) {
                        if (ids.get(i).equals(p.topicId) && p.userid.equals(caller.userid)) {
                            history.add(topic(ids.get(i)));
                            break;
                        }
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("recent", recent);
                data.put("history", history);
                return StandInServer.ok("", data);
            }
            default:
                return null;
        }
    }

    private Map<String, Object> topic(String id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", topics.get(id));
        return m;
    }

    private Map<String, Object> news(StandInServer server, Reaction r) {
        Map<String, Object> user = server.userInfo(server.userById(r.userid));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("blogid", r.post.blogid);
        m.put("userid", r.userid);
        m.put("nickname", user.get("nickname"));
        m.put("avatar", user.get("avatar"));
        m.put("time", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(r.at)));
        m.put("picturelist", r.post.pictures);
        m.put("video_url", r.post.videoUrl);
        if (r.msg != null) {
            m.put("type", "1");
            m.put("msg", r.msg);
        } else {
            Map<String, Object> icon = new LinkedHashMap<>();
            icon.put("w", 16);
            icon.put("h", 16);
            m.put("type", "2");
            m.put("icon", icon);
        }
        return m;
    }
}
