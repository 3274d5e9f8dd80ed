/*
 * Binds the junk-clean screen: an included header binding, a Lottie animation, size and unit text
 * views and a task frame. mapBindings fills six slots, with slot 1 holding the included header as
 * its own binding. That header is the one observed field, so its changes reach onFieldChange.
 * Invalidation, pending checks, lifecycle owner and execution are each passed down to it, so both
 * bindings stay in step.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.ToolbarLayoutBinding;
import app.res.Flags;
import app.ui.main.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class JunkCleanBinding extends WifiLayoutIds {
   public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags = -1L;

   static {
      // Layout 0 (the root) includes the header layout into slot 1, so mapBindings returns a
      // ToolbarLayoutBinding there instead of a plain view.
      sIncludes.setIncludes(0, new String[]{"open_include_header"}, new int[]{1}, new int[]{R.layout.open_include_header});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.junk_lottie, 2);
      sViewsWithIds.put(R.id.junk_size_tv, 3);
      sViewsWithIds.put(R.id.junk_unit_tv, 4);
      sViewsWithIds.put(R.id.task_layout, 5);
   }

   public JunkCleanBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public JunkCleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 reserves field 0 for the included header.
      super(bindingComponent, root, 1, (ToolbarLayoutBinding)bindings[1], (LottieAnimationView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (FrameLayout)bindings[5]);
      // This must run before invalidateAll so the header is linked as a child before the first
      // rebind request.
      this.setContainedBinding(this.toolbarInclude);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only field 0 (the header) is watched; any other id is reported as unhandled.
      switch(localFieldId) {
      case 0:
         return this.onChangeLayoutInfo((ToolbarLayoutBinding)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Own flags are checked under the lock, while the header's state is read after it is
         // released.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.toolbarInclude.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Sets bit 2 and drops bit 1, so after this the flags are 2; a later header change ORs in
         // 1 and makes them 3.
         this.mDirtyFlags = 2L;
      }

      // Without this the header could keep stale bindings while this binding re-runs.
      this.toolbarInclude.invalidateAll();
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      // Clearing the flags to 0 comes first, then the header's own pending bindings run.
      ViewDataBinding.executeBindingsOn(this.toolbarInclude);
   }

   // Marks the included header as dirty when it reports a change.
   public final boolean onChangeLayoutInfo(ToolbarLayoutBinding ViewModel, int localFieldId) {
      // Only a field id equal to Flags.FLAG_NONE marks bit 1. Any other id returns false and
      // leaves the flags untouched.
      if (localFieldId == Flags.FLAG_NONE) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }
}
