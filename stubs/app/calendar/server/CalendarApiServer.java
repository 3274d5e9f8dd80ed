// Stand-in for the calendar API server that app.calendar.network.api.retrofit.RetrofitClient calls: a small
// HTTP server on 127.0.0.1 answering GET /calendar/yellow?date=, /calendar/luck?zodiac= and
// /calendar/knowledge with data built from the request. Point RetrofitClient.host (or the system property
// calendar.host) at url().
package app.calendar.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public final class CalendarApiServer {
    private static final String[] SUITS = {"祭祀", "出行", "嫁娶", "开市", "动土", "入宅", "求财"};

    private final HttpServer server;

    private CalendarApiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static CalendarApiServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/calendar/", CalendarApiServer::answer);
        server.start();
        return new CalendarApiServer(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject data = new JsonObject();
        if (path.endsWith("/yellow")) {
            String date = query.get("date");
            int day = date == null ? 0 : date.hashCode() & 0x7fffffff;
            data.addProperty("date", date);
            data.addProperty("lunar", "农历 " + date);
            data.addProperty("suit", SUITS[day % SUITS.length] + " " + SUITS[(day / 7) % SUITS.length]);
            data.addProperty("avoid", SUITS[(day / 49) % SUITS.length]);
        } else if (path.endsWith("/luck")) {
            String zodiac = query.get("zodiac");
            data.addProperty("name", zodiac);
            data.addProperty("date", LocalDate.now().toString());
            data.addProperty("score", 60 + ((zodiac == null ? 0 : zodiac.hashCode()) & 0x7fffffff) % 41);
            data.addProperty("summary", zodiac + "今日运势平稳");
        } else if (path.endsWith("/knowledge")) {
            data.addProperty("title", "小知识");
            data.addProperty("content", "今天是" + LocalDate.now() + "，一年中的第" + LocalDate.now().getDayOfYear() + "天");
        } else {
            data = null;
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", data == null ? 404 : 0);
        body.add("data", data);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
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
