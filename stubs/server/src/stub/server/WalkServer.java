/*
 * Answers only direction/v1, with a single route between two resolved points; any other path gets
 * a 404 carrying status 1. An end is read as "lat,lng" first, and otherwise must match a station
 * name exactly. The mode, output and ak parameters are never read, so any value passes.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the walking-route web service the app asks at /baidu/direction/v1 (mode, region,
 * origin, destination, output, ak). The route is the straight line between the two points, in
 * metres; an end given by name is looked up among the stations of the region's city (or of all
 * cities). status 0 is OK, 2 means an end could not be resolved.
 */
public class WalkServer implements HttpHandler {

    /** Walking speed in metres a second, for the duration. */
    static final double WALK = 1.2;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/baidu/".length());
        if (!path.equals("direction/v1")) {
            StubServer.sendJson(ex, 404, status(1, "no such path: " + path));
            return;
        }
        Map<String, String> q = StubServer.query(ex);
        StubData data = StubData.get();
        StubData.City region = data.city(q.get("region"));
        Place origin = resolve(data, region, q.get("origin"));
        Place destination = resolve(data, region, q.get("destination"));
        if (origin == null || destination == null) {
            StubServer.sendJson(ex, 200, status(2, origin == null ? "origin not found" : "destination not found"));
            return;
        }
        double metres = Math.round(StubData.distance(origin.lng, origin.lat, destination.lng, destination.lat));
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("distance", metres);
        route.put("duration", Math.round(metres / WALK));
        route.put("originLocation", origin.location());
        route.put("destinationLocation", destination.location());
        List<Object> routes = new ArrayList<>();
        routes.add(route);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("routes", routes);
        result.put("origin", origin.content());
        result.put("destination", destination.content());
        Map<String, Object> body = status(0, "ok");
        body.put("result", result);
        StubServer.sendJson(ex, 200, body);
    }

    private static Map<String, Object> status(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    private static final class Place {
        String name;
        double lat;
        double lng;

        Map<String, Object> location() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lat", lat);
            m.put("lng", lng);
            return m;
        }

        Map<String, Object> content() {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("name", name);
            one.put("location", location());
            List<Object> list = new ArrayList<>();
            list.add(one);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("content", list);
            return m;
        }
    }

    /** "lat,lng" or a station name. */
    private static Place resolve(StubData data, StubData.City region, String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        Place p = new Place();
        String[] parts = text.split(",");
        if (parts.length == 2) {
            try {
                p.lat = Double.parseDouble(parts[0].trim());
                p.lng = Double.parseDouble(parts[1].trim());
                p.name = text;
                return p;
            } catch (NumberFormatException ignored) {
                // a name with a comma
            }
        }
        for (StubData.City c : data.cities.values()) {
            if (region != null && c != region) {
                continue;
            }
            for (StubData.Sta s : c.stations.values()) {
                if (s.name.equals(text.trim())) {
                    p.name = s.name;
                    p.lat = s.lat;
                    p.lng = s.lon;
                    return p;
                }
            }
        }
        return null;
    }
}
