package app.ads.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.NoVariableBinding;

import cn.bweandroidhvc.ldctspower.R;

/** Binding of ad_render_tip_white_native.xml, the small "tip" native ad: icon, title, logo and click area. */
public class AdRenderTipWhiteNativeBinding extends NoVariableBinding {
    public final ImageView adIconIv;
    public final TextView adTitleTv;
    public final ImageView adLogoIv;
    public final View adClickArea;

    public AdRenderTipWhiteNativeBinding(View root) {
        super(root);
        adIconIv = root.findViewById(R.id.ad_icon_iv);
        adTitleTv = root.findViewById(R.id.ad_title_tv);
        adLogoIv = root.findViewById(R.id.ad_logo_iv);
        adClickArea = root.findViewById(R.id.ad_click_area);
    }

    /** With attachToParent the root is added to parent, as the renderers want. */
    public static AdRenderTipWhiteNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ad_render_tip_white_native, parent, false);
        if (attachToParent) parent.addView(view);
        return new AdRenderTipWhiteNativeBinding(view);
    }
}
