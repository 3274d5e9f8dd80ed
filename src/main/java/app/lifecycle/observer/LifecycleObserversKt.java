/*
 * Static helpers take an androidx Lifecycle as their first argument and register or unregister the
 * package's two observer types on it. Each helper null-checks both arguments, wraps the observer
 * in the wrapper class for its type, and passes that wrapper to addObserver or removeObserver, so
 * the Lifecycle holds the wrapper rather than the observer.
 */
package app.lifecycle.observer;

import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper;
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;

public final class LifecycleObserversKt {
  public static final void addDefaultObserver(Lifecycle $this$addObserver, DefaultLifecycleObserver observer) {
    Intrinsics.checkParameterIsNotNull($this$addObserver, "$this$addObserver");
    Intrinsics.checkParameterIsNotNull(observer, "observer");
    $this$addObserver.addObserver(new ObscureDefaultLifecycleObserverWrapper(observer));
  }


  public static final void removeDefaultObserver(Lifecycle $this$removeObscureObserver, DefaultLifecycleObserver observer) {
    Intrinsics.checkParameterIsNotNull($this$removeObscureObserver, "$this$removeObscureObserver");
    Intrinsics.checkParameterIsNotNull(observer, "observer");
    // A new wrapper is built here, so the Lifecycle drops the earlier registration only if this
    // wrapper counts as equal to the one passed when adding.
    $this$removeObscureObserver.removeObserver(new
        ObscureDefaultLifecycleObserverWrapper(observer));
  }




  public static final void addEventObserver(Lifecycle $this$addObserver, LifecycleEventObserver observer) {
    Intrinsics.checkParameterIsNotNull($this$addObserver, "$this$addObserver");
    Intrinsics.checkParameterIsNotNull(observer, "observer");
    $this$addObserver.addObserver(new ObscureLifecycleEventObserverWrapper(observer));
  }


  public static final void removeEventObserver(Lifecycle $this$removeObscureObserver, LifecycleEventObserver observer) {
    Intrinsics.checkParameterIsNotNull($this$removeObscureObserver, "$this$removeObscureObserver");
    Intrinsics.checkParameterIsNotNull(observer, "observer");
    // The same matching rule as the default-observer removal applies to this new event wrapper.
    $this$removeObscureObserver.removeObserver(new
        ObscureLifecycleEventObserverWrapper(observer));
  }
}
