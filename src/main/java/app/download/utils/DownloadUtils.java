package app.download.utils;

/**
 * The engine's feature switches, one bit each; all off unless set.
 */
public class DownloadUtils {
    public static volatile int switches;

    public static boolean isFlagEnabled(int flag) {
        return (switches & flag) != 0;
    }
}
