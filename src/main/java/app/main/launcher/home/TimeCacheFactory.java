/*
 * Supplies the zero-argument function that lazyInstance runs once to build the shared TimeCache.
 */
package app.main.launcher.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the instance held by {@link TimeCache#lazyInstance}.
 */
public final class TimeCacheFactory extends Lambda<TimeCache> implements Function0<TimeCache> {
    public static final TimeCacheFactory INSTANCE = new TimeCacheFactory();

    @Override
    public final TimeCache invoke() {
        TimeCache print = new TimeCache((DefaultConstructorMarker) null);
        return print;
    }

    public TimeCacheFactory() {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
    }

}
