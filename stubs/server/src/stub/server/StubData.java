/*
 * get() builds one shared instance the first time it is called, reading app.json and each listed
 * city file; a missing file makes it throw IllegalStateException. Each line becomes two Dire
 * objects that point at each other as opposites, with running metres and arrival minutes worked
 * out once at load. Vehicle positions and waiting times are then recomputed on every call from
 * departures spaced headway minutes apart. A city's staticMd5 is the MD5 of its staticData
 * serialized with Gson.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the data behind the app server and the per-city bus API: the cities with their
 * stations and lines, read from stubs/server/data (app.json and one file per city; the folder can
 * be moved with the system property zct.stub.data). Every line runs both ways; a direction's id
 * is line id * 10 + 1 (forward) or + 2 (back). Where each vehicle is and how long until the next
 * one comes are worked out from the clock (Asia/Shanghai), the first/last times and the headway,
 * at SPEED metres a minute with DWELL minutes at each station.
 */
final class StubData {

    static final double SPEED = 300;

    static final double DWELL = 0.5;

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    static final Gson GSON = new Gson();

    static final class Sta {
        int id;
        String name;
        String py;
        double lon;
        double lat;
    }

    static final class Dire {
        int lid;
        int lineId;
        int no;
        String name;
        String py;
        String type;
        String first;
        String last;
        int headway;
        String price;
        List<Sta> stas = new ArrayList<>();
        /** Minutes from departure to the arrival at each station. */
        double[] arrive;
        /** Metres from the first station to each station. */
        double[] metres;
        Dire opposite;

        String from() {
            return stas.get(0).name;
        }

        String to() {
            return stas.get(stas.size() - 1).name;
        }

        int indexOf(int staId) {
            for (int i = 0; i < stas.size(); i++) {
                if (stas.get(i).id == staId) {
                    return i;
                }
            }
            return -1;
        }

        int indexOfName(String name) {
            for (int i = 0; i < stas.size(); i++) {
                if (stas.get(i).name.equals(name)) {
                    return i;
                }
            }
            return -1;
        }
    }

    static final class City {
        String code;
        String name;
        String auth;
        JsonObject raw;
        Map<Integer, Sta> stations = new LinkedHashMap<>();
        List<Dire> dires = new ArrayList<>();
        List<JsonObject> notices = new ArrayList<>();
        String staticMd5;

        Dire dire(int lid) {
            for (Dire d : dires) {
                if (d.lid == lid) {
                    return d;
                }
            }
            return null;
        }
    }

    /** One vehicle on a direction at the current minute. */
    static final class Vehicle {
        /** Index of the station it is at, or has just left. */
        int index;
        /** At the station (true) or on the way to the next one. */
        boolean atStation;
        double lon;
        double lat;
        /** Metres to the next station (0 when at a station). */
        double toNext;
    }

    private static StubData instance;

    final JsonObject app;

    final Map<String, City> cities = new LinkedHashMap<>();

    static synchronized StubData get() {
        if (instance == null) {
            try {
                instance = new StubData(dataDir());
            } catch (IOException e) {
                throw new IllegalStateException("stub data not found in " + dataDir().getAbsolutePath(), e);
            }
        }
        return instance;
    }

    static File dataDir() {
        String dir = System.getProperty("zct.stub.data");
        return new File(dir != null ? dir : "stubs/server/data");
    }

    private static JsonObject read(File dir, String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private StubData(File dir) throws IOException {
        app = read(dir, "app.json");
        for (JsonElement code : app.getAsJsonArray("cities")) {
            JsonObject raw = read(dir, code.getAsString() + ".json");
            City city = new City();
            city.raw = raw;
            city.code = raw.get("code").getAsString();
            city.name = raw.get("name").getAsString();
            city.auth = raw.get("auth").getAsString();
            for (JsonElement e : raw.getAsJsonArray("stations")) {
                JsonObject o = e.getAsJsonObject();
                Sta s = new Sta();
                s.id = o.get("id").getAsInt();
                s.name = o.get("name").getAsString();
                s.py = o.has("py") ? o.get("py").getAsString() : "";
                s.lon = o.getAsJsonArray("pos").get(0).getAsDouble();
                s.lat = o.getAsJsonArray("pos").get(1).getAsDouble();
                city.stations.put(s.id, s);
            }
            for (JsonElement e : raw.getAsJsonArray("lines")) {
                JsonObject o = e.getAsJsonObject();
                List<Sta> stas = new ArrayList<>();
                for (JsonElement id : o.getAsJsonArray("stations")) {
                    stas.add(city.stations.get(id.getAsInt()));
                }
                Dire forward = dire(o, 1, stas);
                List<Sta> back = new ArrayList<>(stas);
                Collections.reverse(back);
                Dire backward = dire(o, 2, back);
                forward.opposite = backward;
                backward.opposite = forward;
                city.dires.add(forward);
                city.dires.add(backward);
            }
            for (JsonElement e : raw.getAsJsonArray("notices")) {
                city.notices.add(e.getAsJsonObject());
            }
            city.staticMd5 = md5(GSON.toJson(staticData(city)));
            cities.put(city.code, city);
        }
    }

    private static Dire dire(JsonObject o, int no, List<Sta> stas) {
        Dire d = new Dire();
        d.lineId = o.get("id").getAsInt();
        d.no = no;
        d.lid = d.lineId * 10 + no;
        d.name = o.get("name").getAsString();
        d.py = o.has("py") ? o.get("py").getAsString() : "";
        d.type = o.get("type").getAsString();
        d.first = o.get("first").getAsString();
        d.last = o.get("last").getAsString();
        d.headway = o.get("headway").getAsInt();
        d.price = o.get("price").getAsString();
        d.stas = stas;
        d.arrive = new double[stas.size()];
        d.metres = new double[stas.size()];
        for (int i = 1; i < stas.size(); i++) {
            double m = distance(stas.get(i - 1), stas.get(i));
            d.metres[i] = d.metres[i - 1] + m;
            d.arrive[i] = d.arrive[i - 1] + DWELL + m / SPEED;
        }
        return d;
    }

    // ---- geometry and time ----

    static double distance(double lon1, double lat1, double lon2, double lat2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static double distance(Sta a, Sta b) {
        return distance(a.lon, a.lat, b.lon, b.lat);
    }

    static double minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** Minutes since local midnight. */
    static double now() {
        LocalTime t = LocalTime.now(ZONE);
        return t.toSecondOfDay() / 60.0;
    }

    /** Departure times from the first station, first to last, every headway minutes. */
    static List<Double> departures(Dire d) {
        List<Double> list = new ArrayList<>();
        for (double t = minutes(d.first); t <= minutes(d.last); t += d.headway) {
            list.add(t);
        }
        return list;
    }

    /** The vehicles now on the direction, the one nearest the end first. */
    static List<Vehicle> vehicles(Dire d, double now) {
        List<Vehicle> list = new ArrayList<>();
        int n = d.stas.size();
        double trip = d.arrive[n - 1];
        for (double t0 : departures(d)) {
            double e = now - t0;
            if (e < 0 || e > trip) {
                continue;
            }
            Vehicle v = new Vehicle();
            for (int i = n - 1; i >= 0; i--) {
                if (e >= d.arrive[i]) {
                    v.index = i;
                    break;
                }
            }
            Sta s = d.stas.get(v.index);
            if (e < d.arrive[v.index] + DWELL || v.index == n - 1) {
                v.atStation = true;
                v.lon = s.lon;
                v.lat = s.lat;
            } else {
                Sta next = d.stas.get(v.index + 1);
                double start = d.arrive[v.index] + DWELL;
                double f = (e - start) / (d.arrive[v.index + 1] - start);
                v.lon = s.lon + (next.lon - s.lon) * f;
                v.lat = s.lat + (next.lat - s.lat) * f;
                v.toNext = (d.metres[v.index + 1] - d.metres[v.index]) * (1 - f);
            }
            list.add(v);
        }
        return list;
    }

    /**
     * Whole minutes until the next vehicle reaches station index i: 0 when one is there or
     * arriving within the minute, -1 when none comes any more today.
     */
    static int latest(Dire d, int i, double now) {
        double best = -1;
        for (double t0 : departures(d)) {
            double at = t0 + d.arrive[i];
            if (at + DWELL >= now && (best < 0 || at < best)) {
                best = at;
            }
        }
        if (best < 0) {
            return -1;
        }
        return (int) Math.max(0, Math.ceil(best - now - 0.999));
    }

    static String md5(String s) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- shapes the app reads ----

    static Map<String, Object> station(Sta s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("name", s.name);
        m.put("pinyin", s.py);
        m.put("pos", new String[]{String.valueOf(s.lon), String.valueOf(s.lat)});
        return m;
    }

    /** A direction as the app's Line (its id is the direction id). */
    static Map<String, Object> line(Dire d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.lid);
        m.put("lid", d.lid);
        m.put("name", d.name);
        m.put("pinyin", d.py);
        m.put("from", d.from());
        m.put("to", d.to());
        m.put("first_time", d.first);
        m.put("last_time", d.last);
        m.put("interval", d.headway);
        m.put("sta_count", d.stas.size());
        m.put("ticketprice", d.price);
        m.put("opposite", d.opposite.lid);
        return m;
    }

    /** The city's static bus data in the shape the app's static tables are filled from. */
    static Map<String, Object> staticData(City city) {
        List<Object> lines = new ArrayList<>();
        Map<Integer, Map<String, Object>> byLine = new LinkedHashMap<>();
        for (Dire d : city.dires) {
            Map<String, Object> line = byLine.get(d.lineId);
            if (line == null) {
                line = new LinkedHashMap<>();
                line.put("id", d.lineId);
                line.put("n", d.name);
                line.put("py", d.py);
                line.put("t", d.type);
                line.put("dires", new ArrayList<Object>());
                byLine.put(d.lineId, line);
                lines.add(line);
            }
            Map<String, Object> dire = new LinkedHashMap<>();
            dire.put("id", d.lid);
            dire.put("dire", String.valueOf(d.no - 1));
            dire.put("price", d.price);
            dire.put("time", new String[]{d.first, d.last});
            List<Object> stas = new ArrayList<>();
            for (int i = 0; i < d.stas.size(); i++) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("id", d.stas.get(i).id);
                s.put("m", String.format("%.2f", d.metres[i] / 1000));
                stas.add(s);
            }
            dire.put("stas", stas);
            ((List<Object>) line.get("dires")).add(dire);
        }
        Map<String, Map<String, Object>> byName = new LinkedHashMap<>();
        for (Sta s : city.stations.values()) {
            Map<String, Object> st = byName.get(s.name);
            if (st == null) {
                st = new LinkedHashMap<>();
                st.put("n", s.name);
                st.put("py", s.py);
                st.put("stas", new ArrayList<Object>());
                byName.put(s.name, st);
            }
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("id", s.id);
            one.put("gps", new double[]{s.lon, s.lat});
            ((List<Object>) st.get("stas")).add(one);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("line", lines);
        data.put("station", new ArrayList<Object>(byName.values()));
        return data;
    }

    /** Stations within radius metres of (lon, lat), nearest first, distance in kilometres. */
    static List<Object> nearby(City city, double lon, double lat, double radius, int max) {
        List<Sta> found = new ArrayList<>();
        for (Sta s : city.stations.values()) {
            if (distance(lon, lat, s.lon, s.lat) <= radius) {
                found.add(s);
            }
        }
        found.sort((a, b) -> Double.compare(distance(lon, lat, a.lon, a.lat), distance(lon, lat, b.lon, b.lat)));
        List<Object> list = new ArrayList<>();
        for (Sta s : found) {
            if (list.size() >= max) {
                break;
            }
            Map<String, Object> m = station(s);
            m.put("distance", Math.round(distance(lon, lat, s.lon, s.lat)) / 1000.0);
            list.add(m);
        }
        return list;
    }

    /** The city whose name or code is given, or null. */
    City city(String codeOrName) {
        if (codeOrName == null) {
            return null;
        }
        for (City c : cities.values()) {
            if (c.code.equalsIgnoreCase(codeOrName) || codeOrName.startsWith(c.name)) {
                return c;
            }
        }
        return null;
    }

    static JsonArray array(Object o) {
        return GSON.toJsonTree(o).getAsJsonArray();
    }
}
