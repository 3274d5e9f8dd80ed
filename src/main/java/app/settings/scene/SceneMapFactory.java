package app.settings.scene;

import java.util.LinkedHashMap;
import java.util.Map;

import o0oooOo0.oo0O00oo.o0O00000.oOOo000O_2;
import o0oooOo0.oo0O00oo.o0oOoo00.O0OOo0;

// Creates the insertion-ordered map backing the scene lookup.
public final class SceneMapFactory extends oOOo000O_2<Map<Integer, SceneItem>>
        implements O0OOo0<Map<Integer, SceneItem>> {
    /**
     * Insertion order is kept, so iterating the scenes follows the registration order in the
     * registry constructor.
     */
    public static final SceneMapFactory INSTANCE = new SceneMapFactory();

    public SceneMapFactory() {
        super(0);
    }

    @Override
    public final Map<Integer, SceneItem> invoke() {
        // A new empty map on each call; the registry's lazy wrapper makes sure it is created once
        // per registry.
        return new LinkedHashMap<>();
    }
}
