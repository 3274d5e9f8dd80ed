// Stand-in for the feed and content API that app.api.ApiClient calls (ApiUrls' paths): a small HTTP server on
// 127.0.0.1 that hands out access tokens and answers the stream, related, article info, channel, action, report
// and ad-site requests with data built from the request (channel, offset, item id), each item linking its article
// page, which it serves too, with the article's comment page. A request without a token
// it issued is refused with ret 1, a stream request without a channel with ret 22. The live cards' channel
// answers anchors' streams and an ad card for the slot it names. Point ApiUrls' host (the
// system property feed.host, or HostConfig) at url().
package app.api.server;

import app.server.LocalServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FeedApiServer extends LocalServer {
    private static final String[] CHANNELS = {"news_hot", "news_society", "news_tech", "news_sports"};
    private static final int PAGE = 10;
    private static final String LIVE_CARDS = "saas_live_square_sati";
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    /** Starts a server on a free port of 127.0.0.1. */
    public static FeedApiServer start() throws IOException {
        FeedApiServer server = new FeedApiServer();
        server.serve("/", server::answer);
        server.listen();
        return server;
    }

    private FeedApiServer() throws IOException {
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange);
        // An article page (/article/<item id>) or its comment page (/a<group id>/comment/).
        if (path.startsWith("/article/") || path.matches("/a\\d+/comment/")) {
            send(exchange, "text/html; charset=utf-8", ("<html><body><p>" + path.replaceAll("\\D", "") + "</p></body></html>").getBytes("UTF-8"));
            return;
        }
        JsonObject body = new JsonObject();
        if (path.startsWith("/access_token/register/")) {
            String token = "tk" + Integer.toHexString(System.identityHashCode(exchange)) + tokens.size();
            tokens.add(token);
            JsonObject data = new JsonObject();
            data.addProperty("access_token", token);
            data.addProperty("expires_in", 86400);
            body.add("data", data);
        } else if (!tokens.contains(query.getOrDefault("access_token", ""))) {
            body.addProperty("ret", 1);
        } else {
            JsonElement data = data(path, query);
            // Each item links its article page here.
            if (data != null && data.isJsonArray()) {
                for (JsonElement e : data.getAsJsonArray()) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("title")) e.getAsJsonObject().addProperty("link", url() + "/article/" + e.getAsJsonObject().get("item_id"));
                }
            }
            body.addProperty("ret", data == null ? 22 : 0);
            body.add("data", data);
        }
        sendJson(exchange, body);
    }

    private static JsonElement data(String path, Map<String, String> query) {
        if (path.startsWith("/data/stream/v3")) {
            String channel = query.get("category");
            if (channel == null) return null;
            long offset = parse(query.get("min_behot_time"));
            return LIVE_CARDS.equals(channel) ? liveCards(items(channel, offset, 0), query.get("cache_key"))
                    : items(channel, offset, 0);
        }
        if (path.startsWith("/data/stream/related/v1/")) {
            String[] parts = path.substring("/data/stream/related/v1/".length()).split("/");
            return parts.length < 2 ? null : items(parts[0], parse(query.get("cursor")), parse(parts[1]));
        }
        if (path.startsWith("/data/stream/article/info/")) {
            String ids = query.get("group_ids");
            if (ids == null) return null;
            JsonArray infos = new JsonArray();
            for (String id : ids.split(",")) {
                JsonObject info = new JsonObject();
                info.addProperty("group_id", parse(id));
                info.addProperty("content", "<p>文章 " + id + "</p>");
                infos.add(info);
            }
            return infos;
        }
        if (path.startsWith("/config/stream/")) {
            JsonArray channels = new JsonArray();
            for (String channel : CHANNELS) channels.add(channel);
            return channels;
        }
        if (path.startsWith("/config/ad_site/")) {
            JsonObject site = new JsonObject();
            site.addProperty("city", query.get("city"));
            site.addProperty("ad_site", query.get("local_ad_site"));
            return site;
        }
        if (path.startsWith("/data/stream/item_action/") || path.startsWith("/feedback/report/")) {
            JsonObject echo = new JsonObject();
            query.forEach(echo::addProperty);
            return echo;
        }
        return null;
    }

    /** A page of items of a channel, older than offset; related items carry the item they relate to. */
    private static JsonArray items(String channel, long offset, long relatedTo) {
        JsonArray items = new JsonArray();
        for (int i = 1; i <= PAGE; i++) {
            long id = Math.abs((long) channel.hashCode()) * 1000 + offset + i + relatedTo;
            JsonObject item = new JsonObject();
            item.addProperty("item_id", id);
            item.addProperty("group_id", id);
            item.addProperty("title", channel + " " + (offset + i));
            item.addProperty("source", channel);
            item.addProperty("category", channel);
            item.addProperty("behot_time", offset + i);
            // Every third item is shown with a small image.
            if ((offset + i) % 3 == 0) {
                item.addProperty("display_type", 3);
                JsonArray images = new JsonArray();
                JsonObject image = new JsonObject();
                image.addProperty("url", "/image/" + id);
                images.add(image);
                item.add("image_list", images);
            }
            items.add(item);
        }
        return items;
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The live cards' page: each item an anchor's live stream; the third an ad card of the slot the request names. */
    private static JsonArray liveCards(JsonArray items, String adCode) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            item.addProperty("live_card", true);
            JsonObject author = new JsonObject();
            author.addProperty("name", "anchor" + item.get("behot_time").getAsLong());
            item.add("author", author);
        }
        if (adCode != null) {
            JsonObject ad = items.get(2).getAsJsonObject();
            ad.remove("live_card");
            ad.addProperty("code_id", adCode);
        }
        return items;
    }
}
