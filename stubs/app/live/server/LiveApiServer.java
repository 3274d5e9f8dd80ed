// Stand-in for the live API server and the live room's long-link server that app.live.request (LiveRequest,
// LiveRequestTask) and app.live.sdk.longconnection.LongConnection call. HTTP on 127.0.0.1: the endpoints of
// app.live.request.LiveUrl answer from the query (a started play gets a stream id; the stream's end summary,
// watching users, stop and play URL need a known one, else result 0 with error_msg), and /live/stream/<id>.flv
// serves a started stream's bytes. The long link, on another port, answers "enterRoom" (JSON lines) with
// "enterRoomAck", or "error" when the room id is missing; dropClients() closes the links. Point LiveRequest's host
// (PlayerConfig.getHost, or the system property live.host) at host() and PlayerConfig.getServerAddress at
// longLinkAddress().
package app.live.server;

import app.server.LocalServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class LiveApiServer extends LocalServer {
    private final Map<String, String> streams = new ConcurrentHashMap<>();
    private final ServerSocket longLink = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    private final List<Socket> links = new CopyOnWriteArrayList<>();
    private final AtomicInteger enters = new AtomicInteger();

    /** Starts both servers on free ports of 127.0.0.1. */
    public static LiveApiServer start() throws IOException {
        LiveApiServer server = new LiveApiServer();
        server.serve("/rest/live/", server::answer);
        server.serve("/live/stream/", server::stream);
        server.listen();
        new Thread(server::acceptLinks, "LiveApiServer-longlink").start();
        return server;
    }

    private LiveApiServer() throws IOException {
    }

    /** host:port of the HTTP server, as LiveRequest takes its host. */
    public String host() {
        return url().substring("http://".length());
    }

    public String longLinkAddress() {
        return "127.0.0.1:" + longLink.getLocalPort();
    }

    /** How many times a long link has entered a room. */
    public int enters() {
        return enters.get();
    }

    /** How many long links are open. */
    public int openLinks() {
        links.removeIf(Socket::isClosed);
        return links.size();
    }

    /** Drops every open long link, as a network failure would. */
    public void dropClients() throws IOException {
        for (Socket link : links) link.close();
    }

    @Override
    public void stop() {
        super.stop();
        try {
            dropClients();
            longLink.close();
        } catch (IOException ignored) {
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange);
        String author = query.get("author");
        String streamId = query.get("liveStreamId");
        JsonObject answer = new JsonObject();
        if (path.endsWith("/newProvider") || path.endsWith("/startPlay")) {
            if (author == null || author.isEmpty()) {
                sendJson(exchange, error("author missing"));
                return;
            }
            String id = author + "-" + Integer.toHexString((author + query.get("source")).hashCode());
            if (path.endsWith("/startPlay")) streams.put(id, author);
            answer.addProperty("author", author);
            answer.addProperty("liveStreamId", id);
        } else if (path.endsWith("/playUrl")) {
            String id = null;
            for (Map.Entry<String, String> stream : streams.entrySet()) {
                if (stream.getValue().equals(author)) id = stream.getKey();
            }
            if (id == null) {
                sendJson(exchange, error("no live stream of " + author));
                return;
            }
            answer.addProperty("playUrl", url() + "/live/stream/" + id + ".flv");
        } else if (streamId == null || !streams.containsKey(streamId)) {
            sendJson(exchange, error("no live stream " + streamId));
            return;
        } else if (path.endsWith("/endSummary")) {
            answer.addProperty("liveStreamId", streamId);
            answer.addProperty("author", streams.get(streamId));
        } else if (path.endsWith("/watchingUsers")) {
            answer.addProperty("sequenceId", query.get("sequenceId"));
            JsonArray users = new JsonArray();
            users.add(query.get("did"));
            answer.add("users", users);
        } else if (path.endsWith("/stopPlay")) {
            streams.remove(streamId);
            answer.addProperty("liveStreamId", streamId);
        } else {
            sendJson(exchange, error("unknown endpoint " + path));
            return;
        }
        answer.addProperty("result", 1);
        sendJson(exchange, answer);
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", 0);
        answer.addProperty("error_msg", message);
        return answer;
    }

    /** A started stream: 200 bytes of its id, repeated. */
    private void stream(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/live/stream/".length());
        String id = name.endsWith(".flv") ? name.substring(0, name.length() - 4) : name;
        if (!streams.containsKey(id)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = new byte[200];
        byte[] idBytes = id.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) bytes[i] = idBytes[i % idBytes.length];
        send(exchange, "video/x-flv", bytes);
    }

    private void acceptLinks() {
        try {
            while (true) {
                Socket link = longLink.accept();
                links.add(link);
                new Thread(() -> serveLink(link), "LiveApiServer-link").start();
            }
        } catch (IOException closed) {
            // the server stopped
        }
    }

    private void serveLink(Socket link) {
        try (Socket s = link) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = s.getOutputStream();
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject message = JsonParser.parseString(line).getAsJsonObject();
                if (!"enterRoom".equals(message.get("type").getAsString())) continue;
                JsonObject reply = new JsonObject();
                if (!message.has("roomId") || message.get("roomId").getAsString().isEmpty()) {
                    reply.addProperty("type", "error");
                    reply.addProperty("message", "roomId missing");
                } else {
                    enters.incrementAndGet();
                    reply.addProperty("type", "enterRoomAck");
                    reply.addProperty("roomId", message.get("roomId").getAsString());
                }
                out.write((reply + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException dropped) {
            // the link closed
        }
    }
}
