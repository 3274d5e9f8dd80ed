package app.settings;

import o0oooOo0.oo0O00oo.o0O00000.oOOo000O_2;
import o0oooOo0.oo0O00oo.o0oOoo00.O0OOo0;

// Creates the instance held by the lazy singleton.
public final class SettingsStoreFactory extends oOOo000O_2<SettingsStore> implements O0OOo0<SettingsStore> {
    /**
     * Shared factory passed to the lazy singleton; invoke builds a new store on each call, so the
     * lazy wrapper alone keeps it single.
     */
    public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    public SettingsStoreFactory() {
        super(0);
    }

    @Override
    public final SettingsStore invoke() {
        return new SettingsStore();
    }
}
