// Stand-in for the calendar API server that app.calendar.network.api.retrofit.RetrofitClient calls: a small
// HTTP server on 127.0.0.1 answering GET /calendar/yellow?date=, /calendar/luck?zodiac= and
// /calendar/knowledge with data built from the request. Point RetrofitClient.host (or the system property
// calendar.host) at url().
package app.calendar.server;

import app.server.LocalServer;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;

public final class CalendarApiServer extends LocalServer {
    private static final String[] SUITS = {"祭祀", "出行", "嫁娶", "开市", "动土", "入宅", "求财"};

    /** Starts a server on a free port of 127.0.0.1. */
    public static CalendarApiServer start() throws IOException {
        CalendarApiServer server = new CalendarApiServer();
        server.serve("/calendar/", CalendarApiServer::answer);
        server.listen();
        return server;
    }

    private CalendarApiServer() throws IOException {
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange);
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
        sendJson(exchange, body);
    }
}
