package app.ui.tabs;

/** Provided by the tab components; nothing reads its members. */
public final class TabItems {
}
