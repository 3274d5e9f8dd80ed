/*
 * Process-wide weak set: registering an object does not keep it alive. getInstance uses
 * double-checked locking to create the single instance.
 */
package dislike.dialog;

import java.util.WeakHashMap;

public class WeakRegistry {

    public static WeakRegistry instance;

    public static WeakRegistry getInstance() {
        if (instance == null) {
            synchronized (WeakRegistry.class) {
                if (instance == null) {
                    instance = new WeakRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Values are always null; only the weakly held keys matter.
     */
    public WeakHashMap<Object, Object> refs = new WeakHashMap<>();


    public void register(Object obj) {
        if (refs != null) {
            refs.put(obj, null);
        }
    }


    public void unregister(Object obj) {
        if (refs != null) {
            refs.remove(obj);
        }
    }
}
