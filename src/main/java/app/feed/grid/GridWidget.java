/*
 * A grid-feed widget that supplies two item providers, a GridStyler and a GridAdAdapter, and
 * passes the item listener, RecyclerView and ad settings into them. The providers are created in
 * a(), which stores them in the fields. The constructor and bind only configure fields that are
 * non-null, and bind can later pass new grid and ad parameters.
 */
package app.feed.grid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.proguard.am.a_2;

import java.util.ArrayList;
import java.util.List;

import app.dp.news.feed.list.ad.AdLoadParams;
import app.dp.news.feed.list.adapter.ItemProvider;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;

public class GridWidget extends a_2 {
    public GridStyler viewStyler;
    public GridAdAdapter presenter;

    /**
     * The fields are assigned only in a(), so this setup applies only if a() has already run by
     * this point; otherwise the arguments are skipped here.
     */
    public GridWidget(Context context, GridItemListener listener,
                      DPWidgetGridParams params,
                      RecyclerView recyclerView,
                      AdLoadParams adLoadParams, String categoryCodeId) {
        super(context);
        if (viewStyler != null) {
            viewStyler.setListener(listener);
            viewStyler.setRecyclerView(recyclerView);
            viewStyler.setAdData(params, categoryCodeId);
        }
        if (presenter != null) {
            presenter.setAdData(adLoadParams);
            presenter.setRecyclerView(recyclerView);
            presenter.setListener(listener);
        }
    }

    @Override
    public List<ItemProvider> a() {
        List<ItemProvider> list = new ArrayList<>();
        // Each call creates new providers and overwrites the fields, so the fields point at the
        // latest list's instances.
        list.add(viewStyler = new GridStyler());
        list.add(presenter = new GridAdAdapter());
        return list;
    }

    public void bind(DPWidgetGridParams params, String categoryCodeId, AdLoadParams adLoadParams) {
        // A null or empty category id makes bind change nothing, including the ad parameters.
        if (TextUtils.isEmpty(categoryCodeId)) {
            return;
        }
        if (viewStyler != null) {
            viewStyler.setAdData(params, categoryCodeId);
        }
        if (presenter != null) {
            // A null adLoadParams keeps the presenter's earlier ad settings, while params goes to
            // the styler even when null.
            if (adLoadParams != null) {
                presenter.setAdData(adLoadParams);
            }
        }
    }

    /**
     * Click and exposure callbacks, given to both providers.
     */
    public interface GridItemListener {
        void onItemClick(FeedItem model, int position);

        void onItemExposed(View view, int position);
    }
}
