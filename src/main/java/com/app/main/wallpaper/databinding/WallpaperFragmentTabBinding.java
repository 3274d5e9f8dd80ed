/*
 * Binding for a wallpaper tab page, built without generated code. inflate inflates the layout, and
 * the constructor finds the list by id. With no variables or observed fields, every data-binding
 * hook reports nothing set, changed or pending.
 */
package com.app.main.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bweandroidhvc.ldctspower.R;

/** Binding of a wallpaper tab page: the list. The layout has no variables. */
public class WallpaperFragmentTabBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public WallpaperFragmentTabBinding(View root) {
        // No binding component and zero local fields, since nothing is observed.
        super(null, root, 0);
        // findViewById returns null if the layout lacks recycler_view, and the field then stays
        // null.
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static WallpaperFragmentTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new WallpaperFragmentTabBinding(inflater.inflate(R.layout.wallpaper_fragment_tab, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
