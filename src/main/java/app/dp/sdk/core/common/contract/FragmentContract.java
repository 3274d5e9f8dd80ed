package app.dp.sdk.core.common.contract;

/** Marks a page's contract with its content. */
public interface FragmentContract {
}
