/*
 * Builds the value of NewUserCache.instanceLazy: each invoke makes a new NewUserCache backed by
 * the default MMKV store.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewUserCacheFactory extends Lambda<NewUserCache> implements Function0<NewUserCache> {
    public static final NewUserCacheFactory INSTANCE = new NewUserCacheFactory();

    public NewUserCacheFactory() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final NewUserCache invoke() {
        // The null marker only picks this constructor overload, which delegates to the no-argument
        // one.
        return new NewUserCache(null);
    }
}
