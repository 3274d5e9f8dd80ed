package app.main.feature.guide;

import cn.bweandroidhvc.ldctspower.R;

/**
 * The guide images that the guides show.
 */
public final class GuideDrawables {
    public static final int quavilor_img_guide_click_1 = R.drawable.quavilor_img_guide_click_1;
    public static final int quavilor_img_guide_click_2 = R.drawable.quavilor_img_guide_click_2;
}
