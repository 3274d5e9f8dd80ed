package app.sdk.dp.core.impl.base;

/** Marks a page that a presenter serves. */
public interface FragmentContract {
}
