/*
 * Static helper that reads a whole asset into a string.
 */
package sdk.core.base.common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads an asset as text; "" when it is missing. */
public final class AssetUtil {
    private AssetUtil() {
    }

    public static String readText(String path, Context context) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // Decoding happens after every byte is collected, so a multibyte character split
            // across two buffers stays whole.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            // Any IOException, not only a missing file, yields "".
            return "";
        }
    }
}
