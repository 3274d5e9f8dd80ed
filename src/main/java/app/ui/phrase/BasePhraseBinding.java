/*
 * Base data binding for the phrase screen that exposes typed references to its views as public
 * final fields, each assigned once by the constructor. The constructor takes fifteen views in
 * alphabetical order by name and keeps ten of them as fields. A subclass has to pass the views in
 * exactly this parameter order, because each argument is matched to its parameter by position and
 * not by name.
 */
package app.ui.phrase;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.pipe.view.AutoInsetView;

public abstract class BasePhraseBinding extends ViewDataBinding {
  /**
   * Fields are final and public, so callers read the views directly and none of them can be
   * replaced after construction.
   */
  public final FrameLayout phraseAdLayout;
  
  public final RecyclerView phraseAnswerRecycler;
  
  public final ConstraintLayout phraseContentLayout;
  
  public final TextView phraseDayRemainingCountTv;
  
  public final ImageView phraseDayRewardIv;
  
  public final TextView phraseDayRewardRemainingCountTv;
  
  public final FrameLayout phraseHeader;
  
  public final RecyclerView phraseRecycler;
  
  public final RelativeLayout phraseRootLayout;
  
  public final TextView phraseTotalRightCountTv;
  
  /**
   * Parameters arrive in alphabetical name order, and a subclass passing them positionally must
   * keep that order. localFieldCount goes unchanged to ViewDataBinding.
   */
  public BasePhraseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout phraseAdLayout, RecyclerView phraseAnswerRecycler, ConstraintLayout phraseContentLayout, TextView phraseDayRemainingCountTv, ImageView phraseDayRewardIv, TextView phraseDayRewardRemainingCountTv, ConstraintLayout phraseDetailLayout, FrameLayout phraseHeader, RecyclerView phraseRecycler, RelativeLayout phraseRootLayout, AppCompatTextView phraseRuleDetailTv, AppCompatTextView phraseRuleTitleTv, NestedScrollView phraseScrollLayout, AutoInsetView phraseStatusBar, TextView phraseTotalRightCountTv) {
    // The superclass constructor has to run before any field assignment, as Java requires.
    super(bindingComponent, root, localFieldCount);
    this.phraseAdLayout = phraseAdLayout;
    this.phraseAnswerRecycler = phraseAnswerRecycler;
    this.phraseContentLayout = phraseContentLayout;
    this.phraseDayRemainingCountTv = phraseDayRemainingCountTv;
    this.phraseDayRewardIv = phraseDayRewardIv;
    this.phraseDayRewardRemainingCountTv = phraseDayRewardRemainingCountTv;
    this.phraseHeader = phraseHeader;
    this.phraseRecycler = phraseRecycler;
    this.phraseRootLayout = phraseRootLayout;
    this.phraseTotalRightCountTv = phraseTotalRightCountTv;
  }
}
