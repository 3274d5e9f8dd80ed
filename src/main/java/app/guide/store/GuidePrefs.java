/*
 * Stores the first-guide and font-guide timestamps as longs in the default MMKV store, reached
 * through one lazily built instance. The static Lazy delegate wraps GuidePrefsFactory, which calls
 * the marker constructor. Companion.getInstance reads that delegate, and the static instance field
 * is filled from it during class initialisation.
 */
package app.guide.store;

import com.tencent.mmkv.MMKV;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @Description:  提示控制相关sp.
 */
public final class GuidePrefs {
    public static final Lazy<GuidePrefs> instanceDelegate;
    public final MMKV store;
    public static final Companion Companion = new Companion(null);

    static {
        // Static initialisers run in source order, so this block runs before the instance field
        // below reads the delegate; moving that field above this block would make getInstance find
        // a null delegate.
        instanceDelegate = LazyKt.lazy(GuidePrefsFactory.instance);
    }

    /** The one GuidePrefs, as the Kotlin callers read it (GuidePrefs.instance). */
    public static final GuidePrefs instance = Companion.getInstance();

    public GuidePrefs() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Throws at once if MMKV gives back no default store, instead of failing later on the
        // first read or write.
        Intrinsics.checkNotNullExpressionValue(mmkv, "MMKV.defaultMMKV()");
        store = mmkv;
    }

    public GuidePrefs(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GuidePrefs getInstance() {
            Lazy delegate = GuidePrefs.getInstanceDelegate();
            Companion companion = GuidePrefs.Companion;
            // The first call builds the GuidePrefs through the factory, and later calls return
            // that same object.
            return (GuidePrefs) delegate.getValue();
        }
    }

    public final void setFirstGuideTime(long time) {
        this.store.encode("guide:first", time);
    }

    public final long getFirstGuideTime() {
        // Returns 0 when no first-guide time has been stored yet.
        return this.store.decodeLong("guide:first", 0L);
    }

    public final void setFontGuideTime(long time) {
        this.store.encode("guide:font", time);
    }

    public final long getFontGuideTime() {
        // Like the first-guide time, this reads 0 until setFontGuideTime has stored a value.
        return this.store.decodeLong("guide:font", 0L);
    }

    public static final Lazy getInstanceDelegate() {
        return instanceDelegate;
    }
}
