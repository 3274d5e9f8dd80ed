package app.modules.scenes;

import cn.bweandroidhvc.ldctspower.R;

/** The scenes module's layouts that its pages name. */
public final class Layouts {
    public static final int scenes_fragment_signal_boost = R.layout.scenes_fragment_signal_boost;
}
