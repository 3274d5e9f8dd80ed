// Stand-in for the social plugin's common library (sdk.plugin.common, shipped with vimedia's SDK, not served): an answer
// of the form key=value&key=value as a map (null when it holds no pair).
package sdk.plugin.common.base.utils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ParamUtil {
    public static Map<String, String> toMap(String params) {
        Map<String, String> map = new HashMap<>();
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq).trim(), URLDecoder.decode(pair.substring(eq + 1).trim(), StandardCharsets.UTF_8));
            }
        }
        return map.isEmpty() ? null : map;
    }
}
