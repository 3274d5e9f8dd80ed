/*
 * Declares a class whose constructor creates three sparse arrays and stores none.
 */
package ad.headline.splash;

import android.util.SparseArray;

public class SparseCaches {
    public SparseCaches() {
        new SparseArray();
        new SparseArray();
        new SparseArray();
    }
}
