package sdk.core;

import java.util.HashMap;

/** Base of the ad layer's singletons: one instance per class, made on first use. */
public class AdBase {
    private static final HashMap<Class<?>, Object> instances = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getInstance(Class<T> cls) {
        Object instance = instances.get(cls);
        if (instance == null) {
            try {
                instance = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instances.put(cls, instance);
        }
        return (T) instance;
    }
}
