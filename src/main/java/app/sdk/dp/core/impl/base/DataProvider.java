package app.sdk.dp.core.impl.base;

/** Marks a page's data source. */
public interface DataProvider {
}
