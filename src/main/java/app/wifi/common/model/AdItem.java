package app.wifi.common.model;

import app.wifi.ad.sdk.core.dialog.AdDialog;

/** A titled ad slot of a list: its title, the slot (adType), its tag, and the ad dialog that its row keeps. */
public final class AdItem {
    private final String title;
    private final String adType;
    private final String tag;
    private AdDialog dialog;

    public AdItem(String title, String adType, String tag) {
        this.title = title;
        this.adType = adType;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public String getAdType() {
        return adType;
    }

    public String getTag() {
        return tag;
    }

    public AdDialog getDialog() {
        return dialog;
    }

    public void setDialog(AdDialog dialog) {
        this.dialog = dialog;
    }
}
