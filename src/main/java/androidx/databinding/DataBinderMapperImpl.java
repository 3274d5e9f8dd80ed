package androidx.databinding;

import android.view.View;

import app.ui.binding.ToolbarBinding;
import app.ui.open.WifiLayoutIds;
import app.wifi.databinding.WifiHomeBindingImpl;

/**
 * What the data-binding compiler generates for the app: DataBindingUtil's table from a layout to
 * its hand-written binding class. Layouts not listed here get no binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == WifiLayoutIds.wifi_fragment_home) {
            return new WifiHomeBindingImpl(component, view);
        }
        if (layoutId == WifiLayoutIds.open_include_header) {
            return new ToolbarBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/wifi_fragment_home_0".equals(tag)) {
            return WifiLayoutIds.wifi_fragment_home;
        }
        if ("layout/open_include_header_0".equals(tag)) {
            return WifiLayoutIds.open_include_header;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
