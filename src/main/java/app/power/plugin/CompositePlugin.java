/*
 * Forwards each lifecycle event to every registered listener, in the order they were added, and
 * keeps duplicates out. Each event runs one loop inside a single try, so an Exception from one
 * listener ends the loop for that event, and the listeners after it are not called. The Exception
 * is reported through DislikeState together with a decoded message for that event.
 */
package app.power.plugin;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.base.debug.log.DislikeState;
import app.strings.decode.StringDecoder;

public final class CompositePlugin implements LifecycleListener {

    /**
     * A LinkedHashSet keeps insertion order and skips equal listeners, so one listener registered
     * twice still gets each event only once.
     */
    public final LinkedHashSet<LifecycleListener> plugins = new LinkedHashSet<>();

    @Override
    public void onStart() {
        try {
            if (!plugins.isEmpty()) {
                for (LifecycleListener plugin : plugins) {
                    plugin.onStart();
                }
            }
        } catch (Exception e) {
            // Only Exception is caught here; an Error thrown by a listener passes on to the
            // caller.
            DislikeState.reportError(e, StringDecoder.INSTANCE.startErrorMessage());
        }
    }

    public final void addPlugin(LifecycleListener plugin) {
        Intrinsics.checkNotNullParameter(plugin, "plugin");
        // If an equal listener is already in the set, add returns false and the set stays the
        // same.
        plugins.add(plugin);
    }

    @Override
    public void onStop() {
        try {
            if (!plugins.isEmpty()) {
                for (LifecycleListener plugin : plugins) {
                    plugin.onStop();
                }
            }
        } catch (Exception e) {
            DislikeState.reportError(e, StringDecoder.INSTANCE.stopErrorMessage());
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (!plugins.isEmpty()) {
                for (LifecycleListener plugin : plugins) {
                    plugin.onDestroy();
                }
            }
        } catch (Exception e) {
            DislikeState.reportError(e, StringDecoder.INSTANCE.destroyErrorMessage());
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        try {
            if (!plugins.isEmpty()) {
                for (LifecycleListener plugin : plugins) {
                    plugin.onNetworkChanged(isConnected);
                }
            }
        } catch (Exception e) {
            DislikeState.reportError(e, StringDecoder.INSTANCE.networkChangedErrorMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The null check runs before the try, so a null argument is thrown to the caller and never
        // reported here.
        Intrinsics.checkNotNullParameter(e, "e");
        try {
            if (!plugins.isEmpty()) {
                for (LifecycleListener plugin : plugins) {
                    plugin.onError(e);
                }
            }
        } catch (Exception e1) {
            // The catch variable is named e1 so that the Throwable being forwarded, e, stays in
            // scope.
            DislikeState.reportError(e1, StringDecoder.INSTANCE.onErrorFailureMessage());
        }
    }
}
