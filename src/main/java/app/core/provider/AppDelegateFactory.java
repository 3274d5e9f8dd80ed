/*
 * Zero-argument Kotlin function used as the initializer of AppCore.delegateLazy; each invoke
 * builds a fresh AppInfoDelegate, and the lazy keeps the first one it returns.
 */
package app.core.provider;

import app.core.delegate.AppInfoDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppDelegateFactory extends Lambda<AppInfoDelegate> implements Function0<AppInfoDelegate> {
    public static final AppDelegateFactory INSTANCE = new AppDelegateFactory();

    public AppDelegateFactory() {
        super(0);
    }

    @Override
    public final AppInfoDelegate invoke() {
        return new AppInfoDelegate();
    }
}
