// Stand-in for Pangle's self-rendered ad (com.bytedance.sdk.openadsdk.TTNativeAd, not served): texts naming its
// slot and one solid picture (PlaceholderAds.picture); the app draws it. Registered views report shown once
// on screen and clicked on a tap; its dislike dialog closes it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Texts are fixed and the picture's URL is a local file path, unlike Pangle's network-given ad
 * content.
 */
public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    protected final Context context;
    protected final String slot;
    private final TTImage picture;

    TTNativeAd(Context context, String slot) {
        this.context = context;
        this.slot = slot;
        this.picture = new TTImage(PlaceholderAds.picture(context, slot), 690, 388);
    }

    public String getTitle() {
        return "Ad: " + slot;
    }

    public String getDescription() {
        return "native";
    }

    public String getButtonText() {
        return "Open";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public TTImage getIcon() {
        return picture;
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(picture);
    }

    /**
     * creativeViews are ignored, so onAdCreativeClick never fires, unlike in Pangle.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View view : clickViews) view.setOnClickListener(v -> listener.onAdClicked(v, this));
        PlaceholderAds.whenShown(container, () -> listener.onAdShow(this));
    }

    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        registerViewForInteraction(container, Collections.singletonList(clickView), Collections.emptyList(), listener);
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike();
    }
}
