/*
 * Binds a layout whose root view is itself a RecyclerView, so there are no child ids to map.
 * mapBindings fills a single slot with that root. The binding has no variables, and each binding
 * pass only clears its one dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class RecyclerItemBinding extends RecyclerItemBaseBinding {
   public static final IncludedLayouts sIncludes = null;
   /**
    * Null because the RecyclerView root is the only view, and it always takes slot 0 without an id
    * entry.
    */
   public static final SparseIntArray sViewsWithIds = null;
   public long mDirtyFlags = -1L;

   public RecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
      // One slot is enough: index 0 holds the root.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   public RecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The root RecyclerView goes to the base class, where it becomes the recyclerView field used
      // on the next line.
      super(bindingComponent, root, 0, (RecyclerView)bindings[0]);
      this.recyclerView.setTag((Object)null);
      // Storing this binding in the root's tag lets DataBindingUtil.getBinding find it from the
      // view.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 1 stays set until executeBindings clears it, so hasPendingBindings reports true in
         // between.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
