/*
 * Supplies the initializer for SettingsStore.instanceLazy: a stateless zero-argument function
 * whose shared INSTANCE builds a new SettingsStore each time invoke runs.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the instance held by the lazy singleton.
public final class SettingsStoreFactory extends Lambda<SettingsStore> implements Function0<SettingsStore> {
    public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    public SettingsStoreFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final SettingsStore invoke() {
        return new SettingsStore();
    }
}
