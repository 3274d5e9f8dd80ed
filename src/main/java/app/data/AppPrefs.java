/*
 * Wraps the default MMKV store as a lazily created process-wide singleton with typed setters and
 * getters over fixed string keys. Callers reach the one instance through
 * instanceHolder.getInstance() or getInstanceLazy(). Both read instanceLazy, whose initializer
 * builds AppPrefs on first access.
 */
package app.data;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppPrefs {

    public final MMKV mmkv;

    public static final class InstanceHolder {
        public InstanceHolder() {
        }

        public final AppPrefs getInstance() {
            // The first call runs AppPrefsInitializer.invoke under the lazy's default synchronized
            // mode, so concurrent first callers still share one AppPrefs.
            return (AppPrefs) instanceLazy.getValue();
        }
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public AppPrefs() {
        // MMKV must already be initialized by the time the singleton is first read, because the
        // store is fetched here.
        this.mmkv = MMKV.defaultMMKV();
    }

    public final static class AppPrefsInitializer extends Lambda<AppPrefs> implements Function0<AppPrefs> {
        final public static AppPrefsInitializer instance = new AppPrefsInitializer();

        public AppPrefsInitializer() {
            super(0);
        }

        @Override
        final public AppPrefs invoke() {
            return new AppPrefs();
        }
    }

    public final static Lazy instanceLazy = LazyKt.lazy(AppPrefsInitializer.instance);

    public final static InstanceHolder instanceHolder = new InstanceHolder();

    public final void setPhraseStepNum(int v) {
        mmkv.encode("app:step:phrase:num", v);

    }

    public final void setLotteryStepNum(int v) {
        mmkv.encode("app:step:lottery:num", v);

    }

    public final void setMoneySaved(boolean saved) {
        mmkv.encode("app:money:saved", saved);
    }

    public final void setHasAccount(boolean has) {
        mmkv.encode("app:has:account", has);

    }

    public final void setPhraseDayConfig(String s) {
        mmkv.encode("phrase.day.config", s);

    }

    public final String getPhraseDayConfig() {
        // Returns the empty string when the key has never been written, so callers cannot tell an
        // unset config from a stored empty one.
        String v = mmkv.decodeString("phrase.day.config", "");
        return v;
    }

    public final String getPhraseTotalConfig() {
        String v = mmkv.decodeString("phrase.total.config", "");
        return v;
    }

    public final void setPhraseTotalConfig(String s) {
        mmkv.encode("phrase.total.config", s);

    }
}
