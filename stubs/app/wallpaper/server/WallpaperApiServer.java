// Stand-in for the wallpaper list server that com.app.wallpaper.camera.http.RemoteSource calls: a small HTTP
// server on 127.0.0.1 answering GET /wallpaper/list?pkg= (the wallpapers under their tags) and
// /wallpaper/image?pkg= (one wallpaper) with data built from the request, and GET /image/<name>.png with a
// plain solid PNG. Point com.base.common.config.online.OnlineConfig.host (or the system property
// wallpaper.host) at url().
package app.wallpaper.server;

import app.server.LocalServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class WallpaperApiServer extends LocalServer {
    public static final String[] TAGS = {"风景", "动漫", "萌宠"};

    /** Starts a server on a free port of 127.0.0.1. */
    public static WallpaperApiServer start() throws IOException {
        WallpaperApiServer api = new WallpaperApiServer();
        api.serve("/wallpaper/", api::answer);
        api.serve("/image/", WallpaperApiServer::image);
        api.listen();
        return api;
    }

    private WallpaperApiServer() throws IOException {
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String pkg = query != null && query.startsWith("pkg=") ? URLDecoder.decode(query.substring(4), StandardCharsets.UTF_8) : "";
        // Each tag gets 2 to 5 wallpapers, counted from the asking package.
        int perTag = 2 + (pkg.hashCode() & 0x7fffffff) % 4;
        JsonObject data = new JsonObject();
        if (path.endsWith("/list")) {
            JsonArray items = new JsonArray();
            for (int t = 0; t < TAGS.length; t++) {
                for (int i = 0; i < perTag; i++) {
                    items.add(item(TAGS[t], t, i));
                }
            }
            data.add("items", items);
        } else if (path.endsWith("/image")) {
            data = item(TAGS[0], 0, 0);
        } else {
            data = null;
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", data == null ? 404 : 0);
        body.add("data", data);
        sendJson(exchange, body);
    }

    private JsonObject item(String tag, int tagIndex, int i) {
        String name = tag + "-" + (i + 1);
        JsonObject item = new JsonObject();
        item.addProperty("tag", tag);
        item.addProperty("index", String.valueOf(tagIndex));
        item.addProperty("name", name);
        item.addProperty("url", url() + "/image/" + URLEncoder.encode(name, StandardCharsets.UTF_8) + ".png");
        item.addProperty("width", 360);
        item.addProperty("height", 480 + 120 * (i % 2));
        return item;
    }

    /** A plain solid PNG, its colour taken from the image's name. */
    private static void image(HttpExchange exchange) throws IOException {
        int rgb = exchange.getRequestURI().getPath().hashCode() & 0xffffff;
        int w = 36, h = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            zipped.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        send(exchange, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
