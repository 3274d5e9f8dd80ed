package app.ui.tabs;

/** The tab screen graph: fills a Target's injected members. */
public abstract class BaseComponent {
    public abstract void inject(Target target);
}
