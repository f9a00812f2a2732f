/*
 * Takes the city code from the first path segment after /busapi/ and checks that the decrypted
 * Authorization header equals that city's auth value. It then picks a builder from the rest of the
 * path; each builder reads the query parameters and works from StubData's timetable at the current
 * minute. An unknown city or path gives 404 and a bad header gives 401. A RuntimeException thrown
 * inside a builder still goes back as 200, in a failure envelope that carries the exception text.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Stands in for the per-city real-time bus API at /busapi/&lt;city code&gt;/: a line's stations
 * with live vehicle positions (latestio.json), line and station search, the lines at a station,
 * nearby stations and transfer solutions over the city's lines. Every request must carry
 * "Authorization: Basic " + Base64(DES/ECB/PKCS5Padding(city auth)) with the app's key.
 */
public class BusApiServer implements HttpHandler {

    /** The key of the app's com.galbetra.androidapi.secre.DES. */
    static final String DES_KEY = "zct#bus8";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String rest = ex.getRequestURI().getPath().substring("/busapi/".length());
        int slash = rest.indexOf('/');
        StubData.City city = slash < 0 ? null : StubData.get().cities.get(rest.substring(0, slash));
        if (city == null) {
            StubServer.sendJson(ex, 404, StubServer.envelope(0, "unknown city", null));
            return;
        }
        if (!city.auth.equals(decrypt(ex.getRequestHeaders().getFirst("Authorization")))) {
            StubServer.sendJson(ex, 401, StubServer.envelope(0, "unauthorized", null));
            return;
        }
        String path = rest.substring(slash + 1);
        Map<String, String> q = StubServer.query(ex);
        double now = StubData.now();
        Object body;
        try {
            if (path.equals("latestio.json")) {
                body = latest(city, q, now);
            } else if (path.equals("search/line.json")) {
                body = searchLine(city, q, now);
            } else if (path.equals("station/lines.json")) {
                body = stationLines(city, q, now);
            } else if (path.equals("search/station.json")) {
                body = searchStation(city, q, now);
            } else if (path.equals("nearby/pois.json")) {
                body = nearby(city, q);
            } else if (path.equals("search/switch2.json")) {
                body = Transfers.solve(city, q, now);
            } else {
                StubServer.sendJson(ex, 404, StubServer.envelope(0, "no such path: " + path, null));
                return;
            }
        } catch (RuntimeException e) {
            body = StubServer.envelope(0, String.valueOf(e), null);
        }
        StubServer.sendJson(ex, 200, body);
    }

    /** The plain auth value of a "Basic ..." header, or null. */
    static String decrypt(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(header.substring(6).trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static int number(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return dflt;
        }
    }

    /** "lon,lat" as two numbers, or null. */
    static double[] pos(String s) {
        if (s == null) {
            return null;
        }
        String[] p = s.split(",");
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (Exception e) {
            return null;
        }
    }

    /** Index of the station of d nearest to pos. */
    static int nearestIndex(StubData.Dire d, double[] pos) {
        int best = 0;
        for (int i = 1; i < d.stas.size(); i++) {
            StubData.Sta a = d.stas.get(i);
            StubData.Sta b = d.stas.get(best);
            if (StubData.distance(pos[0], pos[1], a.lon, a.lat) < StubData.distance(pos[0], pos[1], b.lon, b.lat)) {
                best = i;
            }
        }
        return best;
    }

    // ---- latestio.json ----

    private static Object latest(StubData.City city, Map<String, String> q, double now) {
        StubData.Dire d = city.dire(number(q.get("lid"), -1));
        if (d == null) {
            return StubServer.envelope(0, "no such line", null);
        }
        int index = 0;
        int sid = number(q.get("sid"), -1);
        double[] pos = pos(q.get("pos"));
        if (sid >= 0 && d.indexOf(sid) >= 0) {
            index = d.indexOf(sid);
        } else if (sid >= 1 && sid <= d.stas.size()) {
            index = sid - 1;
        } else if (pos != null) {
            index = nearestIndex(d, pos);
        }
        StubData.Sta req = d.stas.get(index);

        Map<String, Object> home = new LinkedHashMap<>();
        Map<String, Object> line = StubData.line(d);
        line.put("latest", StubData.latest(d, index, now));
        // next_time: the next departure from the first station ("HH:mm"); after the last, the next day's first
        String next = d.first;
        for (double t0 : StubData.departures(d)) {
            if (t0 >= now) {
                next = String.format("%02d:%02d", (int) t0 / 60, (int) t0 % 60);
                break;
            }
        }
        line.put("next_time", next);
        home.put("line", line);
        List<Object> stas = new ArrayList<>();
        for (int i = 0; i < d.stas.size(); i++) {
            Map<String, Object> s = StubData.station(d.stas.get(i));
            s.put("sno", i + 1);
            stas.add(s);
        }
        home.put("sta", stas);

        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", "line");
        r.put("line_home", home);
        r.put("status", status(d, now));
        StubData.Dire o = d.opposite;
        int oi = o.indexOfName(req.name);
        Map<String, Object> opposite = new LinkedHashMap<>();
        opposite.put("lid", o.lid);
        opposite.put("sid", o.stas.get(oi >= 0 ? oi : nearestIndex(o, new double[]{req.lon, req.lat})).id);
        r.put("opposite_dire", opposite);
        List<Object> pass = new ArrayList<>();
        for (StubData.Dire other : city.dires) {
            int oi2 = other.indexOfName(req.name);
            if (other.lineId != d.lineId && oi2 >= 0) {
                Map<String, Object> l = StubData.line(other);
                l.put("latest", StubData.latest(other, oi2, now));
                l.put("sid", other.stas.get(oi2).id);
                pass.add(l);
            }
        }
        r.put("line_pass", pass);
        r.put("req_sta_id", req.id);
        return StubServer.envelope(1, "", r);
    }

    /** The vehicles grouped by the station they are at (stop 1) or have just left (stop 0). */
    static List<Object> status(StubData.Dire d, double now) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        List<StubData.Vehicle> vehicles = StubData.vehicles(d, now);
        vehicles.sort((a, b) -> a.index != b.index ? a.index - b.index : Boolean.compare(b.atStation, a.atStation));
        for (StubData.Vehicle v : vehicles) {
            String key = v.index + "/" + v.atStation;
            Map<String, Object> s = groups.get(key);
            if (s == null) {
                s = new LinkedHashMap<>();
                s.put("sno", v.index + 1);
                s.put("stop", v.atStation ? 1 : 0);
                s.put("num", 0);
                s.put("dis", String.valueOf(Math.round(v.toNext)));
                s.put("vehicle", new ArrayList<Object>());
                groups.put(key, s);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dis", Math.round(v.toNext));
            m.put("pos", new double[]{v.lon, v.lat});
            ((List<Object>) s.get("vehicle")).add(m);
            s.put("num", (Integer) s.get("num") + 1);
        }
        return new ArrayList<Object>(groups.values());
    }

    // ---- search and station calls ----

    private static boolean matches(String name, String py, String query) {
        String q = query.trim().toLowerCase();
        return !q.isEmpty() && (name.toLowerCase().contains(q) || (py != null && py.startsWith(q)));
    }

    private static Object searchLine(StubData.City city, Map<String, String> q, double now) {
        String query = q.get("query") == null ? "" : q.get("query");
        double[] pos = pos(q.get("pos"));
        List<Object> lines = new ArrayList<>();
        for (StubData.Dire d : city.dires) {
            if (matches(d.name, d.py, query)) {
                Map<String, Object> l = StubData.line(d);
                int i = pos != null ? nearestIndex(d, pos) : 0;
                l.put("latest", StubData.latest(d, i, now));
                l.put("sid", d.stas.get(i).id);
                lines.add(l);
            }
        }
        // No match is an empty list, not a failure.
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", "search");
        r.put("line", lines);
        return StubServer.envelope(1, "", r);
    }

    /** The lines at a station (any stop of the same name), one entry per line with its directions. */
    static List<Object> linesAt(StubData.City city, StubData.Sta sta, int max, double now) {
        Map<Integer, Map<String, Object>> byLine = new LinkedHashMap<>();
        for (StubData.Dire d : city.dires) {
            int i = d.indexOfName(sta.name);
            if (i < 0) {
                continue;
            }
            Map<String, Object> line = byLine.get(d.lineId);
            if (line == null) {
                if (byLine.size() >= max) {
                    continue;
                }
                line = new LinkedHashMap<>();
                line.put("id", d.lineId);
                line.put("name", d.name);
                line.put("dire", new ArrayList<Object>());
                byLine.put(d.lineId, line);
            }
            Map<String, Object> dire = new LinkedHashMap<>();
            dire.put("lid", d.lid);
            dire.put("sid", d.stas.get(i).id);
            dire.put("latest", StubData.latest(d, i, now));
            dire.put("first_time", d.first);
            dire.put("last_time", d.last);
            dire.put("from", d.from());
            dire.put("to", d.to());
            ((List<Object>) line.get("dire")).add(dire);
        }
        return new ArrayList<Object>(byLine.values());
    }

    private static List<Object> sameName(StubData.City city, StubData.Sta sta) {
        List<Object> list = new ArrayList<>();
        for (StubData.Sta s : city.stations.values()) {
            if (s.name.equals(sta.name)) {
                list.add(StubData.station(s));
            }
        }
        return list;
    }

    private static Object stationLines(StubData.City city, Map<String, String> q, double now) {
        StubData.Sta sta = city.stations.get(number(q.get("sid"), -1));
        if (sta == null) {
            return StubServer.envelope(0, "no such station", null);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("sta", StubData.station(sta));
        r.put("stas", sameName(city, sta));
        r.put("line", linesAt(city, sta, Integer.MAX_VALUE, now));
        return StubServer.envelope(1, "", r);
    }

    private static Object searchStation(StubData.City city, Map<String, String> q, double now) {
        String query = q.get("query") == null ? "" : q.get("query");
        int staNum = number(q.get("stanum"), Integer.MAX_VALUE);
        int lineNum = number(q.get("linenum"), Integer.MAX_VALUE);
        List<Object> stas = new ArrayList<>();
        List<String> names = new ArrayList<>();
        StubData.Sta first = null;
        for (StubData.Sta s : city.stations.values()) {
            if (stas.size() < staNum && !names.contains(s.name) && matches(s.name, s.py, query)) {
                names.add(s.name);
                stas.add(StubData.station(s));
                if (first == null) {
                    first = s;
                }
            }
        }
        // No match is an empty result, not a failure.
        Map<String, Object> r = new LinkedHashMap<>();
        if (first != null) {
            r.put("sta", StubData.station(first));
        }
        r.put("stas", stas);
        r.put("line", first == null ? new ArrayList<>() : linesAt(city, first, lineNum, now));
        return StubServer.envelope(1, "", r);
    }

    /** location is "lat,lon" here. */
    private static Object nearby(StubData.City city, Map<String, String> q) {
        double[] p = pos(q.get("location"));
        if (p == null) {
            return StubServer.envelope(0, "bad location", null);
        }
        double radius = number(q.get("radius"), 1000);
        int count = number(q.get("count"), 50);
        List<Object> found = StubData.nearby(city, p[1], p[0], radius, Integer.MAX_VALUE);
        String keyword = q.get("keyword") == null ? "" : q.get("keyword").trim();
        List<Object> list = new ArrayList<>();
        for (Object o : found) {
            if (list.size() < count && (keyword.isEmpty() || String.valueOf(((Map<?, ?>) o).get("name")).contains(keyword))) {
                list.add(o);
            }
        }
        return StubServer.envelope(1, "", list);
    }
}
