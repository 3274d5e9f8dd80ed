/*
 * Decodes image bytes into a Drawable, rescaling the bitmap from a fixed source density to the
 * screen's density. Any failure while decoding is printed and leaves the result null, and the
 * stream is closed in every case.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapLoader {
    public static final BitmapLoader INSTANCE = new BitmapLoader();

    public  final Drawable decodeDrawable(final Context context ,final byte[] byteArray){
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(byteArray,"byteArray");
        ByteArrayInputStream byteArrayInputStream = null;
        Drawable drawable = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(byteArray);
            BitmapFactory.Options options = new BitmapFactory.Options() ;
            // With inDensity 480 and the screen density as target, BitmapFactory scales by
            // target/480: a 200-pixel-wide image decodes 100 pixels wide on a 240 dpi screen.
            options.inDensity = 480;
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources,"context.resources");
            options.inTargetDensity = resources.getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(byteArrayInputStream, null, options);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }catch(Throwable e){
            // Catching Throwable also covers errors such as running out of memory on a large
            // image; the method then returns null.
            e.printStackTrace();

        }finally {
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Null whenever decoding threw.
        return drawable;
    }
}
