/*
 * Binds a CleanAfterViewModel onto the clean-after fragment layout: the model's icon URL goes to
 * rightIcon through ImageBindingAdapter.loadImage and its title to the title TextView. setModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the object lock, and updates both views when bit 0x1 (model) or 0x2
 * (full refresh) is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.ui.view.binding.image.ImageBindingAdapter;
import app.ui.open.BR;
import app.ui.open.DrawableIds;
import app.ui.open.ViewIds;
import app.ui.open.page.clean.CleanAfterViewModel;

public class CleanAfterBindingImpl extends CleanAfterFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id rather than by binding tag, each keyed to its slot in the seven-entry
   * bindings array; slots 0 to 2 hold the tagged views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.clean_after_content_layout, 3);
    sViewsWithIds.put(ViewIds.clean_title_tv, 4);
    sViewsWithIds.put(ViewIds.clean_after_ad_layout, 5);
    sViewsWithIds.put(ViewIds.clean_after_close_iv, 6);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;
  public CleanAfterBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public CleanAfterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent keeps bindings[1] as rightIcon, bindings[4] as title and bindings[0] as layout;
    // slots 2 and 3 go to parameters it does not store.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.rightIcon.setTag(null);
    this.title.setTag(null);
    this.layout.setTag(null);
    setRootTag(root);
    // Queues the first pass, so loadImage and setText run once with null values even if setModel
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Accepts only BR.model; any other id returns false and leaves the binding unchanged.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.model == variableId) {
      setModel((CleanAfterViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(CleanAfterViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing inside the lock means a setModel that lands during this pass sets a
        // fresh bit and requests another pass instead of being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        CleanAfterViewModel model = mModel;
        long dirtyFlagslongVersConstantModel3 = dirtyFlags & 0x3L;
        java.lang.String titleText = null;
        java.lang.String iconUrl = null;
        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so the getters run; with
        // a null model both values stay null, and loadImage gets a null URL with the
        // open_icon_landing_turbo drawable while the title is set to null.
        if (dirtyFlagslongVersConstantModel3 != 0) {
            if (model != null) {
                iconUrl = model.getIconUrl();
                titleText = model.getTitle();
            }
        }
        if (dirtyFlagslongVersConstantModel3 != 0) {
            ImageBindingAdapter.loadImage(this.rightIcon, iconUrl, null,
                AppCompatResources.getDrawable(this.rightIcon.getContext(), DrawableIds.open_icon_landing_turbo));
            TextViewBindingAdapter.setText(this.title, titleText);
        }
  }
}
