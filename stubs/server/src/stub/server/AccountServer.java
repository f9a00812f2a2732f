package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the account &amp; Wi-Fi service (Retrofit, &lt;server&gt;/service/): password, SMS
 * code and social logins, password reset, user info and profile updates, avatar upload, the city
 * Wi-Fi check and the router check, over the users, cities and hotspots in data/users.json.
 * Every call is a POST with a JSON body to /service/&lt;method&gt; and answers
 * {isSuccess, errCode, errMsg, ...}. No SMS can be sent: codes are printed to System.out. Changes
 * (new users, passwords, profiles, pictures) live in memory until the server stops.
 */
public class AccountServer implements HttpHandler {

    /** A code may be used once, within five minutes. */
    static final long CODE_TTL_MS = 5 * 60 * 1000;

    /** Hotspots within this many metres count as near. */
    static final double ROUTER_RADIUS = 5000;

    static final class Social {
        String source;
        String authorizeId;
    }

    static final class User {
        String id;
        String loginId;
        String phone;
        /** MD5 of the password, hex. */
        String password;
        String nickName;
        String sex;
        String birthday;
        String headPortrait;
        String appType;
        List<Social> social = new ArrayList<>();
    }

    static final class Hotspot {
        String apName;
        String apMac;
        String gwId;
        String gwAddress;
        String gwPort;
        double lon;
        double lat;
    }

    static final class City {
        String code;
        String name;
        boolean wifi;
        List<Hotspot> hotspots = new ArrayList<>();
    }

    static final class Data {
        List<User> users = new ArrayList<>();
        List<City> cities = new ArrayList<>();
    }

    private final Data data;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, String> pictureUrls = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 1001;
    /** The handler last registered, for tests that read the codes it printed. */
    private static AccountServer last;

    AccountServer(Data data) {
        this.data = data;
        for (User u : data.users) {
            nextUser = Math.max(nextUser, Integer.parseInt(u.id.substring(1)) + 1);
        }
    }

    public static void register(HttpServer server) {
        File file = new File(StubData.dataDir(), "users.json");
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            last = new AccountServer(StubData.GSON.fromJson(text, Data.class));
            server.createContext("/service/", last);
        } catch (IOException e) {
            throw new IllegalStateException("account data not found: " + file.getAbsolutePath(), e);
        }
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestURI().getPath().substring("/service/".length());
        if (method.startsWith("picture/") && "GET".equals(ex.getRequestMethod())) {
            byte[] bytes = pictures.get(method.substring("picture/".length()));
            if (bytes == null) {
                StubServer.send(ex, 404, "text/plain", new byte[0]);
            } else {
                StubServer.send(ex, 200, "image/jpeg", bytes);
            }
            return;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            StubServer.sendJson(ex, 405, fail("405", "请使用 POST"));
            return;
        }
        JsonObject req;
        try {
            JsonElement body = new JsonParser().parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            req = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            StubServer.sendJson(ex, 400, fail("400", "请求格式错误"));
            return;
        }
        Map<String, Object> reply;
        switch (method) {
            case "login": reply = login(req); break;
            case "getCode": reply = getCode(req); break;
            case "codeLogin": reply = codeLogin(req); break;
            case "updatePassword": reply = updatePassword(req); break;
            case "socialAccountLogin": reply = socialAccountLogin(req); break;
            case "getUserInfo": reply = getUserInfo(req); break;
            case "updateUserAccountInfo": reply = updateUserAccountInfo(req); break;
            case "uploadPicture": reply = uploadPicture(req, StubServer.base(ex)); break;
            case "checkCityOpenedWIFI": reply = checkCityOpenedWIFI(req); break;
            case "routerCheck": reply = routerCheck(req); break;
            default:
                StubServer.sendJson(ex, 404, fail("404", "未知接口 " + method));
                return;
        }
        StubServer.sendJson(ex, 200, reply);
    }

    /** The code last issued to phone and not yet used, as printed (null if none). */
    public static String codeFor(String phone) {
        synchronized (last) {
            return last.codes.get(phone);
        }
    }

    // ---- the calls ----

    /** {loginId (login name or phone), password (MD5)} → {userId}. */
    Map<String, Object> login(JsonObject req) {
        String loginId = str(req, "loginId");
        String password = str(req, "password");
        for (User u : data.users) {
            if (loginId != null && (loginId.equals(u.loginId) || loginId.equals(u.phone))) {
                if (u.password != null && u.password.equalsIgnoreCase(password)) {
                    return userReply(u);
                }
                break;
            }
        }
        return fail("1001", "用户名或密码错误");
    }

    /** {phone} → a new six-digit code for that phone, printed instead of sent. */
    Map<String, Object> getCode(JsonObject req) {
        String phone = str(req, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("1002", "手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeTimes.put(phone, System.currentTimeMillis());
        System.out.println("[AccountServer] SMS code for " + phone + ": " + code);
        return ok();
    }

    /** {phone, code, appType} → {userId}; a phone not known yet gets a new account. */
    Map<String, Object> codeLogin(JsonObject req) {
        String phone = str(req, "phone");
        if (!takeCode(phone, str(req, "code"))) {
            return fail("1003", "验证码错误或已过期");
        }
        User user = byPhone(phone);
        if (user == null) {
            user = newUser(str(req, "appType"));
            user.loginId = phone;
            user.phone = phone;
            user.nickName = phone;
        }
        return userReply(user);
    }

    /** {phone, code, password, rePassword} (both MD5) → sets the password. */
    Map<String, Object> updatePassword(JsonObject req) {
        String phone = str(req, "phone");
        String password = str(req, "password");
        if (password == null || password.isEmpty()) {
            return fail("1004", "密码不能为空");
        }
        if (!password.equals(str(req, "rePassword"))) {
            return fail("1005", "两次密码不一致");
        }
        User user = byPhone(phone);
        if (user == null) {
            return fail("1006", "该手机号未注册");
        }
        if (!takeCode(phone, str(req, "code"))) {
            return fail("1003", "验证码错误或已过期");
        }
        user.password = password.toLowerCase();
        return ok();
    }

    /** {authorizeId, accountSource, pictureId, sex, appType} → {userId}; new accounts are made on first login. */
    Map<String, Object> socialAccountLogin(JsonObject req) {
        String authorizeId = str(req, "authorizeId");
        String source = str(req, "accountSource");
        if (authorizeId == null || authorizeId.isEmpty() || source == null || source.isEmpty()) {
            return fail("1007", "第三方授权信息不完整");
        }
        for (User u : data.users) {
            for (Social s : u.social) {
                if (source.equals(s.source) && authorizeId.equals(s.authorizeId)) {
                    return userReply(u);
                }
            }
        }
        User user = newUser(str(req, "appType"));
        Social social = new Social();
        social.source = source;
        social.authorizeId = authorizeId;
        user.social.add(social);
        user.loginId = source + "_" + authorizeId;
        user.nickName = user.loginId;
        user.sex = str(req, "sex");
        user.headPortrait = pictureUrls.get(str(req, "pictureId"));
        return userReply(user);
    }

    /** {userId, token} → {userAccount}. The app holds no token, so none is checked. */
    Map<String, Object> getUserInfo(JsonObject req) {
        User user = byId(str(req, "userId"));
        if (user == null) {
            return fail("1008", "用户不存在");
        }
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("id", user.id);
        account.put("loginId", user.loginId);
        account.put("phone", user.phone);
        account.put("nickName", user.nickName);
        account.put("sex", user.sex);
        account.put("birthday", user.birthday);
        account.put("headPortrait", user.headPortrait);
        account.put("appType", user.appType);
        Map<String, Object> reply = ok();
        reply.put("userAccount", account);
        return reply;
    }

    /** {userId, nickName, sex, birthday, pictureId, ...}: the fields given are changed. */
    Map<String, Object> updateUserAccountInfo(JsonObject req) {
        User user = byId(str(req, "userId"));
        if (user == null) {
            return fail("1008", "用户不存在");
        }
        String pictureId = str(req, "pictureId");
        if (pictureId != null && !pictures.containsKey(pictureId)) {
            return fail("1009", "图片不存在");
        }
        if (str(req, "nickName") != null) {
            user.nickName = str(req, "nickName");
        }
        if (str(req, "sex") != null) {
            user.sex = str(req, "sex");
        }
        if (str(req, "birthday") != null) {
            user.birthday = str(req, "birthday");
        }
        if (pictureId != null) {
            user.headPortrait = pictureUrls.get(pictureId);
        }
        return ok();
    }

    /** {file (bytes), pictureType} → {pictureId, pictureUrl}; the bytes are served at the url. */
    Map<String, Object> uploadPicture(JsonObject req, String base) {
        if (!req.has("file") || !req.get("file").isJsonArray() || req.getAsJsonArray("file").size() == 0) {
            return fail("1010", "图片为空");
        }
        byte[] bytes = StubData.GSON.fromJson(req.get("file"), byte[].class);
        String id = "p" + (pictures.size() + 1);
        pictures.put(id, bytes);
        pictureUrls.put(id, base + "/service/picture/" + id);
        Map<String, Object> reply = ok();
        reply.put("pictureId", id);
        reply.put("pictureUrl", pictureUrls.get(id));
        return reply;
    }

    /** {searchKey (city name without 市, or code)} → success when the city has Wi-Fi. */
    Map<String, Object> checkCityOpenedWIFI(JsonObject req) {
        String key = str(req, "searchKey");
        for (City c : data.cities) {
            if (key != null && (c.code.equalsIgnoreCase(key) || c.name.equals(key.replace("市", "")))) {
                return c.wifi ? ok() : fail("1201", "该城市暂未开通Wi-Fi");
            }
        }
        return fail("1202", "未知城市");
    }

    /** {wifiMac, lat, lon} → {routers}: hotspots of Wi-Fi cities within ROUTER_RADIUS, nearest first. */
    Map<String, Object> routerCheck(JsonObject req) {
        double lat = num(req, "lat");
        double lon = num(req, "lon");
        if (lat <= 0 || lon <= 0) {
            return fail("1301", "未获取到位置");
        }
        List<Hotspot> near = new ArrayList<>();
        for (City c : data.cities) {
            if (c.wifi) {
                for (Hotspot h : c.hotspots) {
                    if (StubData.distance(lon, lat, h.lon, h.lat) <= ROUTER_RADIUS) {
                        near.add(h);
                    }
                }
            }
        }
        near.sort((a, b) -> Double.compare(StubData.distance(lon, lat, a.lon, a.lat), StubData.distance(lon, lat, b.lon, b.lat)));
        List<Object> routers = new ArrayList<>();
        for (Hotspot h : near) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("apMac", h.apMac);
            r.put("gwAddress", h.gwAddress);
            r.put("gwId", h.gwId);
            r.put("apDistances", String.valueOf(Math.round(StubData.distance(lon, lat, h.lon, h.lat))));
            r.put("apName", h.apName);
            r.put("gwPort", h.gwPort);
            routers.add(r);
        }
        Map<String, Object> reply = ok();
        reply.put("routers", routers);
        return reply;
    }

    // ---- helpers ----

    /** True once for a code issued to phone within CODE_TTL_MS; the code is used up. */
    private boolean takeCode(String phone, String code) {
        String issued = phone == null ? null : codes.get(phone);
        if (issued == null || !issued.equals(code)
                || System.currentTimeMillis() - codeTimes.get(phone) > CODE_TTL_MS) {
            return false;
        }
        codes.remove(phone);
        codeTimes.remove(phone);
        return true;
    }

    private User newUser(String appType) {
        User user = new User();
        user.id = "u" + nextUser++;
        user.appType = appType;
        data.users.add(user);
        return user;
    }

    private User byPhone(String phone) {
        for (User u : data.users) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private User byId(String id) {
        for (User u : data.users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static Map<String, Object> userReply(User user) {
        Map<String, Object> reply = ok();
        reply.put("userId", user.id);
        return reply;
    }

    static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isSuccess", true);
        m.put("errCode", "0");
        m.put("errMsg", "");
        return m;
    }

    static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isSuccess", false);
        m.put("errCode", code);
        m.put("errMsg", msg);
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
