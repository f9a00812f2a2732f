package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's servers on one port: the app server (/app/, AppServer), the per-city
 * bus API (/busapi/&lt;city&gt;/, BusApiServer), the walking-route service (/baidu/, WalkServer)
 * and the account service (/service/, AccountServer). Point the app at it with
 * -Dzct.server=http://127.0.0.1:&lt;port&gt;.
 */
public class StubServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", new AppServer());
        server.createContext("/busapi/", new BusApiServer());
        server.createContext("/baidu/", new WalkServer());
        AccountServer.register(server);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8182;
        HttpServer server = start(port);
        System.out.println("stub server listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    // ---- helpers shared by the handlers ----

    /** The decoded query parameters; a name without "=" maps to "". */
    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) {
            return map;
        }
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(decode(k), decode(v));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            // A literal '+' stays a '+' here instead of becoming a space as URLDecoder makes it,
            // and a malformed escape returns the raw text where URLDecoder would throw.
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** The envelope {success, message, result}. */
    static Map<String, Object> envelope(int success, String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("message", message);
        if (result != null) {
            m.put("result", result);
        }
        return m;
    }

    static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", StubData.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** "http://host:port" as the client reached this server. */
    static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        }
        return "http://" + host;
    }
}
