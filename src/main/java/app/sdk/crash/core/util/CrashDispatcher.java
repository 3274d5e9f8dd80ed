package app.sdk.crash.core.util;

import android.content.Context;

import com.bytedance.a.a.c.b;

import app.log.Logger;
import app.sdk.crash.core.report.CrashReport;

/** Hands a finished crash report on: it is written to the log under "crash". */
public final class CrashDispatcher {
    public static void dispatch(CrashReport report, b header, Context context) {
        Logger.e("crash", context.getPackageName() + " " + report.getJson());
    }
}
