package androidx.databinding;

/** What the data-binding compiler generates for an app that has no binding adapters of its own. */
public interface DataBindingComponent {
}
