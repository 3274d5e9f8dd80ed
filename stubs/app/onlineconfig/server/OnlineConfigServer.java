// Stand-in for the online config server that app.onlineconfig.OnlineConfig loads from: a small HTTP server on
// 127.0.0.1 that answers GET /config?pkg=..&channel=.. with a config built from the request. Point
// OnlineConfig.host (or the system property onlineconfig.host) at url().
package app.onlineconfig.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class OnlineConfigServer {
    private final HttpServer server;

    private OnlineConfigServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static OnlineConfigServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", OnlineConfigServer::answer);
        server.start();
        return new OnlineConfigServer(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The config for the requesting package and channel, dated now; the widget tools are on. */
    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject config = new JsonObject();
        config.addProperty("pkg", query.get("pkg"));
        config.addProperty("channel", query.get("channel"));
        config.addProperty("date", System.currentTimeMillis());
        JsonObject widgetTools = new JsonObject();
        widgetTools.addProperty("status", "1");
        config.add("widgetTools", widgetTools);
        JsonObject settings = new JsonObject();
        settings.addProperty("wallpaperSwitch", "1");
        config.add("settings", settings);
        byte[] body = config.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
