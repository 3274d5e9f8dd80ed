package app.core.wifi.connect.model;

import app.wifi.ui.connect.viewmodel.WifiListItemViewModel;

/**
 * One step of the connecting dialog.
 */
public class ConnectingItem extends WifiListItemViewModel {
    public ConnectingItem(String title) {
        super(title);
    }
}
