// Stand-in for the social plugin's common library (sdk.plugin.common, shipped with vimedia's SDK, not served): the config
// request's value. The library TEA-encrypts it with a key of its own, which is not known here; the stand-in
// sends the text as URL-safe Base64, which the local config server reads back.
package sdk.plugin.common.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class TeaUtil {
    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
