/*
 * Supplies the initializer for SceneRegistry.scenes; each invoke returns a new empty
 * LinkedHashMap, so iteration follows the order in which scene IDs were first put.
 */
package app.settings.scene;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Creates the insertion-ordered map backing the scene lookup.
public final class SceneMapFactory extends Lambda<Map<Integer, SceneItem>>
        implements Function0<Map<Integer, SceneItem>> {
    public static final SceneMapFactory INSTANCE = new SceneMapFactory();

    public SceneMapFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Map<Integer, SceneItem> invoke() {
        return new LinkedHashMap<>();
    }
}
