package app.wifi.ui.connect.dialog.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.wifi.core.data.model.WifiInfo;

/**
 * The password dialog's state: the network being asked for.
 */
public class AdViewModel extends ViewModel {
    public final ObservableField<WifiInfo> wifiInfo = new ObservableField<>();

    public final ObservableField<WifiInfo> getWifiInfo() {
        return wifiInfo;
    }
}
