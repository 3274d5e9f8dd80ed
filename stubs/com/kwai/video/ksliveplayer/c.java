// Stand-in for Kuaishou's live player SDK (com.kwai.video.ksliveplayer, not served here): the SDK's entry. It keeps
// the message callback; init reports one message naming the app it was started for, or that the app id is missing.
package com.kwai.video.ksliveplayer;

import android.app.Application;

public final class c {
    private static i callback;

    public static void a(i messageCallback) {
        callback = messageCallback;
    }

    public static void a(Application application, d initConfig) {
        String message = initConfig.a == null || initConfig.a.isEmpty()
                ? "init failed: no app id" : "init " + initConfig.a + " " + initConfig.b + " " + initConfig.c;
        if (callback != null) {
            callback.a(message);
        }
    }

}
