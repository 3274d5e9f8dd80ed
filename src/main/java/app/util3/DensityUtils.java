/*
 * Converts dp to pixels using the density of the application's resources.
 */
package app.util3;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import app.mod.core.AppMod;

public final class DensityUtils {
    public static final DensityUtils INSTANCE = new DensityUtils();

    public final Resources getAppResources() {
        Resources resources = AppMod.instance.getApplication().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "AppMod.app.resources");
        return resources;
    }
    public  final int dpToPx(float dp) {
        float density = getAppResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int)(dp * density + 0.5F);
    }
}
