package app.ads.core.BaseVmFragment.template.model;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A filled native ad as a template draws it: its media view, texts and images, the listener for a
 * tap on the click area, and the callback that is handed the views the ad network makes clickable.
 */
public final class NativeAdData {
    private final View adView;
    private final String title;
    private final String description;
    private final String icon;
    private final Bitmap logo;
    private final View.OnClickListener clickListener;
    private final Function1<List<? extends View>, Unit> clickableViewsCallback;

    public NativeAdData(View adView, String title, String description, String icon, Bitmap logo,
                        View.OnClickListener clickListener, Function1<List<? extends View>, Unit> clickableViewsCallback) {
        this.adView = adView;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.logo = logo;
        this.clickListener = clickListener;
        this.clickableViewsCallback = clickableViewsCallback;
    }

    public View getAdView() {
        return adView;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public Function1<List<? extends View>, Unit> getClickableViewsCallback() {
        return clickableViewsCallback;
    }
}
