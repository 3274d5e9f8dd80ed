// Stand-in for the social plugin's common library (sdk.plugin.common, shipped with vimedia's SDK, not served): a share's
// thumbnail (at most 150 px on its longer side) and a bitmap's PNG bytes.
package sdk.plugin.common.base.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapUtil {
    public static Bitmap createThumb(Bitmap bitmap) {
        float scale = Math.min(1f, 150f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
