/*
 * Acts as a singleton entry point that hands every lifecycle event and every registration to one
 * static CompositePlugin. Each call is wrapped in its own try and reports any Exception with an
 * empty message. The composite already catches Exceptions thrown by its listeners.
 */
package app.power.plugin;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.base.debug.log.DislikeState;

public final class PluginHub implements LifecycleListener {

    public static final PluginHub INSTANCE = new PluginHub();

    /**
     * Static, so the single INSTANCE and any other PluginHub object share one listener set.
     */
    public static final CompositePlugin composite = new CompositePlugin();

    @Override
    public void onStart() {
        try {
            composite.onStart();
        } catch (Exception e) {
            DislikeState.reportError(e, "");
        }
    }

    public final void addPlugin(LifecycleListener plugin) {
        Intrinsics.checkNotNullParameter(plugin, "plugin");
        // Adding the same listener again has no effect, because of the composite's set.
        composite.addPlugin(plugin);
    }

    @Override
    public void onStop() {
        try {
            composite.onStop();
        } catch (Exception e) {
            DislikeState.reportError(e, "");
        }
    }

    @Override
    public void onDestroy() {
        try {
            composite.onDestroy();
        } catch (Exception e) {
            DislikeState.reportError(e, "");
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        try {
            composite.onNetworkChanged(isConnected);
        } catch (Exception e) {
            DislikeState.reportError(e, "");
        }
    }

    @Override
    public void onError(Throwable e) {
        // Checked before the try, so a null throwable reaches the caller instead of being
        // reported.
        Intrinsics.checkNotNullParameter(e, "e");
        try {
            composite.onError(e);
        } catch (Exception e1) {
            DislikeState.reportError(e1, "");
        }
    }
}
