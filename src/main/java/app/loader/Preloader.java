package app.loader;

import java.util.List;

import app.log.Logger;

/**
 * Loads and initialises the named classes ahead of their first use, so that opening them later costs less.
 */
public final class Preloader {

    /** Returns how many of the classes were loaded; a name that can't be loaded is logged and passed over. */
    public int load(List<String> classNames, ClassLoader loader) {
        ClassLoader from = loader != null ? loader : Preloader.class.getClassLoader();
        int loaded = 0;
        for (String name : classNames) {
            try {
                Class.forName(name, true, from);
                loaded++;
            } catch (ClassNotFoundException | LinkageError e) {
                Logger.tag("preload").w("can't load " + name + ": " + e);
            }
        }
        return loaded;
    }
}
