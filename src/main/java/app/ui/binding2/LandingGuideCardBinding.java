/*
 * Binds one landing guide card in a single constructor. NoVariableBinding supplies the no-op
 * rebind methods. mapBindings fills a four-slot array whose slots 1 to 3 become the name text, the
 * warning list and the button.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;
import app.ui.binding.NoVariableBinding;

/**
 * Variable-free binding of one landing guide card (scenes_item_landing_guide_card): the scene's name, its
 * warnings and its button.
 */
public class LandingGuideCardBinding extends NoVariableBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_name_tv, 1);
        sViewsWithIds.put(R.id.item_warning_recycler, 2);
        sViewsWithIds.put(R.id.item_btn, 3);
    }

    public final TextView itemNameTv;
    public final RecyclerView itemWarningRecycler;
    public final Button itemBtn;

    public LandingGuideCardBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        // Runs after super(root), so the views are looked up once per constructed card; slot 0 is
        // the root view, and its tag is cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.itemNameTv = (TextView) bindings[1];
        this.itemWarningRecycler = (RecyclerView) bindings[2];
        this.itemBtn = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
