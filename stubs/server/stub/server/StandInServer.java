// Stand-in for the app's server, on 127.0.0.1, from in-memory state: it serves the login and profile
// endpoints that app.user.api.UserApi calls and hands every other path to one Endpoints group per
// area of the app. Tests start it and point ApiGenerator.setHost at baseUrl().
package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import app.util.RequestUtil;

/**
 * Each request's query and, unless the body is multipart, its form body are URL-decoded into one
 * field map, where body values overwrite query values of the same name; serve then runs under the
 * server's lock, answering the user endpoints itself and otherwise handing the path to each group
 * in the order the constructor added them until one returns non-null. Verification codes are kept
 * per phone and removed once matched, and groups get a caller only when the UID and TOKEN headers
 * match an account's token. A null reply becomes HTTP 404, and anything else is Gson-serialised
 * with status 200, so replies built by error() still go out as 200 with code 1.
 */
public class StandInServer {
    /** The points a user earns per 6 s of a call, in tenths. */
    public static final int SCORE_RATE = 3;

    /** One account: its phone, password and the profile fields update.php has set. */
    public static class User {
        public String userid;
        public String phone;
        public String password;
        public String token = UUID.randomUUID().toString();
        public String ftoken = UUID.randomUUID().toString();
        /** False until update.php (complete info) has been called; logins then say isnew 1. */
        public boolean completed;
        public final Map<String, String> profile = new LinkedHashMap<>();
        /** Further profile fields that an area's endpoints keep (album, labels, ...), as viewinfo.php shows them. */
        public final Map<String, Object> extra = new LinkedHashMap<>();
        /** Coins: the Mine tab shows them, calls and gifts spend them, purchases add them. */
        public int gold;
        /** The Mine tab's menu groups as getAndroidMenu sends them, by default a row for each tag the app handles. */
        public final List<List<Map<String, String>>> menu = MineEndpoints.menus();
    }

    /** A group of endpoints of one area of the app; serve answers null for a path it does not serve. */
    public interface Endpoints {
        Object serve(StandInServer server, String path, Map<String, String> fields, User caller);
    }

    private final List<Endpoints> endpoints = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private int nextId = 100001;
    private HttpServer http;
    private String userAgent;
    public final CallEndpoints calls = new CallEndpoints(this);
    public final FastEndpoints fast = new FastEndpoints();

    public StandInServer() {
        // Each area's endpoints, one line each.
        endpoints.add(new MineEndpoints());
        endpoints.add(new PostsEndpoints());
        endpoints.add(new PayEndpoints(calls));
        endpoints.add(new ClubEndpoints());
        endpoints.add(new LiveEndpoints());
        endpoints.add(calls);
        endpoints.add(fast);
        endpoints.add(new HomeEndpoints());
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one) and returns baseUrl(). */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return baseUrl();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The registered group of the given class, for tests to read and set its state. */
    public synchronized <T extends Endpoints> T endpoints(Class<T> group) {
        for (Endpoints e : endpoints) if (group.isInstance(e)) return group.cast(e);
        return null;
    }

    /** The user agent ("... Version/3.0.4/...") of the request being served. */
    public synchronized String userAgent() {
        return userAgent;
    }

    /** The last code verifycode.php sent to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public synchronized User user(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) return u;
        }
        return null;
    }

    public synchronized User userById(String userid) {
        return users.get(userid);
    }

    /** Adds an account that has completed its profile, as if registered earlier. */
    public synchronized User addUser(String phone, String password) {
        User u = newUser(phone, password);
        u.completed = true;
        return u;
    }

    private User newUser(String phone, String password) {
        User u = new User();
        u.userid = String.valueOf(nextId++);
        u.phone = phone;
        u.password = password;
        users.put(u.userid, u);
        return u;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), f);
        String sent = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        // A multipart body is kept whole for the area's endpoints to read.
        if (type != null && type.startsWith("multipart/")) f.put("multipart", sent);
        else parse(new String(sent.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), f);
        Object reply;
        synchronized (this) {
            userAgent = ex.getRequestHeaders().getFirst("UA");
            reply = serve(ex.getRequestURI().getPath(), f, ex.getRequestHeaders().getFirst("UID"), ex.getRequestHeaders().getFirst("TOKEN"));
        }
        byte[] body = (reply == null ? "{\"code\":404,\"msg\":\"not served\"}" : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object serve(String path, Map<String, String> f, String uid, String token) {
        String phone = plain(f.get("mobile"));
        switch (path) {
            case "/user/verifycode.php": {
                if (!signed(f, "areacode", "mobile", "type", "udid")) return error("签名错误");
                if (empty(phone)) return error("请输入手机号");
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return ok("验证码已发送", null);
            }
            case "/user/login/codelogin.php": {
                if (!signed(f, "areacode", "mobile", "verifycode", "devicetoken")) return error("签名错误");
                String refused = checkCode(phone, plain(f.get("verifycode")));
                if (refused != null) return error(refused);
                User u = user(phone);
                return ok("登录成功", login(u != null ? u : newUser(phone, null)));
            }
            case "/user/login.php": {
                if (!signed(f, "areacode", "mobile", "userid", "password", "device", "devicetoken")) return error("签名错误");
                String account = empty(f.get("userid")) ? phone : f.get("userid");
                String password = f.get("password");
                if (empty(account) || empty(password)) return error("请输入账号和密码");
                User u = users.containsKey(account) ? users.get(account) : user(account);
                if (u == null) return error("账号不存在");
                if (u.password == null || !(u.password.equals(password) || u.password.equals(plain(password)))) {
                    return error("密码错误");
                }
                return ok("登录成功", login(u));
            }
            case "/user/quicklogin.php": {
                if (!signed(f, "logintoken", "devicetoken", "device")) return error("签名错误");
                for (User u : users.values()) {
                    if (u.token.equals(f.get("logintoken"))) return ok("登录成功", login(u));
                }
                return error("登录已过期，请重新登录");
            }
            case "/user/register.php": {
                if (!signed(f, "areacode", "mobile", "verifycode", "password", "devicetoken")) return error("签名错误");
                String password = plain(f.get("password"));
                if (empty(password)) return error("请输入密码");
                String refused = checkCode(phone, plain(f.get("verifycode")));
                if (refused != null) return error(refused);
                if (user(phone) != null) return error("该手机号已注册");
                return ok("注册成功", login(newUser(phone, password)));
            }
            case "/user/dating_login/reset_passwd.php": {
                if (!signed(f, "areacode", "mobile", "verifycode", "passwd_one")) return error("签名错误");
                String password = plain(f.get("passwd_one"));
                if (empty(password)) return error("请输入新密码");
                String refused = checkCode(phone, plain(f.get("verifycode")));
                if (refused != null) return error(refused);
                User u = user(phone);
                if (u == null) return error("该手机号未注册");
                u.password = password;
                return ok("密码已重置", null);
            }
            case "/user/update.php": {
                User u = uid == null ? null : users.get(uid);
                if (u == null || !u.token.equals(token)) return error("请先登录");
                if (f.isEmpty()) return error("没有要修改的资料");
                if (f.containsKey("nickname") && empty(f.get("nickname").trim())) return error("昵称不能为空");
                u.profile.putAll(f);
                u.completed = true;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("userInfo", userInfo(u));
                return ok("修改成功", data);
            }
            case "/user/viewinfo.php": {
                String id = empty(f.get("userid")) ? f.get("username") : f.get("userid");
                User u = users.get(empty(id) ? uid : id);
                if (u == null) return error("用户不存在");
                return ok("", userInfo(u));
            }
            default: {
                User caller = uid == null ? null : users.get(uid);
                if (caller != null && !caller.token.equals(token)) caller = null;
                for (Endpoints group : endpoints) {
                    Object reply = group.serve(this, path, f, caller);
                    if (reply != null) return reply;
                }
                return null;
            }
        }
    }

    private String checkCode(String phone, String code) {
        if (empty(phone)) return "请输入手机号";
        if (empty(code)) return "请输入验证码";
        if (!code.equals(codes.get(phone))) return "验证码错误";
        codes.remove(phone);
        return null;
    }

    private Map<String, Object> login(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userid", u.userid);
        m.put("token", u.token);
        m.put("ftoken", u.ftoken);
        m.put("isnew", u.completed ? 0 : 1);
        return m;
    }

    public Map<String, Object> userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userid", u.userid);
        m.put("username", u.userid);
        m.put("nickname", u.profile.get("nickname"));
        m.put("avatar", u.profile.get("iconurl"));
        m.put("avatarL", u.profile.get("iconurl"));
        m.put("birthday", u.profile.get("birthday"));
        m.put("age", age(u));
        m.put("gender", u.profile.containsKey("gender") ? Integer.valueOf(u.profile.get("gender")) : 0);
        m.put("signtext", u.profile.get("signtext"));
        m.put("scoreRate", SCORE_RATE);
        m.putAll(u.extra);
        return m;
    }

    /** The account's age: from its birthday (yyyy-MM-dd) when it has one, else as set, else 0. */
    public static int age(User u) {
        String birthday = u.profile.get("birthday");
        if (!empty(birthday)) return Period.between(LocalDate.parse(birthday.substring(0, 10)), LocalDate.now()).getYears();
        return Integer.parseInt(u.profile.getOrDefault("age", "0"));
    }

    /** The sign field must be the app's RequestUtil.signSorted over the named fields as sent. */
    public static boolean signed(Map<String, String> f, String... keys) {
        List<Object> pairs = new ArrayList<>();
        for (String k : keys) {
            pairs.add(k);
            pairs.add(f.get(k));
        }
        return RequestUtil.signSorted(pairs.toArray()).equals(f.get("sign"));
    }

    /** A field the app sent as Base64 of CipherUtil.crypt, decrypted with the app's RequestUtil. */
    public static String plain(String value) {
        if (value == null) return null;
        try {
            return RequestUtil.decryptToString(Base64.getMimeDecoder().decode(value));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    public static Map<String, Object> error(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("msg", msg);
        return m;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }
}
