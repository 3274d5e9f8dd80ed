package app.util3;

import android.os.Looper;

import o0oooOo0.oo0O00oo.o0O00000.oOOoOO0o_2;

public final class ThreadUtils {
    public static final ThreadUtils INSTANCE = new ThreadUtils();
    public final boolean isMainThread() {
        Thread currentThread = Thread.currentThread();

        Looper looper = Looper.getMainLooper();
        oOOoOO0o_2.o0oOOoOO(looper, "Looper.getMainLooper()");

        // True only on the thread that owns the main looper.
        return oOOoOO0o_2.o0o00O(currentThread, looper.getThread());

    }

}
