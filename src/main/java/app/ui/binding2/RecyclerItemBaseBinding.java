/*
 * Carries only the list view, which a concrete subclass passes in once; the field is final, so the
 * RecyclerView cannot be swapped after construction.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a layout that is a single RecyclerView.
 */
public abstract class RecyclerItemBaseBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;

   public RecyclerItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
   }
}
