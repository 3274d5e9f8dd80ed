package app.ui.tabs;

/** The tab fragment component's module; a default one is made when none is set. */
public final class FragmentModule {
}
