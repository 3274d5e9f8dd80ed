package app.ads.core.BaseVmFragment.template.renderer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.core.BaseVmFragment.template.model.NativeAdData;

/** A template that lays a native ad out inside its host: it inflates into parent and returns the root. */
public interface NativeAdRenderer {
    View createView(Context context, ViewGroup parent, NativeAdData data);
}
