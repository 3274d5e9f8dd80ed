/*
 * Zero-argument Kotlin function used as the initializer of AppCore.sharedLazy; each invoke builds
 * a new AppCore, but the lazy calls it only once.
 */
package app.core.provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppCoreFactory extends Lambda<AppCore> implements Function0<AppCore> {
    public static final AppCoreFactory INSTANCE = new AppCoreFactory();

    public AppCoreFactory() {
        super(0);
    }

    @Override
    public final AppCore invoke() {
        return new AppCore();
    }
}
