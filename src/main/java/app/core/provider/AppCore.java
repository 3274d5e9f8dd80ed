/*
 * Holds one process-wide AppCore, created on first use through sharedLazy and AppCoreFactory. It
 * resolves which AppDelegate it serves: the one set with setAppCoreDelegate or, until then, an
 * AppInfoDelegate built lazily by AppDelegateFactory.
 */
package app.core.provider;

import app.core.sdk.api.AppDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppCore {

    public static final Lazy<AppCore> sharedLazy = LazyKt.lazy(AppCoreFactory.INSTANCE);

    /**
     * Null until setAppCoreDelegate runs; it is read through getAppCoreDelegate so that a null
     * falls back to the default delegate.
     */
    public AppDelegate appCoreDelegate;

    /**
     * Built at most once per AppCore, on the first call to getDefaultDelegate, and kept even after
     * a custom delegate is set.
     */
    public final Lazy<AppDelegate> delegateLazy = LazyKt.lazy(AppDelegateFactory.INSTANCE);


    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AppCore getDefault() {
            Lazy lazy = AppCore.access$getSharedLazy$cp();
            Companion companion = AppCore.companion;
            return (AppCore) lazy.getValue();
        }

        public final AppCore getInstance() {
            return getDefault();
        }
    }

    public static final Lazy access$getSharedLazy$cp() {
        return sharedLazy;
    }

    public final AppDelegate getDefaultDelegate() {
        return (AppDelegate) this.delegateLazy.getValue();
    }

    public final void setAppCoreDelegate(AppDelegate appCoreDelegate) {
        Intrinsics.checkNotNullParameter(appCoreDelegate, "appCoreDelegate");
        this.appCoreDelegate = appCoreDelegate;
    }

    /**
     * Returns the delegate that was set, or the default one when none was set.
     */
    public final AppDelegate getAppCoreDelegate() {
        AppDelegate it = this.appCoreDelegate;
        return it != null ? it : getDefaultDelegate();
    }
}
