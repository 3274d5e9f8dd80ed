/*
 * Adapts a no-argument block into the one-argument callback that the wallpaper page's result
 * stream needs: invoke unboxes the emitted number and onClosed runs the block, ignoring the value.
 */
package app.sdk.prepare;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashHelper$WallpaperClosed extends Lambda implements Function1 {
    public final Function0 block;

    public SplashHelper$WallpaperClosed(Function0 block) {
        super(1);
        this.block = block;
    }

    public final void onClosed(int result) {
        block.invoke();
    }

    @Override
    public Object invoke(Object o) {
        onClosed(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
