/*
 * Supplies the initializer for SceneRegistry.instanceLazy: a stateless zero-argument function
 * whose shared INSTANCE builds a new SceneRegistry each time invoke runs.
 */
package app.settings.scene;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Creates the instance held by the lazy singleton.
public final class SceneRegistryFactory extends Lambda<SceneRegistry> implements Function0<SceneRegistry> {
    public static final SceneRegistryFactory INSTANCE = new SceneRegistryFactory();

    public SceneRegistryFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final SceneRegistry invoke() {
        return new SceneRegistry();
    }
}
