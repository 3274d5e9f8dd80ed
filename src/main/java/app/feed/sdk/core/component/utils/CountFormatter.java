package app.feed.sdk.core.component.utils;

import java.util.Locale;

/** A count for display: as it is below ten thousand, else in units of 万 with the given decimals. */
public final class CountFormatter {
    private CountFormatter() {
    }

    public static String format(long count, int decimals) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.getDefault(), "%." + decimals + "f万", count / 10000.0);
    }
}
