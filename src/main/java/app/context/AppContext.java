/*
 * Static access to the Application, its context and its resources, plus helpers that show a toast
 * message and find the FragmentActivity behind a Context. getAppContext and getAppResources both
 * go through getApplication2, so they share its fallback to AppMod when the static field is unset.
 */
package app.context;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import app.mod.core.AppMod;
import app.ui.toast.ToastUtil;

import androidx.fragment.app.FragmentActivity;

public  final  class AppContext {

    public static Application application;

    public static final Application getApplication2() {
        // The fallback result is not stored in the field, so each call made while the field is
        // null asks AppMod again.
        if (application == null) {
            Application application = AppMod.instance.getApplication();
            return application;
        } else {
            Application current = application;
            return current;
        }
    }

    public static final  void logMessage(String message){
        ToastUtil.show(message);
    }

    public static final Context getAppContext() {
        Context applicationContext = getApplication2().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication().applicationContext");
        return applicationContext;
    }

    public static final FragmentActivity toActivity(Context $this$toActivity) {
        Intrinsics.checkNotNullParameter($this$toActivity, "$this$toActivity");
        if ($this$toActivity instanceof FragmentActivity) {
            return (FragmentActivity) $this$toActivity;
        }
        if ($this$toActivity instanceof ContextWrapper) {
            // only the direct base context is checked
            Context baseContext = ((ContextWrapper) $this$toActivity).getBaseContext();
            return baseContext instanceof FragmentActivity ? (FragmentActivity) baseContext : null;
        }
        // Any other Context gives null rather than an exception, so callers must check the result.
        return null;
    }



    public static final Resources getAppResources() {
        Resources resources = getApplication2().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getApplication().resources");
        return resources;
    }
}
