/*
 * Holds one settings state in a MutableLiveData and reaches it through a lazily created singleton
 * whose factory builds the store on first access. getSettings reads the held state, or a fresh
 * default that is not stored, and saveSettings normalizes that state and sets it back so observers
 * are notified.
 */
package app.settings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.lifecycle.MutableLiveData;

import app.main.core.model.SettingsState;

public final class SettingsStore {
    /**
     * kotlin.lazy without a mode is synchronized, so SettingsStoreFactory runs at most once even
     * when threads race on getValue.
     */
    public static final Lazy<SettingsStore> instanceLazy = LazyKt.lazy(SettingsStoreFactory.INSTANCE);
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SettingsStore getInstance() {
            return SettingsStore.getInstanceLazy().getValue();
        }

        public final SettingsStore getSharedInstance() {
            return getInstance();
        }
    }

    /**
     * Seeded with a default state, so getValue is non-null unless something later sets null.
     */
    public final MutableLiveData<SettingsState> settingsHolder = new MutableLiveData<>(new SettingsState());

    public static final Lazy<SettingsStore> getInstanceLazy() {
        return instanceLazy;
    }

    public final SettingsState getSettings() {
        SettingsState settingsState;
        SettingsState value = this.settingsHolder.getValue();
        // Falls back to a default state when nothing is held yet.
        if (value == null) {
            settingsState = new SettingsState();
        } else {
            settingsState = value;
        }
        return settingsState;
    }

    public final void saveSettings() {
        SettingsState settings = getSettings();
        // When a value is already held, normalize changes that same object in place before
        // setValue re-publishes it; LiveData requires setValue on the main thread.
        settings.normalize();
        this.settingsHolder.setValue(settings);
    }
}
