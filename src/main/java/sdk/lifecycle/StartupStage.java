package sdk.lifecycle;

/** How far the application's start has come: 0 after attachBaseContext, 1 after onCreate. */
public final class StartupStage {
    public static int stage = -1;

    private StartupStage() {
    }

    public static void set(int value) {
        stage = value;
    }
}
