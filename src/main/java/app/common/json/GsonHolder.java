/*
 * Keeps one Gson, made when the class loads, and gives it out through Companion.getInstance(),
 * either as the gson field or through getGson().
 */
package app.common.json;

import com.google.gson.Gson;

/**
 * One shared Gson for the app.
 */
public final class GsonHolder {

    public static final Companion Companion = new Companion();
    private static final GsonHolder instance = new GsonHolder();

    public final Gson gson = new Gson();

    public final Gson getGson() {
        return gson;
    }

    public static final class Companion {
        public final GsonHolder getInstance() {
            return instance;
        }
    }
}
