/*
 * Collects the three views of the dialog button row. The two-argument constructor has
 * ViewDataBinding.mapBindings gather the views whose ids appear in sViewsWithIds into a four-slot
 * array. The three-argument constructor reads slots 1 to 3 from that array and observes no fields.
 */
package app.wifi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wifi.databinding.StaticBinding;

import cn.bweandroidhvc.ldctspower.R;

/**
 * Binds the dialog button row (wifi_include_btn): negative, divider, positive.
 */
public class WifiIncludeBtnBinding extends StaticBinding {
    /**
     * Maps each view id to its slot in the bindings array. The array passed to mapBindings must be
     * one longer than the highest slot (3), hence 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.negative_btn, 1);
        sViewsWithIds.put(R.id.divider_btn, 2);
        sViewsWithIds.put(R.id.positive_btn, 3);
    }
    public final Button negativeBtn;
    public final View dividerBtn;
    public final Button positiveBtn;

    public WifiIncludeBtnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * The casts follow the slots in sViewsWithIds. Changing a slot or a view's type in one place
     * without the other makes a cast fail when the row is bound.
     */
    public WifiIncludeBtnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.negativeBtn = (Button) bindings[1];
        this.dividerBtn = (View) bindings[2];
        this.positiveBtn = (Button) bindings[3];
        setRootTag(root);
    }
}
