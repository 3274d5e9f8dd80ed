package com.app.model.item;

/**
 * A full-width title row; adSlot and renderer name the native ad that the row may carry (the ad
 * layer fills it).
 */
public final class TitleItem {
    public final String title;
    public final String adSlot;
    public final Object renderer;

    public TitleItem(String title, String adSlot, Object renderer) {
        this.title = title;
        this.adSlot = adSlot;
        this.renderer = renderer;
    }

    public String getTitle() {
        return title;
    }
}
