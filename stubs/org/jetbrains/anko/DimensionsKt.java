// Stand-in for Anko's dimension helpers (org.jetbrains.anko, Anko Commons): not served here. dip() only,
// over the context's display density.
package org.jetbrains.anko;

import android.content.Context;

public final class DimensionsKt {
    private DimensionsKt() {
    }

    public static int dip(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
