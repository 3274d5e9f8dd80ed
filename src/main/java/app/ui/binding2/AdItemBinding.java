/*
 * Binds the ad item layout: a root ConstraintLayout, a text view and an ad container frame, with
 * no variables to apply. The first constructor has mapBindings locate the views by id into a
 * three-slot array, and the second hands them to the base class. The binding then starts a rebind
 * that clears its dirty flag without touching any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.main.R;
import androidx.databinding.DataBindingComponent;

public class AdItemBinding extends AdItemBaseBinding {
   public static final IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags = -1L;

   static {
      // Each id maps to its array slot; slot 0 is reserved for the root, so the array needs 3
      // slots.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.item_tv, 1);
      sViewsWithIds.put(R.id.item_ad_layout, 2);
   }

   public AdItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   public AdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base takes the frame first and the text second, so slot 2 goes before slot 1.
      super(bindingComponent, root, 0, (FrameLayout)bindings[2], (TextView)bindings[1]);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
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
         // Bit 1 is the only dirty bit here. The field starts at -1 (all bits set), so
         // hasPendingBindings reports true even before this runs.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // No variables or observables exist, so clearing the flag is the whole binding pass.
         this.mDirtyFlags = 0L;
      }
   }
}
