/*
 * Holds the About page's views as final fields that a concrete subclass passes up after finding
 * them, plus the aboutInfo variable that the subclass sets through setAboutInfo.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.openlib.ui.about.AboutFragment;

/** Base binding of the About page (open_fragment_about): the option list, the customer row and aboutInfo's title and desc. */
public abstract class AboutFragmentBaseBinding extends ViewDataBinding {
    public final ConstraintLayout customer;
    public final RecyclerView list;
    public final TextView titleView;
    public final TextView descView;
    /**
     * Not final, and it starts null until setAboutInfo or a direct assignment fills it.
     */
    public AboutFragment.AboutInfo aboutInfo;

    public AboutFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout customer,
            View divider1, RecyclerView list, TextView titleView, TextView descView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customer = customer;
        this.list = list;
        this.titleView = titleView;
        this.descView = descView;
    }

    /**
     * Left to the concrete binding to store and apply; this base never reads aboutInfo itself.
     */
    public abstract void setAboutInfo(AboutFragment.AboutInfo aboutInfo);
}
