/*
 * Maps the Wi-Fi list module's layout ids and layout tags to their data binding classes.
 * getDataBinder checks the layout id against eight layouts and builds the matching binding for a
 * single root view. getLayoutId turns a root tag of the form layout/name_0 into the same eight
 * layout ids. Unknown layouts give null or 0.
 */
package app.modules.wifi.core;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.modules.wifi.core.databinding.WifiFragmentWifiListBinding;
import app.wifi.ui.databinding.InputPasswordDialogBindingImpl;
import app.wifi.ui.databinding.WifiInfoItemBindingImpl;

/**
 * The Wi-Fi list module's layouts and their bindings: the page, its rows, the password and
 * connecting dialogs, the bottom confirm dialog, and the step and detail rows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch pairs one layout with its binding. This list and the one in getLayoutId must
        // name the same layouts, or a tagged root would resolve to a layout id with no binding.
        if (layoutId == R.layout.wifi_fragment_wifi_list) {
            return new WifiFragmentWifiListBinding(component, view);
        }
        if (layoutId == R.layout.wifi_item_wifi_info) {
            return new WifiInfoItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.wifi_dialog_input_password) {
            return new InputPasswordDialogBindingImpl(component, view);
        }
        if (layoutId == R.layout.wifi_dialog_common) {
            return new app.wifi.ui.databinding.WifiDialogTitleBindingImpl(component, view);
        }
        if (layoutId == R.layout.wifi_include_btn) {
            return new app.wifi.ui.databinding.WifiIncludeBtnBinding(component, view);
        }
        if (layoutId == R.layout.wifi_dialog_connecting) {
            return new app.wifi.ui.databinding.ConnectingDialogBindingImpl(component, view);
        }
        if (layoutId == R.layout.wifi_item_connecting) {
            return new app.wifi.ui.databinding.WifiListItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.wifi_item_detail) {
            return new app.core.wifi.connect.databinding.WifiDetailItemBinding(component, view);
        }
        return null;
    }

    /**
     * This is the form used for roots of several views; this mapper answers null for all of them.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A layout root's tag is "layout/", then the layout name, then "_0", so each string must
        // match its layout file's name.
        if ("layout/wifi_fragment_wifi_list_0".equals(tag)) {
            return R.layout.wifi_fragment_wifi_list;
        }
        if ("layout/wifi_item_wifi_info_0".equals(tag)) {
            return R.layout.wifi_item_wifi_info;
        }
        if ("layout/wifi_dialog_input_password_0".equals(tag)) {
            return R.layout.wifi_dialog_input_password;
        }
        if ("layout/wifi_dialog_common_0".equals(tag)) {
            return R.layout.wifi_dialog_common;
        }
        if ("layout/wifi_include_btn_0".equals(tag)) {
            return R.layout.wifi_include_btn;
        }
        if ("layout/wifi_dialog_connecting_0".equals(tag)) {
            return R.layout.wifi_dialog_connecting;
        }
        if ("layout/wifi_item_connecting_0".equals(tag)) {
            return R.layout.wifi_item_connecting;
        }
        if ("layout/wifi_item_detail_0".equals(tag)) {
            return R.layout.wifi_item_detail;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding variable ids are mapped, so every id gives null.
        return null;
    }
}
