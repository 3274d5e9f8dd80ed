/*
 * Lifecycle hook whose subclasses also produce a value of type T through provide.
 */
package app.ui.base2;

/**
 * 值生成器
 */
public abstract class ValueProvider<T> implements LifecycleHook {
    public abstract T provide();
}
