/*
 * Small numeric helpers for fixed-decimal float formatting and dp/px conversion using the system
 * display density.
 */
package ui.common;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.math.MathKt;

public final class DimensionKt {

    public static final String formatFloat(float $this$formatFloat, int number) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Builds a pattern such as "%.2f", so number must be non-negative or String.format throws.
        // For example, 3.14159f with 2 gives "3.14" under the default locale, which may use a
        // comma separator.
        java.lang.String format = "%." + number + 'f';

        Object[] objArr = {Float.valueOf($this$formatFloat)};
        java.lang.String format1 = java.lang.String.format(format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format1, "java.lang.String.format(format, *args)");
        return format1;
    }

    public static final int dpToPx(int $this$dpToPx) {
        android.content.res.Resources system = android.content.res.Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        // Uses the system density rather than a Context's, then rounds: 10 dp at density 2.75 is
        // 27.5, which rounds to 28 px.
        return MathKt.roundToInt($this$dpToPx * system.getDisplayMetrics().density);
    }

    public static final int pxToDp(float $this$pxToDp) {
        android.content.res.Resources system = android.content.res.Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        return MathKt.roundToInt($this$pxToDp / system.getDisplayMetrics().density);
    }
}
