/*
 * Stand-in for ARouter (com.alibaba:arouter-api). The real init scans the APK's dex files for the route
 * classes that arouter-compiler generates; under Robolectric there is neither, so init fails and every
 * navigation throws. Here the app fills the route table itself (register), and navigation works as
 * ARouter's does: a fragment route gives a new fragment with the extras as arguments, an activity route
 * starts the activity and gives null, an IProvider route gives its one instance (init(context) on
 * creation), an unknown path logs a warning and gives null.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, Class<?>> routes = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();
    private Context appContext;

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** The context for navigation without one. */
    public static void init(Application application) {
        INSTANCE.appContext = application;
    }

    /** Adds a route to the table (what the generated route classes do for the real ARouter). */
    public synchronized void register(String path, Class<?> destination) {
        routes.put(path, destination);
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public synchronized Object navigation(Context context, Postcard postcard) {
        Context ctx = context != null ? context : appContext;
        Class<?> destination = routes.get(postcard.getPath());
        try {
            if (destination == null) {
                Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "]");
                return null;
            }
            if (Activity.class.isAssignableFrom(destination)) {
                Intent intent = new Intent(ctx, destination).putExtras(postcard.getExtras());
                if (!(ctx instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                ctx.startActivity(intent);
                return null;
            }
            if (Fragment.class.isAssignableFrom(destination)) {
                Fragment fragment = (Fragment) destination.getConstructor().newInstance();
                fragment.setArguments(postcard.getExtras());
                return fragment;
            }
            if (IProvider.class.isAssignableFrom(destination)) {
                IProvider provider = providers.get(destination);
                if (provider == null) {
                    provider = (IProvider) destination.getConstructor().newInstance();
                    provider.init(ctx);
                    providers.put(destination, provider);
                }
                return provider;
            }
            Log.w(TAG, "Route type of [" + postcard.getPath() + "] is not supported: " + destination.getName());
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Navigation to [" + postcard.getPath() + "] failed", e);
        }
        return null;
    }
}
