package app.ui.component;

/**
 * The component of one screen (an activity or a dialog fragment); its entry point hands out that screen.
 */
public final class ComponentHolder {
    public final Object owner;

    public ComponentHolder(Object owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public <T> EntryPoint<T> entryPoint() {
        return () -> (T) owner;
    }

    public interface EntryPoint<T> {
        T get();
    }
}
