/*
 * Base binding for a Wi-Fi list row. It holds the row's five views, handed in by a subclass
 * constructor, and the WifiInfo being shown. setVariable routes the wifiInfo variable to the
 * subclass's setViewModel, and inflate builds the row from the wifi_item_wifi_info layout through
 * DataBindingUtil.
 */
package app.wifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.wifi.core.data.model.WifiInfo;
import app.wifi.ui.connect.Layouts;

/**
 * Base type for a Wi-Fi list row binding: name, status, connected mark, signal icon and the "more" button.
 */
public abstract class WifiInfoItemBinding extends ViewDataBinding {
    public final ImageView connectedIcon;
    public final TextView statusText;
    public final ImageView wifiIcon;
    public final ImageView moreIcon;
    public final TextView ssidText;
    public WifiInfo mViewModel;

    public WifiInfoItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView connectedIcon,
                               TextView statusText, ImageView wifiIcon, ImageView moreIcon, TextView ssidText) {
        super(bindingComponent, root, localFieldCount);
        this.connectedIcon = connectedIcon;
        this.statusText = statusText;
        this.wifiIcon = wifiIcon;
        this.moreIcon = moreIcon;
        this.ssidText = ssidText;
    }

    /**
     * The one route by which setVariable passes a WifiInfo to the concrete binding.
     */
    public abstract void setViewModel(WifiInfo ViewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the wifiInfo variable id is taken; any other id returns false, telling the caller
        // the layout has no such variable. A value of another type makes the cast throw.
        if (variableId == app.wifi.ui.connect.BR.wifiInfo) {
            setViewModel((WifiInfo) variable);
            return true;
        }
        return false;
    }

    public static WifiInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, Layouts.wifi_item_wifi_info, root, attachToRoot);
    }
}
