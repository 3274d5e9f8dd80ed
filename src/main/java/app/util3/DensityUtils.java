package app.util3;

import android.content.res.Resources;

import o0oooOo0.oo0O00oo.o0O00000.oOOoOO0o_2;

import app.mod.core.AppMod;

public final class DensityUtils {
    public static final DensityUtils INSTANCE = new DensityUtils();

    public final Resources getAppResources() {
        Resources resources = AppMod.instance.getApplication().getResources();
        oOOoOO0o_2.o0oOOoOO(resources, "AppMod.app.resources");
        return resources;
    }
    public  final int dpToPx(float dp) {
        float density = getAppResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round: 10 dp at density 2.75 gives 28 px.
        return (int)(dp * density + 0.5F);
    }
}
