/*
 * Provides a Context by reading a held lazy Activity on each getContext call.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;

import kotlin.Lazy;

public final class ActivityContextProvider implements ContextHolder {
    public final Lazy<Activity> activityProvider;

    @SuppressWarnings("unchecked")
    public ActivityContextProvider(Lazy<? extends Activity> a) {
        // The cast only widens the element type; the value is read, never stored.
        activityProvider = (Lazy<Activity>) a;
    }

    @Override
    public Context getContext() {
        return activityProvider.getValue();
    }
}
