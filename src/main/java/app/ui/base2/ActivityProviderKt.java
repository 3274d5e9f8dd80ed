/*
 * Factory methods that wrap an Activity, a Context or a Fragment's host Activity in an
 * ActivityContextProvider.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.LazyKt;

public final class ActivityProviderKt {

    public static final ContextHolder ofActivity(Activity activity) {
        return new ActivityContextProvider(LazyKt.lazyOf(activity));
    }

    public static final ContextHolder ofContext(Context context) {
        // Throws ClassCastException if the context is not an Activity.
        return new ActivityContextProvider(LazyKt.lazyOf((Activity) context));
    }

    public static final ContextHolder ofFragment(Fragment fragment) {
        // The activity is looked up on the first getContext call, and requireActivity throws if
        // the fragment is not attached then.
        return new ActivityContextProvider(
                LazyKt.lazy(() -> fragment.requireActivity())
        );
    }
}
