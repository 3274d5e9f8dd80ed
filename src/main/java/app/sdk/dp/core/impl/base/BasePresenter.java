package app.sdk.dp.core.impl.base;

/**
 * A page's presenter: holds the view it serves while attached.
 */
public class BasePresenter<V> extends app.dp.news.feed.list.base.DataProvider {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void onDestroy() {
        view = null;
    }
}
