// Stand-in for the two servers WeChatManager calls, on 127.0.0.1: the social config server (GET /getWxApp/v2?value=,
// the request as TeaUtil's stand-in writes it; answers resultCode=0 and the app's WeChat ids, named after the package
// it asked for) and WeChat's sign-in service (sns/oauth2/access_token, sns/oauth2/refresh_token, sns/userinfo):
// a code gives a token, a token gives the profile of its openid; an empty code or token gets an errcode.
// Point WeChatManager.configHost and apiHost (settings wechat.config.host, wechat.api.host) at url().
package app.wechat.server;

import android.util.Base64;

import app.server.LocalServer;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class WeChatApiServer extends LocalServer {
    public static WeChatApiServer start() throws IOException {
        WeChatApiServer server = new WeChatApiServer();
        server.serve("/getWxApp/v2", WeChatApiServer::config);
        server.serve("/sns/oauth2/access_token", exchange -> token(exchange, "code"));
        server.serve("/sns/oauth2/refresh_token", exchange -> token(exchange, "refresh_token"));
        server.serve("/sns/userinfo", WeChatApiServer::userInfo);
        server.listen();
        return server;
    }

    private WeChatApiServer() throws IOException {
    }

    /** The WeChat app id the server gives a package. */
    public static String appIdOf(String packageName) {
        return "wx" + Integer.toHexString(packageName.hashCode());
    }

    private static void config(HttpExchange exchange) throws IOException {
        String request = new String(Base64.decode(query(exchange).get("value"), Base64.URL_SAFE), StandardCharsets.UTF_8);
        String pkg = request.substring(request.indexOf("package=") + 8);
        String answer = "resultCode=0&appid=" + appIdOf(pkg) + "&mchid=1&apikey=key-" + pkg + "&appsecret=secret-" + pkg
                + "&notifyurl=http://127.0.0.1/notify";
        send(exchange, "text/plain; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static void token(HttpExchange exchange, String grant) throws IOException {
        String value = query(exchange).get(grant);
        JsonObject json = new JsonObject();
        if (value == null || value.isEmpty()) {
            json.addProperty("errcode", 40029);
            json.addProperty("errmsg", "invalid " + grant);
        } else {
            json.addProperty("access_token", "token-" + value);
            json.addProperty("expires_in", 7200);
            json.addProperty("refresh_token", "refresh-" + value);
            json.addProperty("openid", "openid-" + value);
            json.addProperty("scope", "snsapi_userinfo");
        }
        sendJson(exchange, json);
    }

    private static void userInfo(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonObject json = new JsonObject();
        if (query.get("access_token") == null || query.get("access_token").isEmpty()) {
            json.addProperty("errcode", 41001);
            json.addProperty("errmsg", "access_token missing");
        } else {
            json.addProperty("openid", query.get("openid"));
            json.addProperty("nickname", "user " + query.get("openid"));
            json.addProperty("headimgurl", "");
        }
        sendJson(exchange, json);
    }
}
