package app.modules.wifi.core;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.modules.wifi.core.databinding.WifiFragmentWifiListBinding;
import app.wifi.ui.databinding.InputPasswordDialogBindingImpl;
import app.wifi.ui.databinding.WifiInfoItemBindingImpl;

/**
 * The Wi-Fi list module's layouts and their bindings: the page, its rows and the password dialog.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.wifi_fragment_wifi_list) {
            return new WifiFragmentWifiListBinding(component, view);
        }
        if (layoutId == R.layout.wifi_item_wifi_info) {
            return new WifiInfoItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.wifi_dialog_input_password) {
            return new InputPasswordDialogBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/wifi_fragment_wifi_list_0".equals(tag)) {
            return R.layout.wifi_fragment_wifi_list;
        }
        if ("layout/wifi_item_wifi_info_0".equals(tag)) {
            return R.layout.wifi_item_wifi_info;
        }
        if ("layout/wifi_dialog_input_password_0".equals(tag)) {
            return R.layout.wifi_dialog_input_password;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
