/*
 * Static helpers that fail fast on null. requireSet throws IllegalStateException naming the
 * expected class, and the other two delegate to Objects.requireNonNull and return the value.
 */
package app.util;

import java.util.Objects;

public final class NullChecks {

    /**
     * Throws a state error instead of a NullPointerException; for example, a null String value
     * gives "java.lang.String must be set".
     */
    public static <T> void requireSet(T value, Class<T> valueClazz) {
        if (value == null) {
            throw new IllegalStateException(valueClazz.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static <T> T requireNonNullWithMessage(T value, String msg) {
        return Objects.requireNonNull(value, msg);
    }
}
