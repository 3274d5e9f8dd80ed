package app.settings.scene;

import o0oooOo0.oo0O00oo.o0O00000.oOOo000O_2;
import o0oooOo0.oo0O00oo.o0oOoo00.O0OOo0;

// Creates the instance held by the lazy singleton.
public final class SceneRegistryFactory extends oOOo000O_2<SceneRegistry> implements O0OOo0<SceneRegistry> {
    /**
     * Shared factory for the lazy singleton; each invoke builds a registry and registers every
     * scene item.
     */
    public static final SceneRegistryFactory INSTANCE = new SceneRegistryFactory();

    public SceneRegistryFactory() {
        super(0);
    }

    @Override
    public final SceneRegistry invoke() {
        return new SceneRegistry();
    }
}
