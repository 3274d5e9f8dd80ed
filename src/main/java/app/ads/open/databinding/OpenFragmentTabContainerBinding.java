/*
 * Inflates the tab body and looks up its content frame and loading views by id once, so callers
 * reach them as fields.
 */
package app.ads.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding.NoVariableBinding;

import cn.bweandroidhvc.ldctspower.R;

/** Binding of a tab body (open_fragment_tab_container.xml): the content frame over a loading layout with its progress and message. */
public class OpenFragmentTabContainerBinding extends NoVariableBinding {
    public final FrameLayout contentLayout;
    public final View loadingLayout;
    public final View loadingPb;
    public final TextView loadingTv;

    public OpenFragmentTabContainerBinding(View root) {
        super(root);
        contentLayout = root.findViewById(R.id.content_layout);
        loadingLayout = root.findViewById(R.id.loading_layout);
        loadingPb = root.findViewById(R.id.loading_pb);
        loadingTv = root.findViewById(R.id.loading_tv);
    }

    public static OpenFragmentTabContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater. When it is true, inflate returns parent
        // rather than the layout root, and the ids are then looked up from parent.
        return new OpenFragmentTabContainerBinding(inflater.inflate(R.layout.open_fragment_tab_container, parent, attachToParent));
    }
}
