package app.ui.open;

/** Binding variable ids of the open pages, as their bindings notify them. */
public final class BindingFieldIds {
    public static final int aboutInfo = 2;
}
