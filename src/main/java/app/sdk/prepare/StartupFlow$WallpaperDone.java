/*
 * Completion block handed to SplashHelper.showWallpaper: when run, it reports 1 to the startup
 * consumer, whether the wallpaper page was shown or skipped.
 */
package app.sdk.prepare;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartupFlow$WallpaperDone extends Lambda implements Function0 {
    public final Consumer onResult;

    public StartupFlow$WallpaperDone(Consumer onResult) {
        super(0);
        this.onResult = onResult;
    }

    public final void done() {
        // Consumer.accept declares Throwable, which invoke cannot throw, so it is rethrown
        // unchecked.
        try {
            onResult.accept(1);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Object invoke() {
        done();
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
