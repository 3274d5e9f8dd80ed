package com.app.model.item;

/**
 * One card of the Wi-Fi home grid: its icon, its label and the route a tap opens.
 */
public final class WifiCardViewModel {
    public final int icon;
    public final String label;
    public final String route;

    public WifiCardViewModel(int icon, String label, String route) {
        this.icon = icon;
        this.label = label;
        this.route = route;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getRoute() {
        return route;
    }
}
