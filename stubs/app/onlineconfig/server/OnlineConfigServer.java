// Stand-in for the online config server that app.onlineconfig.OnlineConfig loads from: a small HTTP server on
// 127.0.0.1 that answers GET /config?pkg=..&channel=.. with a config built from the request. Point
// OnlineConfig.host (or the system property onlineconfig.host) at url().
package app.onlineconfig.server;

import app.server.LocalServer;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

public final class OnlineConfigServer extends LocalServer {
    /** Starts a server on a free port of 127.0.0.1. */
    public static OnlineConfigServer start() throws IOException {
        OnlineConfigServer server = new OnlineConfigServer();
        server.serve("/config", OnlineConfigServer::answer);
        server.listen();
        return server;
    }

    private OnlineConfigServer() throws IOException {
    }

    /** The config for the requesting package and channel, dated now; the widget tools are on. */
    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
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
        sendJson(exchange, config);
    }
}
