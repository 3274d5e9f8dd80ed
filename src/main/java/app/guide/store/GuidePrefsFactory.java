/*
 * Supplies the initialiser for the Lazy behind GuidePrefs: a zero-argument function whose invoke
 * builds a new GuidePrefs, which the delegate calls on first access.
 */
package app.guide.store;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * @Description: 引导相关sp-实例.
 */
public final class GuidePrefsFactory extends Lambda<GuidePrefs> implements Function0<GuidePrefs> {
    public static final GuidePrefsFactory instance = new GuidePrefsFactory();

    public GuidePrefsFactory() {
        super(0);
    }

    @Override
    public final GuidePrefs invoke() {
        return new GuidePrefs(null);
    }
}
