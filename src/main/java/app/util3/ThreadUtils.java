/*
 * Reports whether the calling thread is the main Looper's thread, comparing the two Thread objects
 * with areEqual, which for Thread is identity.
 */
package app.util3;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadUtils {
    public static final ThreadUtils INSTANCE = new ThreadUtils();
    public final boolean isMainThread() {
        Thread currentThread = Thread.currentThread();

        Looper looper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(looper, "Looper.getMainLooper()");

        return Intrinsics.areEqual(currentThread, looper.getThread());

    }

}
