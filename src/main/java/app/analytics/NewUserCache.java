/*
 * Keeps two values in the default MMKV store: a long under "app:new:user" that can be read and
 * written, and an int under "home_recommend_ad_close_count" that is only written. Callers share
 * one instance through Companion.getInstance, which reads the lazy holder whose initializer is
 * NewUserCacheFactory. Each get and set goes straight to the store, with no in-memory copy.
 */
package app.analytics;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NewUserCache {

    public final MMKV mmkv;

    public static final Companion companion = new Companion(null);

    // Shared instance, created on first access
    public static final Lazy<NewUserCache> instanceLazy = LazyKt.lazy(NewUserCacheFactory.INSTANCE);

    public NewUserCache() {
        // MMKV.defaultMMKV needs MMKV.initialize to have run already, so the first getInstance
        // call must come after that setup.
        MMKV mmkvWithID = MMKV.defaultMMKV();
        this.mmkv = mmkvWithID;
    }

    public NewUserCache(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final Lazy getInstance() {
        return instanceLazy;
    }

    public final long getNewUser() {
        // Returns 0 when the key was never written, so a stored zero and a missing value look the
        // same.
        return this.mmkv.decodeLong("app:new:user", 0L);
    }

    public final void setNewUser(long j) {
        this.mmkv.encode("app:new:user", j);
    }

    /** The recommend dialog's close count, under the key the dialog keeps it by. */
    public final void setRecommendCloseCount(int count) {
        this.mmkv.encode("home_recommend_ad_close_count", count);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final NewUserCache getInstance() {
            // Kotlin's lazy with no mode argument is synchronized, so the factory runs once, on
            // the first getValue, even if several threads call at once.
            return (NewUserCache) NewUserCache.getInstance().getValue();
        }
    }
}
