package app.ads.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.binding.NoVariableBinding;

import cn.bweandroidhvc.ldctspower.R;

/** Binding of ad_render_single_media_native.xml, the media-only native ad: media frame and logo. */
public class AdRenderSingleMediaNativeBinding extends NoVariableBinding {
    public final FrameLayout containerLayout;
    public final ImageView logoIv;

    public AdRenderSingleMediaNativeBinding(View root) {
        super(root);
        containerLayout = root.findViewById(R.id.container_layout);
        logoIv = root.findViewById(R.id.logo_iv);
    }

    /** With attachToParent the root is added to parent, as the renderers want. */
    public static AdRenderSingleMediaNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ad_render_single_media_native, parent, false);
        if (attachToParent) parent.addView(view);
        return new AdRenderSingleMediaNativeBinding(view);
    }
}
