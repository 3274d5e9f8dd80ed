package app.settings;

import o0oooOo0.o00O0oOo_2;
import o0oooOo0.o0oOOoOO_2;

import oooO00O.oooo000o.oOOOo00o;

import app.main.core.model.SettingsState;

/**
 * Process-wide settings holder; one instance is created on first use through the lazy singleton.
 */
public final class SettingsStore {
    public static final o0oOOoOO_2<SettingsStore> instanceLazy = o00O0oOo_2.o0o00O(SettingsStoreFactory.INSTANCE);
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(o0oooOo0.oo0O00oo.o0O00000.o00O0oOo_2 defaultConstructorMarker) {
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
     * Seeded with a default state, so a read before any save still sees a usable value.
     */
    public final oOOOo00o<SettingsState> settingsHolder = new oOOOo00o<>(new SettingsState(0, null, 0L, 7, null));

    public static final o0oOOoOO_2<SettingsStore> getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * Never returns null: an empty holder yields a fresh default state that is not stored back.
     */
    public final SettingsState getSettings() {
        SettingsState settingsState;
        SettingsState value = this.settingsHolder.o0();
        // Falls back to a default state when nothing is held yet.
        if (value == null) {
            settingsState = new SettingsState(0, null, 0L, 7, null);
        } else {
            settingsState = value;
        }
        return settingsState;
    }

    /**
     * Normalizes the current state before writing it back, so the holder only receives normalized
     * settings; if the holder was empty, this stores the default state.
     */
    public final void saveSettings() {
        SettingsState settings = getSettings();
        settings.normalize();
        this.settingsHolder.ooOOOO0(settings);
    }
}
