/*
 * Holds the views of the Wi-Fi list page's layout, looked up once by id when the binding is built.
 * The title bar's root and toolbar are grouped in a nested holder. Because the layout declares no
 * variables or observable fields, every binding hook returns false or does nothing, and the fields
 * are all a caller uses.
 */
package app.modules.wifi.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.modules.wifi.core.R;

/**
 * Binding of the Wi-Fi list page: title bar, ad slot, pull-to-refresh and the list. The layout has
 * no variables.
 */
public class WifiFragmentWifiListBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final FrameLayout wifiListAdLayout;
    public final SwipeRefreshLayout wifiListRefresh;
    public final RecyclerView wifiListRecycler;

    public WifiFragmentWifiListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding that the layout has no observable fields to track.
        super(bindingComponent, root, 0);
        root.setTag(null);
        // Both title bar views are found from the page's root, not through a separate binding of
        // the included layout.
        titleBar = new TitleBar(root.findViewById(R.id.title_bar_root), root.findViewById(R.id.toolbar));
        wifiListAdLayout = root.findViewById(R.id.wifi_list_ad_layout);
        wifiListRefresh = root.findViewById(R.id.wifi_list_refresh);
        wifiListRecycler = root.findViewById(R.id.wifi_list_recycler);
    }

    /** The included title bar: its root and toolbar. */
    public static final class TitleBar {
        public final View titleBarRoot;
        public final Toolbar toolbar;

        public TitleBar(View titleBarRoot, Toolbar toolbar) {
            this.titleBarRoot = titleBarRoot;
            this.toolbar = toolbar;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is known, so every value is reported as not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing to bind, executePendingBindings never finds work to do.
        return false;
    }
}
