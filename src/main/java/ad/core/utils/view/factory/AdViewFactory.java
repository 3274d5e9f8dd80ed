package ad.core.utils.view.factory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.bweandroidhvc.ldctspower.R;

/** Builds the view that a splash shows while its ad is loading: the splash background. */
public final class AdViewFactory {
    private static final AdViewFactory INSTANCE = new AdViewFactory();

    public static AdViewFactory getInstance() {
        return INSTANCE;
    }

    public View createView(Context context, boolean clickable) {
        View view = new View(context);
        view.setBackgroundResource(R.drawable.vigame_splash_bg);
        view.setClickable(clickable);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
