package com.app.feature.main.model;

/**
 * A row of the mine menu: its type (0 wheel, 1 scratch card, 2 lottery, 3 idiom, 4 settings, 5 about),
 * its title, whether a reward video comes first (adType 1) and its badge text.
 */
public class MineMenuItem {
    private final int type;
    private final String title;
    private int adType;
    private String badge = "";

    public MineMenuItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public String toString() {
        return "MineMenuItem(type=" + type + ", adType=" + adType + ", badge=" + badge + ")";
    }
}
