/*
 * Binds the landing header layout: a root ConstraintLayout holding a Lottie animation, a
 * description text view and a name text view, with no variables. mapBindings finds the three child
 * views by id and places them in a four-slot array, with the root in slot 0. The base class
 * receives them in its own order. Binding only clears the dirty flag; the views are set up
 * elsewhere.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.main.R;
import androidx.databinding.DataBindingComponent;

public class LandingHeaderBinding extends LandingHeaderBaseBinding {
   public static final IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds = new SparseIntArray();
      // Slot numbers follow this map: lottie 1, description 2, name 3.
      sViewsWithIds.put(R.id.landing_header_lottie, 1);
      sViewsWithIds.put(R.id.landing_header_desc_tv, 2);
      sViewsWithIds.put(R.id.landing_header_name_tv, 3);
   }

   public LandingHeaderBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   public LandingHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base wants description, lottie, name, so slots go in the order 2, 1, 3; swapping them
      // gives a class cast failure.
      super(bindingComponent, root, 0, (TextView)bindings[2], (LottieAnimationView)bindings[1], (TextView)bindings[3]);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Any variable id is accepted and ignored, since this layout declares none.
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
         // The field starts at -1, so pending bindings are reported from construction until the
         // first executeBindings.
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
