package app.ui.tabs;

/** The tab fragment graph: fills a Target's injected members. */
public abstract class FragmentComponent {
    public abstract void inject(Target target);
}
