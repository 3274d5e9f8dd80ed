package com.app.model.item;

/**
 * One entry of the recommended-functions grid: icon, title and the route a tap opens.
 */
public final class BizItem {
    public final int icon;
    public final String title;
    public final String route;

    public BizItem(int icon, String title, String route) {
        this.icon = icon;
        this.title = title;
        this.route = route;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getRoute() {
        return route;
    }
}
