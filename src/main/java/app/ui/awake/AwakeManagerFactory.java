/*
 * Supplies AwakeManager's Lazy with its value: invoke builds a new AwakeManager, which the Lazy
 * then creates once and keeps.
 */
package app.ui.awake;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AwakeManagerFactory extends Lambda<AwakeManager> implements Function0<AwakeManager> {
    public static final AwakeManagerFactory INSTANCE = new AwakeManagerFactory();

    public AwakeManagerFactory() {
        super(0);
    }

    @Override
    public final AwakeManager invoke() {
        return new AwakeManager();
    }
}
