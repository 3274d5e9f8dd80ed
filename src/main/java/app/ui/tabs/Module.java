package app.ui.tabs;

/** The tab screen component's module; a default one is made when none is set. */
public final class Module {
}
