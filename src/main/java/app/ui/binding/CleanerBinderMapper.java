/*
 * Maps layout ids to binding objects for the data binding library. getDataBinder picks the binding
 * class by testing the layout id against each known layout in turn. getLayoutId turns a root view
 * tag back into a layout id through the LAYOUTS and NAMES arrays. The two lookups are kept apart,
 * so adding a layout means changing the if-chain and both arrays.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.FileMenuCardBinding;
import app.ui.binding2.JunkCleanBinding;
import app.ui.binding2.LandingGuideCardBinding;
import cn.bweandroidhvc.ldctspower.R;

/**
 * The cleaner's layouts and their bindings: the clean tab, its menu rows, the junk clean page and the
 * after-clean page.
 */
public final class CleanerBinderMapper extends DataBinderMapper {
    /**
     * LAYOUTS and NAMES are parallel: index i of each must name the same layout, or getLayoutId
     * returns the wrong id for that tag.
     */
    private static final int[] LAYOUTS = {R.layout.open_fragment_clean, R.layout.scenes_item_file_menu,
            R.layout.junk_fragment_clean, R.layout.open_fragment_clean_after, R.layout.scenes_item_landing_guide_card,
            R.layout.scenes_fragment_signal_boost, R.layout.open_layout_clean_after_content,
            R.layout.open_fragment_about, R.layout.open__layout_scenes_summary};
    private static final String[] NAMES = {"open_fragment_clean", "scenes_item_file_menu",
            "junk_fragment_clean", "open_fragment_clean_after", "scenes_item_landing_guide_card",
            "scenes_fragment_signal_boost", "open_layout_clean_after_content",
            "open_fragment_about", "open__layout_scenes_summary"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.open_fragment_clean) {
            return new CleanFragmentBindingImpl(component, view);
        }
        if (layoutId == R.layout.scenes_item_file_menu) {
            return new FileMenuCardBinding(component, view);
        }
        if (layoutId == R.layout.junk_fragment_clean) {
            return new JunkCleanBinding(component, view);
        }
        if (layoutId == R.layout.open_fragment_clean_after) {
            return new CleanAfterBindingImpl(component, view);
        }
        if (layoutId == R.layout.scenes_item_landing_guide_card) {
            return new LandingGuideCardBinding(component, view);
        }
        if (layoutId == R.layout.scenes_fragment_signal_boost) {
            return new SignalBoostBinding(component, view);
        }
        if (layoutId == R.layout.open_layout_clean_after_content) {
            return new CleanAfterContentBinding(component, view);
        }
        if (layoutId == R.layout.open_fragment_about) {
            return new AboutFragmentBinding(component, view);
        }
        if (layoutId == R.layout.open__layout_scenes_summary) {
            return new AboutContentBinding(component, view);
        }
        // Any layout not tested above gets null rather than an exception.
        return null;
    }

    /**
     * This mapper answers null for every request that binds several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < NAMES.length; i++) {
            // Tags take the form layout/<name>_0; for example the tag layout/open_fragment_about_0
            // matches NAMES[7] and returns LAYOUTS[7], which is R.layout.open_fragment_about.
            if (("layout/" + NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        // A null tag, or one with another suffix such as _1, matches nothing and yields 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding variable ids are named here, so every id converts to null.
        return null;
    }
}
