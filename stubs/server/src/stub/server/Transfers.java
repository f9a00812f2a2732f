/*
 * Builds transfer solutions by search over every direction of a city. For each direction it keeps
 * the shortest direct ride. For each ordered pair of directions on different lines it keeps the
 * cheapest two-ride plan, where a change adds 3 to the stations passed. The two groups are sorted
 * by that cost, joined with direct plans first, cut to MAX, and then rendered into the reply's
 * solution, line and station maps.
 */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the bus API stand-in: transfer solutions (search/switch2.json) found over the city's
 * lines, direct rides first, then rides with one change at a station of the same name, each
 * group by the number of stations passed. The ends come as fname/tname (a station name) or
 * fgps/tgps ("lon,lat", stations within 800 m); with id only that solution is returned.
 */
final class Transfers {

    static final int MAX = 8;

    static final double NEAR = 800;

    private static final class Ride {
        StubData.Dire d;
        int on;
        int off;

        Ride(StubData.Dire d, int on, int off) {
            this.d = d;
            this.on = on;
            this.off = off;
        }
    }

    private static final class Plan {
        Ride first;
        Ride second;

        int cost() {
            return first.off - first.on + (second == null ? 0 : second.off - second.on + 3);
        }
    }

    /** The stations an end stands for. */
    private static List<StubData.Sta> ends(StubData.City city, String name, String gps) {
        List<StubData.Sta> list = new ArrayList<>();
        if (name != null) {
            for (StubData.Sta s : city.stations.values()) {
                if (s.name.equals(name.trim())) {
                    list.add(s);
                }
            }
            if (list.isEmpty()) {
                for (StubData.Sta s : city.stations.values()) {
                    if (!name.trim().isEmpty() && s.name.contains(name.trim())) {
                        list.add(s);
                    }
                }
            }
        } else {
            double[] p = BusApiServer.pos(gps);
            if (p != null) {
                StubData.Sta nearest = null;
                for (StubData.Sta s : city.stations.values()) {
                    double m = StubData.distance(p[0], p[1], s.lon, s.lat);
                    if (m <= NEAR) {
                        list.add(s);
                    }
                    if (nearest == null || m < StubData.distance(p[0], p[1], nearest.lon, nearest.lat)) {
                        nearest = s;
                    }
                }
                if (list.isEmpty() && nearest != null) {
                    list.add(nearest);
                }
            }
        }
        return list;
    }

    private static boolean contains(List<StubData.Sta> list, StubData.Sta s) {
        for (StubData.Sta x : list) {
            if (x.id == s.id) {
                return true;
            }
        }
        return false;
    }

    static Object solve(StubData.City city, Map<String, String> q, double now) {
        List<StubData.Sta> from = ends(city, q.get("fname"), q.get("fgps"));
        List<StubData.Sta> to = ends(city, q.get("tname"), q.get("tgps"));
        if (from.isEmpty() || to.isEmpty()) {
            return StubServer.envelope(0, "起点或终点不在线路上", null);
        }
        List<Plan> direct = new ArrayList<>();
        List<Plan> change = new ArrayList<>();
        for (StubData.Dire a : city.dires) {
            Ride best = null;
            for (int i = 0; i < a.stas.size(); i++) {
                for (int j = i + 1; j < a.stas.size(); j++) {
                    if (contains(from, a.stas.get(i)) && contains(to, a.stas.get(j))
                            && (best == null || j - i < best.off - best.on)) {
                        best = new Ride(a, i, j);
                    }
                }
            }
            if (best != null) {
                Plan p = new Plan();
                p.first = best;
                direct.add(p);
            }
        }
        for (StubData.Dire a : city.dires) {
            for (StubData.Dire b : city.dires) {
                if (a.lineId == b.lineId) {
                    continue;
                }
                Plan best = null;
                for (int i = 0; i < a.stas.size(); i++) {
                    if (!contains(from, a.stas.get(i))) {
                        continue;
                    }
                    for (int k = i + 1; k < a.stas.size(); k++) {
                        int m = b.indexOfName(a.stas.get(k).name);
                        for (int j = m + 1; m >= 0 && j < b.stas.size(); j++) {
                            if (contains(to, b.stas.get(j))) {
                                Plan p = new Plan();
                                p.first = new Ride(a, i, k);
                                p.second = new Ride(b, m, j);
                                if (best == null || p.cost() < best.cost()) {
                                    best = p;
                                }
                            }
                        }
                    }
                }
                if (best != null && !servedDirect(direct, best)) {
                    change.add(best);
                }
            }
        }
        direct.sort((x, y) -> x.cost() - y.cost());
        change.sort((x, y) -> x.cost() - y.cost());
        List<Plan> plans = new ArrayList<>(direct);
        plans.addAll(change);
        while (plans.size() > MAX) {
            plans.remove(plans.size() - 1);
        }
        if (plans.isEmpty()) {
            return StubServer.envelope(0, "未找到换乘方案", null);
        }

        int only = -1;
        try {
            only = Integer.parseInt(q.get("id"));
        } catch (Exception ignored) {
        }
        List<Object> solutions = new ArrayList<>();
        Map<Integer, Object> lines = new LinkedHashMap<>();
        Map<Integer, Object> stations = new LinkedHashMap<>();
        for (int n = 0; n < plans.size(); n++) {
            Plan p = plans.get(n);
            if (only != -1 && only != n + 1) {
                continue;
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", n + 1);
            s.put("type", p.second == null ? "1" : "2");
            List<Object> section1 = section(p.first, now, lines, stations);
            s.put("section1", section1);
            List<Object> all = new ArrayList<>(section1);
            if (p.second != null) {
                StubData.Sta sw = p.first.d.stas.get(p.first.off);
                s.put("switch_name", sw.name);
                s.put("switch_id", sw.id);
                List<Object> section2 = section(p.second, now, lines, stations);
                s.put("section2", section2);
                all.addAll(section2);
            }
            s.put("line", all);
            solutions.add(s);
        }
        Plan top = plans.get(0);
        StubData.Sta f = top.first.d.stas.get(top.first.on);
        Ride last = top.second != null ? top.second : top.first;
        StubData.Sta t = last.d.stas.get(last.off);
        Map<String, Object> extend = new LinkedHashMap<>();
        extend.put("line", new ArrayList<Object>(lines.values()));
        extend.put("station", new ArrayList<Object>(stations.values()));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("fromgps", new double[]{f.lon, f.lat});
        r.put("togps", new double[]{t.lon, t.lat});
        r.put("fromstaid", f.id);
        r.put("tostaid", t.id);
        r.put("solution", solutions);
        r.put("solution_count", plans.size());
        r.put("extend", extend);
        return StubServer.envelope(1, "", r);
    }

    /** A change plan whose two lines are both direct plans adds nothing. */
    private static boolean servedDirect(List<Plan> direct, Plan p) {
        for (Plan d : direct) {
            if (d.first.d.lineId == p.first.d.lineId) {
                return true;
            }
        }
        return false;
    }

    private static List<Object> section(Ride r, double now, Map<Integer, Object> lines, Map<Integer, Object> stations) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("lid", r.d.lid);
        l.put("on_id", r.d.stas.get(r.on).id);
        l.put("off_id", r.d.stas.get(r.off).id);
        l.put("interval", r.off - r.on);
        l.put("latest", StubData.latest(r.d, r.on, now));
        l.put("sta_count", r.off - r.on);
        lines.put(r.d.lid, StubData.line(r.d));
        for (int i = r.on; i <= r.off; i++) {
            stations.put(r.d.stas.get(i).id, StubData.station(r.d.stas.get(i)));
        }
        List<Object> list = new ArrayList<>();
        list.add(l);
        return list;
    }
}
