/*
 * Zero-argument Kotlin function that serves as the initializer of AdParamCallback.instance. Each
 * invoke builds a new AdParamCallback, so it is the lazy wrapper that keeps the instance single.
 */
package ad.container.wrap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdParamCallbackFactory extends Lambda<AdParamCallback> implements Function0<AdParamCallback> {

    public static final AdParamCallbackFactory INSTANCE = new AdParamCallbackFactory();

    public AdParamCallbackFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final AdParamCallback invoke() {
        return new AdParamCallback();
    }
}
