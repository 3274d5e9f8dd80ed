package com.app.model.item;

import app.ads.core.BaseVmFragment.template.renderer.NativeAdRenderer;

/**
 * A full-width title row; adSlot and renderer name the native ad that the row carries.
 */
public final class TitleItem {
    public final String title;
    public final String adSlot;
    public final NativeAdRenderer renderer;

    public TitleItem(String title, String adSlot, NativeAdRenderer renderer) {
        this.title = title;
        this.adSlot = adSlot;
        this.renderer = renderer;
    }

    public String getTitle() {
        return title;
    }
}
