/*
 * Inflates the popup scene page layout and keeps its container view, so callers add scene pages
 * into containerLayout and use the binding's root as the page.
 */
package app.ui.tabs.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.binding.NoVariableBinding;
import cn.bweandroidhvc.ldctspower.R;

/** Binding of the popup scene page (popup_scenes_fragment): the container its pages show in. */
public final class CardHandler extends NoVariableBinding {
    public final LinearLayout containerLayout;

    private CardHandler(LinearLayout root) {
        super(root);
        // Looked up once here; this is null if the layout has no view with that id.
        this.containerLayout = root.findViewById(R.id.popup_container_layout);
    }

    public static CardHandler inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs the layout's root to be a LinearLayout.
        return new CardHandler((LinearLayout) inflater.inflate(R.layout.popup_scenes_fragment, parent, attachToParent));
    }
}
