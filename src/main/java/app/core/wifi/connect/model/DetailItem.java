package app.core.wifi.connect.model;

import app.wifi.ui.connect.viewmodel.WifiListItemViewModel;

/**
 * One row of a network's details: a name and its value.
 */
public class DetailItem extends WifiListItemViewModel {
    public final String value;

    public DetailItem(String title, String value) {
        super(title);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
