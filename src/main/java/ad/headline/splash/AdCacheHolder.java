/*
 * An empty holder type whose constructor only creates two sparse arrays.
 */
package ad.headline.splash;

import android.util.SparseArray;

public class AdCacheHolder {

    public AdCacheHolder() {
        new SparseArray<>();
        new SparseArray<>();
    }
}
