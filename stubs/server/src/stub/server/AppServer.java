package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stands in for the app/area server (.ashx under /app/): start records with the city list,
 * a city's details, notices, feedback threads (kept in memory while it runs), the version check,
 * nearby stations, a city's static bus data, the start-screen images (drawn here as PNGs), the splash
 * ad and its page (asked for with ad=), the city services ("find2", asked for with find2) and the
 * update package the version check names.
 * The three start calls check the MD5 Sign the app computes with its fixed salt.
 */
public class AppServer implements HttpHandler {

    static final String SALT = "w%z@5#K$Q^0*9";

    static final int BG_ID = 1;

    static final int LOGO_ID = 2;

    private final AtomicInteger records = new AtomicInteger(0);

    private final AtomicInteger users = new AtomicInteger(1000);

    private final AtomicInteger feedbackIds = new AtomicInteger(0);

    /** Server user id per device (Mac and Pno). */
    private final Map<String, Integer> devices = new HashMap<>();

    /** Feedback threads per user id. */
    private final Map<String, List<Map<String, Object>>> threads = new LinkedHashMap<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/app/".length());
        Map<String, String> q = StubServer.query(ex);
        StubData data = StubData.get();
        try {
            if (path.equals("Image.ashx")) {
                StubServer.send(ex, 200, "image/png", png(q.get("name")));
                return;
            }
            if (path.equals("Ad.ashx")) {
                String title = data.app.getAsJsonObject("images").getAsJsonObject("ad").get("title").getAsString();
                StubServer.send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><img src=\"Image.ashx?name=ad\"></body></html>").getBytes("UTF-8"));
                return;
            }
            if (path.equals(data.app.getAsJsonObject("version").getAsJsonObject("android").get("file").getAsString())) {
                StubServer.send(ex, 200, "application/vnd.android.package-archive", apk(data));
                return;
            }
            Object body;
            if (path.equals("StartFirst.ashx")) {
                body = startFirst(ex, q, data);
            } else if (path.equals("StartRecord.ashx")) {
                body = startRecord(ex, q, data);
            } else if (path.equals("SingleArea.ashx")) {
                body = singleArea(ex, q, data);
            } else if (path.equals("Version.ashx")) {
                body = version(ex, q, data);
            } else if (path.equals("Notice.ashx")) {
                body = notices(q, data);
            } else if (path.equals("FeedbackList.ashx")) {
                body = feedbackList(q);
            } else if (path.equals("Feedback.ashx")) {
                body = feedback(q);
            } else if (path.equals("NearByPois.ashx")) {
                body = nearby(q, data);
            } else if (path.equals("StaticData.ashx")) {
                StubData.City city = data.city(q.get("Area"));
                body = city == null ? StubServer.envelope(0, "unknown area", null)
                        : StubServer.envelope(1, "", StubData.staticData(city));
            } else {
                StubServer.sendJson(ex, 404, StubServer.envelope(0, "no such path: " + path, null));
                return;
            }
            StubServer.sendJson(ex, 200, body);
        } catch (RuntimeException e) {
            StubServer.sendJson(ex, 400, StubServer.envelope(0, String.valueOf(e), null));
        }
    }

    private static String p(Map<String, String> q, String name) {
        String v = q.get(name);
        return v == null ? "" : v;
    }

    // ---- start calls ----

    private Object startFirst(HttpExchange ex, Map<String, String> q, StubData data) {
        String sign = StubData.md5(p(q, "Pno") + p(q, "Brand") + p(q, "platform") + p(q, "Model") + p(q, "Mac")
                + SALT + p(q, "Ver") + p(q, "App") + p(q, "Rr"));
        if (!sign.equals(p(q, "Sign"))) {
            return StubServer.envelope(0, "sign error", null);
        }
        int mid;
        synchronized (devices) {
            String device = p(q, "Mac") + "|" + p(q, "Pno");
            Integer known = devices.get(device);
            mid = known != null ? known : users.incrementAndGet();
            devices.put(device, mid);
        }
        Map<String, Object> r = start(ex, q, data, null, 0, -1, -1);
        r.put("muser", id(mid));
        return StubServer.envelope(1, "", r);
    }

    private Object startRecord(HttpExchange ex, Map<String, String> q, StubData data) {
        String sign = StubData.md5(p(q, "APIVER") + p(q, "CITYMD5") + p(q, "VER") + p(q, "PNO") + p(q, "APP")
                + SALT + p(q, "MID") + p(q, "Area"));
        if (!sign.equals(p(q, "Sign"))) {
            return StubServer.envelope(0, "sign error", null);
        }
        StubData.City city = data.city(p(q, "Area"));
        Map<String, Object> r = start(ex, q, data, city, number(q.get("Noticeid")), number(q.get("bgid")), number(q.get("logoid")));
        r.put("muser", id(number(q.get("MID"))));
        return StubServer.envelope(1, "", r);
    }

    private Object singleArea(HttpExchange ex, Map<String, String> q, StubData data) {
        String sign = StubData.md5(p(q, "MID") + p(q, "Area") + p(q, "APP") + SALT + p(q, "APIVER") + p(q, "CITYMD5"));
        if (!sign.equals(p(q, "sign"))) {
            return StubServer.envelope(0, "sign error", null);
        }
        StubData.City city = data.city(p(q, "Area"));
        if (city == null) {
            return StubServer.envelope(0, "unknown area", null);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("area_detail", city(ex, city));
        r.put("flag_poi", new ArrayList<Object>());
        r.put("notice", newerNotices(city, number(q.get("noticeid")), Integer.MAX_VALUE));
        r.put("poi_category", poiCategories(ex, data));
        r.put("start_screen", screen(ex, q, data, number(q.get("bgid")), number(q.get("logoid"))));
        if (q.containsKey("find2")) {
            r.put("find2", finds(ex, city));
        }
        return StubServer.envelope(1, "", r);
    }

    /** The start payload: a new record id, the city list and, with a city, its details. */
    private Map<String, Object> start(HttpExchange ex, Map<String, String> q, StubData data, StubData.City city, int noticeId, int bgid, int logoid) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", records.incrementAndGet());
        r.put("area_list", cityList(ex, data));
        if (city != null) {
            r.put("area_detail", city(ex, city));
            r.put("notice", newerNotices(city, noticeId, Integer.MAX_VALUE));
            r.put("search_his", city.raw.get("search_his"));
        }
        r.put("poi_category", poiCategories(ex, data));
        r.put("start_screen", screen(ex, q, data, bgid, logoid));
        r.put("ver", versionOf(ex, data));
        return r;
    }

    private static Map<String, Object> id(int id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        return m;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    static Map<String, Object> city(HttpExchange ex, StubData.City city) {
        JsonObject raw = city.raw;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", new ArrayList<>(StubData.get().cities.keySet()).indexOf(city.code) + 1);
        m.put("code", city.code);
        m.put("name", city.name);
        m.put("provice", StubData.get().app.getAsJsonObject("province").get("name").getAsString());
        m.put("status", "3");
        m.put("pos", StubData.GSON.fromJson(raw.get("pos"), double[].class));
        m.put("discernible", StubData.GSON.fromJson(raw.get("discernible"), String[].class));
        m.put("hot", raw.get("hot").getAsInt());
        m.put("switch2", 1);
        m.put("static_data_md5", city.staticMd5);
        m.put("data_source", raw.getAsJsonArray("bus").get(0).getAsJsonObject().get("data_source").getAsString());
        m.put("bus", raw.get("bus"));
        Map<String, Object> api = new LinkedHashMap<>();
        api.put("url", StubServer.base(ex) + "/busapi/" + city.code + "/");
        api.put("auth", city.auth);
        api.put("access_level", raw.get("access_level").getAsInt());
        m.put("api", api);
        m.put("wap", raw.get("wap").getAsString());
        m.put("offer_level", 1);
        return m;
    }

    private static Map<String, Object> cityList(HttpExchange ex, StubData data) {
        List<Object> cities = new ArrayList<>();
        for (StubData.City c : data.cities.values()) {
            cities.add(city(ex, c));
        }
        Map<String, Object> province = new LinkedHashMap<>();
        province.put("code", data.app.getAsJsonObject("province").get("code").getAsString());
        province.put("name", data.app.getAsJsonObject("province").get("name").getAsString());
        province.put("city", cities);
        Map<String, Object> country = new LinkedHashMap<>();
        country.put("code", data.app.getAsJsonObject("country").get("code").getAsString());
        country.put("name", data.app.getAsJsonObject("country").get("name").getAsString());
        List<Object> provinces = new ArrayList<>();
        provinces.add(province);
        country.put("province", provinces);
        List<Object> countries = new ArrayList<>();
        countries.add(country);
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("valid_md5", StubData.md5(StubData.GSON.toJson(countries)));
        list.put("country", countries);
        return list;
    }

    private static List<Object> poiCategories(HttpExchange ex, StubData data) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.app.getAsJsonArray("poi_category")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", o.get("code").getAsString());
            m.put("name", o.get("name").getAsString());
            m.put("url", StubServer.base(ex) + "/app/Image.ashx?name=poi_" + o.get("code").getAsString());
            list.add(m);
        }
        return list;
    }

    /**
     * The start screen; an image whose id the app already has (bgid/logoid) is left out, and the ad
     * (its image, the page it opens and its time window) comes only when the request asks with ad=.
     */
    private static Map<String, Object> screen(HttpExchange ex, Map<String, String> q, StubData data, int bgid, int logoid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("copyright", data.app.get("copyright").getAsString());
        if (bgid != BG_ID) {
            m.put("bg", image(ex, data, BG_ID, "bg"));
        }
        if (logoid != LOGO_ID) {
            m.put("logo", image(ex, data, LOGO_ID, "logo"));
        }
        if (q.containsKey("ad")) {
            JsonObject ad = data.app.getAsJsonObject("images").getAsJsonObject("ad");
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("start", ad.get("start").getAsString());
            time.put("end", ad.get("end").getAsString());
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("title", ad.get("title").getAsString());
            a.put("url", StubServer.base(ex) + "/app/Image.ashx?name=ad");
            a.put("img", StubServer.base(ex) + "/app/Image.ashx?name=ad");
            a.put("adurl", StubServer.base(ex) + "/app/Ad.ashx");
            a.put("time", time);
            m.put("ad", a);
        }
        return m;
    }

    private static List<Object> image(HttpExchange ex, StubData data, int id, String name) {
        Map<String, Object> time = new LinkedHashMap<>();
        time.put("start", data.app.getAsJsonObject("images").getAsJsonObject(name).get("start").getAsString());
        time.put("end", "");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("url", StubServer.base(ex) + "/app/Image.ashx?name=" + name);
        m.put("time", time);
        m.put("isDefault", 1);
        List<Object> list = new ArrayList<>();
        list.add(m);
        return list;
    }

    /** A small PNG: the start images in their configured colour, other names in a colour of their own. */
    private static byte[] png(String name) throws IOException {
        JsonObject images = StubData.get().app.getAsJsonObject("images");
        Color color = images.has(name) ? Color.decode(images.getAsJsonObject(name).get("color").getAsString())
                : new Color(String.valueOf(name).hashCode() & 0xffffff);
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The city's services: title and active ("url:..." or "tel:..."), each with an image of its own. */
    private static List<Object> finds(HttpExchange ex, StubData.City city) {
        List<Object> list = new ArrayList<>();
        if (city.raw.has("find")) {
            for (JsonElement e : city.raw.getAsJsonArray("find")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", "link");
                m.put("title", o.get("title").getAsString());
                m.put("active", o.get("active").getAsString());
                m.put("img", StubServer.base(ex) + "/app/Image.ashx?name=find_" + city.code + "_" + list.size());
                list.add(m);
            }
        }
        return list;
    }

    /** The update package: a zip holding the version it carries and its notes, padded to some 100 KB. */
    private static byte[] apk(StubData data) throws IOException {
        JsonObject v = data.app.getAsJsonObject("version").getAsJsonObject("android");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.setLevel(0);
        // A zip with no manifest or signature, which Android's package installer rejects, unlike a
        // real update package.
        zip.putNextEntry(new ZipEntry("version.txt"));
        zip.write((v.get("version").getAsString() + "\n" + v.get("msg").getAsString()).getBytes("UTF-8"));
        zip.putNextEntry(new ZipEntry("padding.bin"));
        zip.write(new byte[100 * 1024]);
        zip.close();
        return bytes.toByteArray();
    }

    // ---- version, notices, feedback, nearby ----

    private static Map<String, Object> versionOf(HttpExchange ex, StubData data) {
        JsonObject v = data.app.getAsJsonObject("version").getAsJsonObject("android");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", v.get("version").getAsString());
        m.put("url", StubServer.base(ex) + "/app/" + v.get("file").getAsString());
        m.put("upgrade", v.get("upgrade").getAsString());
        m.put("msg", v.get("msg").getAsString());
        return m;
    }

    private static Object version(HttpExchange ex, Map<String, String> q, StubData data) {
        if (!data.app.getAsJsonObject("version").has(p(q, "platform"))) {
            return StubServer.envelope(0, "unknown platform", null);
        }
        Map<String, Object> offered = versionOf(ex, data);
        return StubServer.envelope(1, "", older(p(q, "VER"), (String) offered.get("version")) ? offered : new LinkedHashMap<>());
    }

    /** Whether version a is older than b, compared number by number ("2.9" is older than "2.10"). */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? number(x[i]) : 0;
            int n = i < y.length ? number(y[i]) : 0;
            if (m != n) {
                return m < n;
            }
        }
        return false;
    }

    /** Notices newer than id, newest first, at most count. */
    private static List<Object> newerNotices(StubData.City city, int id, int count) {
        List<Object> list = new ArrayList<>();
        for (int i = city.notices.size() - 1; i >= 0 && list.size() < count; i--) {
            JsonObject n = city.notices.get(i);
            if (n.get("id").getAsInt() > id) {
                list.add(n);
            }
        }
        return list;
    }

    private static Object notices(Map<String, String> q, StubData data) {
        StubData.City city = data.city(p(q, "Area"));
        if (city == null) {
            return StubServer.envelope(0, "unknown area", null);
        }
        int count = Math.max(1, number(q.get("count")));
        int after = "next".equals(q.get("type")) ? number(q.get("Noticeid")) : -1;
        return StubServer.envelope(1, "", newerNotices(city, after, count));
    }

    /**
     * The user's threads that hold messages the app has not loaded yet, each message handed out once.
     * The user's own messages (isself 1) are not handed back: the app stores its copy when it sends.
     */
    private Object feedbackList(Map<String, String> q) {
        synchronized (threads) {
            List<Object> result = new ArrayList<>();
            List<Map<String, Object>> list = threads.get(p(q, "MID"));
            for (Map<String, Object> t : list != null ? list : new ArrayList<Map<String, Object>>()) {
                List<Object> unloaded = new ArrayList<>();
                for (Object o : (List<Object>) t.get("unloadlist")) {
                    Map<String, Object> m = (Map<String, Object>) o;
                    if (!Integer.valueOf(1).equals(m.get("isself")) && !m.containsKey("loaded")) {
                        unloaded.add(m);
                        m.put("loaded", Boolean.TRUE);
                    }
                }
                if (!unloaded.isEmpty()) {
                    Map<String, Object> copy = new LinkedHashMap<>(t);
                    copy.put("unloadlist", unloaded);
                    result.add(copy);
                }
            }
            return StubServer.envelope(1, "", result);
        }
    }

    /** type 1 opens a thread, type 2 adds to the user's thread id; fb.unloadlist holds no echo of the message. */
    private Object feedback(Map<String, String> q) {
        String content = p(q, "content");
        if (content.trim().isEmpty()) {
            return StubServer.envelope(0, "empty content", null);
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone(StubData.ZONE));
        String now = f.format(new Date());
        synchronized (threads) {
            List<Map<String, Object>> list = threads.get(p(q, "MID"));
            if (list == null) {
                list = new ArrayList<>();
                threads.put(p(q, "MID"), list);
            }
            Map<String, Object> thread = null;
            if ("2".equals(q.get("type"))) {
                for (Map<String, Object> t : list) {
                    if (String.valueOf(t.get("fbid")).equals(p(q, "id"))) {
                        thread = t;
                    }
                }
                if (thread == null) {
                    return StubServer.envelope(0, "no such feedback", null);
                }
            } else {
                thread = new LinkedHashMap<>();
                thread.put("fbid", feedbackIds.incrementAndGet());
                thread.put("unloadlist", new ArrayList<Object>());
                list.add(thread);
            }
            List<Object> messages = (List<Object>) thread.get("unloadlist");
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("id", messages.size() + 1);
            msg.put("fbid", thread.get("fbid"));
            msg.put("isself", 1);
            msg.put("recordtime", now);
            msg.put("content", content);
            messages.add(msg);
            thread.put("cur_append_id", String.valueOf(messages.size()));
            Map<String, Object> fb = new LinkedHashMap<>();
            fb.put("fbid", thread.get("fbid"));
            fb.put("recordtime", now);
            fb.put("content", content);
            fb.put("unloadlist", new ArrayList<Object>());
            return StubServer.envelope(1, "", fb);
        }
    }

    private static Object nearby(Map<String, String> q, StubData data) {
        StubData.City city = data.city(p(q, "Area"));
        if (city == null) {
            return StubServer.envelope(0, "unknown area", null);
        }
        double lat = Double.parseDouble(p(q, "lat"));
        double lon = Double.parseDouble(p(q, "lon"));
        double radius = q.containsKey("radius") ? Double.parseDouble(p(q, "radius")) : 1000;
        return StubServer.envelope(1, "", StubData.nearby(city, lon, lat, radius, 50));
    }
}
