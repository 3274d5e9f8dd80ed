package app.player.abr;

public class NativeAbrLoader {

    /**
     * Volatile so other threads see the flag once the load has succeeded.
     */
    public static volatile boolean nativeLoaded = false;

    // Loads the native library once; load failures are ignored.
    public static synchronized void loadNative() {
        // If the load throws, the flag stays false and a later call tries again.
        try {
            if (!nativeLoaded) {
                System.loadLibrary("abrmodule");
                nativeLoaded = true;
            }
        } catch (Throwable t) {
            t.toString();
        }
    }
}
