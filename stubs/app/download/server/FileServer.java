// Stand-in for the file hosts the downloader fetches from: a small HTTP server on 127.0.0.1 that serves the bytes
// a caller put under a path, honouring "Range: bytes=N-" with 206 and Content-Range as the download engine asks
// for it, 404 for any other path; it can send its bodies slowly, in pieces, so that a download can be paused.
package app.download.server;

import app.server.LocalServer;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileServer extends LocalServer {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The Range header of each request, "" when there was none. */
    public final List<String> ranges = new CopyOnWriteArrayList<>();
    private volatile long pieceDelayMs;

    /** Starts a server on a free port of 127.0.0.1. */
    public static FileServer start() throws IOException {
        FileServer server = new FileServer();
        server.serve("/", server::answer);
        server.listen();
        return server;
    }

    private FileServer() throws IOException {
    }

    /** Serves bytes under path and returns their URL. */
    public String put(String path, byte[] bytes) {
        files.put(path, bytes);
        return url() + path;
    }

    /** Sends each 4 KiB piece of a body this long after the one before. */
    public void slowDown(long pieceDelayMs) {
        this.pieceDelayMs = pieceDelayMs;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(range == null ? "" : range);
        byte[] bytes = files.get(exchange.getRequestURI().getPath());
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int from = 0;
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            exchange.sendResponseHeaders(206, bytes.length - from);
        } else {
            exchange.sendResponseHeaders(200, bytes.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = from; i < bytes.length; i += 4096) {
                out.write(bytes, i, Math.min(4096, bytes.length - i));
                out.flush();
                if (pieceDelayMs > 0) {
                    Thread.sleep(pieceDelayMs);
                }
            }
        } catch (IOException | InterruptedException ignored) {
            // the client went away (a paused download)
        }
    }
}
