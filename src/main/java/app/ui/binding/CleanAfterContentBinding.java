/*
 * Bit 0x8 marks a full refresh, and the masks 0x9, 0xa and 0xc each pair it with one field's bit
 * (0x1 itemIndex, 0x2 subtitleText, 0x4 titleText). So invalidateAll re-applies every view, while
 * a pass with only 0x4 set updates just titleView. Flags are copied and cleared under the object
 * lock before any view is touched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.ui.view.binding.image.ImageBindingAdapter;
import app.ui.open.DrawableIds;
import app.ui.open.ViewIds;

/**
 * Binds the clean-after content layout to the fields of OptionItemBinding, which holds itemIndex,
 * subtitleText and titleText.
 */
public class CleanAfterContentBinding extends OptionItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.clean_after_content_layout, 4);
    sViewsWithIds.put(ViewIds.ad_container, 5);
    sViewsWithIds.put(ViewIds.close, 6);
  }

  /**
   * All ones until the constructor's invalidateAll sets it to 0x8.
   */
  public long mDirtyFlags = -1L;
  public CleanAfterContentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public CleanAfterContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.container.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // The first pass runs with only 0x8, which matches all three masks and the placeholder check,
    // so every view is filled once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
   * Returns false for every id; the three values are read from inherited fields rather than passed
   * in as variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Zeroing under the lock means a bit set during this pass survives for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        int itemIndex = this.itemIndex;
        java.lang.CharSequence subtitleText = this.subtitleText;
        java.lang.CharSequence titleText = this.titleText;
        long dirtyFlagslongVersConstantItemIndex9 = dirtyFlags & 0x9L;
        long dirtyFlagslongVersConstantSubtitleText10 = dirtyFlags & 0xaL;
        long dirtyFlagslongVersConstantTitleText12 = dirtyFlags & 0xcL;
        if (dirtyFlagslongVersConstantTitleText12 != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if (dirtyFlagslongVersConstantItemIndex9 != 0) {
            // itemIndex is passed straight to setImageResource as a drawable resource id.
            this.iconView.setImageResource(itemIndex);
        }
        // 0x8 is only set by invalidateAll: load the placeholder icon once
        if ((dirtyFlags & 0x8L) != 0) {
            // On a full refresh this runs after setImageResource on the same iconView, with a null
            // URL and open_icon_landing_turbo as the placeholder drawable.
            ImageBindingAdapter.loadImage(this.iconView, null, null,
                AppCompatResources.getDrawable(this.iconView.getContext(), DrawableIds.open_icon_landing_turbo));
        }
        if (dirtyFlagslongVersConstantSubtitleText10 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
  }
}
