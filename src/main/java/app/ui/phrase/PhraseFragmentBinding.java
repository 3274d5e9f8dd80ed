/*
 * Concrete binding for the phrase screen, with no binding variables or observed fields. The static
 * map gives each of fourteen view ids a slot from 1 to 14 in a fifteen-slot array, and slot 0
 * holds the root. The second constructor casts each slot to its view type and passes it to
 * BasePhraseBinding. The rebind cycle comes down to one dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.ui.phrase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.pipe.view.AutoInsetView;

import app.game.play.ui.R;

public class PhraseFragmentBinding extends BasePhraseBinding {
  /**
   * Null means that no included layouts are mapped into the bindings array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps each view id to its index in the array that mapBindings fills; the casts in the
   * constructor rely on these indices.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts with all bits set, so the binding counts as dirty even before invalidateAll runs in the
   * constructor.
   */
  public long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(R.id.phrase_status_bar, 1);
    sViewsWithIds.put(R.id.phrase_header, 2);
    sViewsWithIds.put(R.id.phrase_scroll_layout, 3);
    sViewsWithIds.put(R.id.phrase_content_layout, 4);
    sViewsWithIds.put(R.id.phrase_detail_layout, 5);
    sViewsWithIds.put(R.id.phrase_day_reward_iv, 6);
    sViewsWithIds.put(R.id.phrase_day_reward_remaining_count_tv, 7);
    sViewsWithIds.put(R.id.phrase_total_right_count_tv, 8);
    sViewsWithIds.put(R.id.phrase_recycler, 9);
    sViewsWithIds.put(R.id.phrase_answer_recycler, 10);
    sViewsWithIds.put(R.id.phrase_day_remaining_count_tv, 11);
    sViewsWithIds.put(R.id.phrase_ad_layout, 12);
    sViewsWithIds.put(R.id.phrase_rule_title_tv, 13);
    sViewsWithIds.put(R.id.phrase_rule_detail_tv, 14);
  }
  
  public PhraseFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // Fifteen slots are needed: index 0 for the root plus the fourteen ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  
  public PhraseFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root, cast to RelativeLayout. Every index used here must match the number
    // given to the same id in the static block, or a cast would fail or the wrong view would be
    // bound.
    super(bindingComponent, root, 0, (FrameLayout)bindings[12], (RecyclerView)bindings[10], (ConstraintLayout)bindings[4], (TextView)bindings[11], (ImageView)bindings[6], (TextView)bindings[7], (ConstraintLayout)bindings[5], (FrameLayout)bindings[2], (RecyclerView)bindings[9], (RelativeLayout)bindings[0], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[13], (NestedScrollView)bindings[3], (AutoInsetView)bindings[1], (TextView)bindings[8]);
    // The root's tag is cleared before setRootTag attaches this binding to the root view.
    this.phraseRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Uses the same lock as invalidateAll and executeBindings, so the flag is read consistently.
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    // requestRebind schedules executeBindings, which only clears the flag here.
    requestRebind();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so executing bindings only marks the binding clean.
      this.mDirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }
  
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId and ignores the value.
    return true;
  }
}
