/*
 * Declares an observer with six callbacks, one per lifecycle step from create to destroy, each
 * given the owner whose lifecycle moved. A nested holder offers static bodies that take the
 * observer as an explicit first argument and do nothing but reject a null owner.
 */
package app.lifecycle.observer;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;

public interface DefaultLifecycleObserver {
  void onCreate(LifecycleOwner paramLifecycleOwner);

  void onStart(LifecycleOwner paramLifecycleOwner);

  void onResume(LifecycleOwner paramLifecycleOwner);

  void onPause(LifecycleOwner paramLifecycleOwner);

  void onStop(LifecycleOwner paramLifecycleOwner);

  void onDestroy(LifecycleOwner paramLifecycleOwner);


  // Default implementations: they only check that the owner is not null.
  final class LifecycleCallbacks {
    /**
     * The observer argument is never read, and a null owner makes checkParameterIsNotNull throw,
     * naming the parameter owner.
     */
    public static void onCreate(DefaultLifecycleObserver $this$onCreate,
        LifecycleOwner owner) {
      Intrinsics.checkParameterIsNotNull(owner, "owner");
    }


    /**
     * The start, stop and destroy bodies carry a 2 suffix, so callers must use those names.
     */
    public static void onStart2(DefaultLifecycleObserver $this$onStart, LifecycleOwner owner) {
      Intrinsics.checkParameterIsNotNull(owner, "owner");
    }


    public static void onResume(DefaultLifecycleObserver $this$onResume, LifecycleOwner owner) {
      Intrinsics.checkParameterIsNotNull(owner, "owner");
    }


    public static void onPause(DefaultLifecycleObserver $this$onPause, LifecycleOwner owner) {
      Intrinsics.checkParameterIsNotNull(owner, "owner");
    }


    public static void onStop2(DefaultLifecycleObserver $this$onStop, LifecycleOwner owner) {
      Intrinsics.checkParameterIsNotNull(owner, "owner");
    }


    public static void onDestroy2(DefaultLifecycleObserver $this$onDestroy, LifecycleOwner owner) {
      Intrinsics.checkParameterIsNotNull(owner, "owner");
    }
  }
}
