/*
 * Abstract binding for the open_item_about_opt2 list item, holding its icon, title and description
 * views and the AboutInfo they show. The static inflate methods inflate that layout through the
 * data binding runtime and cast the result to this type. Subclasses implement setAboutInfo to push
 * the info into the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.ui.about.AboutFragment;

import app.ui.open.WifiLayoutIds;
import androidx.databinding.DataBindingUtil;

public abstract class AboutOptItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView title;

    public final TextView desc;

    @Nullable
    public AboutFragment.AboutInfo aboutInfo;

    /**
     * Views are stored by parameter, not by argument order, so title and desc come from the last
     * two arguments in reverse order.
     */
    public AboutOptItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, Barrier labels, TextView desc, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }

    @Nullable
    public AboutFragment.AboutInfo getAboutInfo() {
        return aboutInfo;
    }

    @Deprecated
    public static AboutOptItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the layout's binding class extends this type.
        return (AboutOptItemBinding) ViewDataBinding.inflateInternal(inflater, WifiLayoutIds.open_item_about_opt2, root, attachToRoot, component);
    }

    /**
     * Uses the default component from DataBindingUtil, so callers don't have to pass one.
     */
    public static AboutOptItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAboutInfo(@Nullable AboutFragment.AboutInfo aboutInfo);
}
