package app.ads.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.NoVariableBinding;

import cn.bweandroidhvc.ldctspower.R;

/** Binding of ad_render_banner_native.xml, the banner native ad: media frame, title, description, logo and click area. */
public class AdRenderBannerNativeBinding extends NoVariableBinding {
    public final FrameLayout containerLayout;
    public final TextView adTitleTv;
    public final TextView adDescTv;
    public final ImageView adLogoIv;
    public final View adClickArea;

    public AdRenderBannerNativeBinding(View root) {
        super(root);
        containerLayout = root.findViewById(R.id.container_layout);
        adTitleTv = root.findViewById(R.id.ad_title_tv);
        adDescTv = root.findViewById(R.id.ad_desc_tv);
        adLogoIv = root.findViewById(R.id.ad_logo_iv);
        adClickArea = root.findViewById(R.id.ad_click_area);
    }

    /** With attachToParent the root is added to parent, as the renderers want. */
    public static AdRenderBannerNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ad_render_banner_native, parent, false);
        if (attachToParent) parent.addView(view);
        return new AdRenderBannerNativeBinding(view);
    }
}
