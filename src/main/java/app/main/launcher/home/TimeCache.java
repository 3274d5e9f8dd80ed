/*
 * Stores three timestamps as longs under fixed keys in the default MMKV store, and each getter
 * returns 0 when its key was never written. One shared instance is reached through
 * getLazyInstance() or Companion.getInstance(). Both read lazyInstance, whose factory builds the
 * object on first access.
 */
package app.main.launcher.home;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Keeps the last times of the money guide, the app widget update and the auto phone speed-up in MMKV.
 */
public final class TimeCache {
    /**
     * Opened in the constructor, so MMKV must be initialized before the first instance is built;
     * every getter and setter goes through this one store.
     */
    public final MMKV store;

    public TimeCache() {
        MMKV mmkv = MMKV.defaultMMKV();
        this.store = mmkv;
    }

    /**
     * Ignores the marker and delegates to the no-argument constructor; TimeCacheFactory calls this
     * form with null.
     */
    public TimeCache(DefaultConstructorMarker marker) {
        this();
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Kotlin's lazy without a mode is synchronized, so concurrent first calls still produce a
     * single instance.
     */
    public static final Lazy<TimeCache> lazyInstance = LazyKt.lazy(TimeCacheFactory.INSTANCE);

    /** The shared instance, as Companion.getInstance() gives it. */
    public static TimeCache getLazyInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TimeCache getInstance() {
            return (TimeCache) TimeCache.lazyInstance.getValue();
        }
    }

    public final void setMoneyGuideTime(long time) {
        this.store.encode("guide:money:time", time);
    }

    public final void setAppWidgetUpdateTime(long time) {
        this.store.encode("show:appWidget:update", time);
    }
    public final long getAppWidgetUpdateTime() {
        return this.store.decodeLong("show:appWidget:update", 0L);
    }


    public final long getPhoneSpeedTime(){
        return this.store.decodeLong("auto:phoneSpeed:time", 0L);
    }

    public final void setPhoneSpeedTime(long time){
        this.store.encode("auto:phoneSpeed:time", time);
    }

    public final long getMoneyGuideTime(){
        return this.store.decodeLong("guide:money:time", 0L);
    }
}
