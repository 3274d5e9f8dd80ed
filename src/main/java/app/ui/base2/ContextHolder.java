/*
 * Anything that can hand out an Android Context on request.
 */
package app.ui.base2;

import android.content.Context;

public interface ContextHolder {
    Context getContext();
}
