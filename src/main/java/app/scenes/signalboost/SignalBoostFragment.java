/*
 * Runs a three-step signal-boost screen. Each step starts an animation on the header Lottie view
 * through the activity-scoped StepViewModel and passes along the consumer that reports that step's
 * result. Step three also waits for the fragment-scoped SignalBoostViewModel to finish its check
 * before the step is closed. The second model also feeds a percentage into the title text. When
 * the steps end, a random boost figure is written to the shared scene info and the optional
 * callback is told the outcome.
 */
package app.scenes.signalboost;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import app.lib.ad.callback.AdResultConsumer;
import app.modules.scenes.Layouts;
import app.modules.scenes.ui.step.DefaultViewModelFactory;
import app.modules.scenes.ui.step.StepViewModel;

import app.base.fragment.BaseStepFragment;
import app.ui.binding2.LottieHeaderBinding;
import app.util3.SpanUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SignalBoostFragment extends
    BaseStepFragment<LottieHeaderBinding, StepViewModel> {

  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  /**
   * This is set only through Companion.newInstance. It stays null when the fragment is built any
   * other way, and onStepsEnd then skips the notification.
   */
  public AdResultConsumer<Boolean> boostCallback;
  public HashMap viewCache;
  /**
   * Holds the SignalBoostViewModel, which is created on first access through getViewModel4.
   */
  public final Lazy viewModel2$delegate;

  public SignalBoostFragment() {
    // Lazily creates the fragment-scoped signal boost view model
    final class ViewModelInitializer extends Lambda<SignalBoostViewModel>
        implements Function0<SignalBoostViewModel> {
      public ViewModelInitializer() {
        super(0);
      }

      @Override
      public final SignalBoostViewModel invoke() {
        return new ViewModelProvider(SignalBoostFragment.this, new ViewModelFactory())
            .get(SignalBoostViewModel.class);
      }
    }
    // The provider uses this fragment as its owner, so the model lives as long as the fragment,
    // and ViewModelFactory builds it on the first request.
    this.viewModel2$delegate = LazyKt.lazy(new ViewModelInitializer());
  }

  /**
   * Hands the header animation view and the consumer to the shared step model, which later gives
   * the consumer this step's result.
   */
  @Override
  public void runStepOne(AdResultConsumer<Boolean> consumer) {
    Intrinsics.checkNotNullParameter(consumer, "consumer");
    StepViewModel viewModel = getViewModel();
    LottieAnimationView lottieAnimationView = ((LottieHeaderBinding) super.getBinding()).animationView;
    Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "mBinding.signalBoostLottie");
    viewModel.startStepOne(lottieAnimationView, consumer);
  }

  /**
   * Shows a random boost of 10 to 20 percent as the result text, then notifies the callback.
   */
  @Override
  public void onStepsEnd(boolean z) {
    // A whole number from 10 to 20 inclusive is boxed as a Float and printed with no decimals in
    // the default locale, so a draw of 13 gives "13".
    String format = String
        .format(Locale.getDefault(), "%1.0f", Arrays.copyOf(new Object[]{Float.valueOf(
            RangesKt.random(new IntRange(10, 20), Random.Default))}, 1));
    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
    // For a draw of 13 the stored text is the fixed label, then "13", then the percent suffix. It
    // goes onto the scene info that is shared across the activity.
    getViewModel().getSceneInfo().setSpeedUpCompletedDetailState("信号增强" + format + "%以上");
    // The callback is copied to a local and checked first, so a fragment built without newInstance
    // still finishes without error.
    AdResultConsumer<Boolean> listener = this.boostCallback;
    if (listener != null) {
      listener.accept(z);
    }
  }

  @Override
  public void runStepTwo(AdResultConsumer<Boolean> consumer) {
    Intrinsics.checkNotNullParameter(consumer, "consumer");
    StepViewModel viewModel = getViewModel();
    LottieAnimationView lottieAnimationView = ((LottieHeaderBinding) super.getBinding()).animationView;
    Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "mBinding.signalBoostLottie");
    viewModel.startStepTwo(lottieAnimationView, consumer);
  }

  @Override
  public void runStepThree(AdResultConsumer<Boolean> consumer) {
    Intrinsics.checkNotNullParameter(consumer, "consumer");
    StepViewModel viewModel = getViewModel();
    LottieAnimationView lottieAnimationView = ((LottieHeaderBinding) super.getBinding()).animationView;
    Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "mBinding.signalBoostLottie");
    viewModel.startStepThree(lottieAnimationView, consumer);
    // Step three finishes only after the boost model's check reports back. The Boolean it reports
    // is only null-checked, and finishStepThree then receives the original consumer, so the step's
    // result still comes from the step model.
    getViewModel4().startCheck(new AdResultConsumer<Boolean>() {
      @Override
      public final void accept(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        StepViewModel stepViewModel = SignalBoostFragment.this.getViewModel();
        LottieAnimationView animationView =
            ((LottieHeaderBinding) SignalBoostFragment.this.getBinding()).animationView;
        Intrinsics.checkNotNullExpressionValue(animationView, "mBinding.signalBoostLottie");
        stepViewModel.finishStepThree(animationView, consumer);
      }
    });
  }

  /**
   * Returns the same lazily created instance on every call, so the observer set up in initView and
   * step three work with one model.
   */
  public final SignalBoostViewModel getViewModel4() {
    return (SignalBoostViewModel) this.viewModel2$delegate.getValue();
  }

  @Override
  public int getLayoutId() {
    return Layouts.scenes_fragment_signal_boost;
  }

  @Override
  public StepViewModel createViewModel() {
    // The activity owns this model, so other fragments of the same activity that ask for
    // StepViewModel get this instance and its scene info.
    ViewModel viewModel = new ViewModelProvider(requireActivity(),
        new DefaultViewModelFactory()).get(StepViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…del::class.java\n        )");
    return (StepViewModel) viewModel;
  }

  @Override
  public void initView() {
    super.initView();
    // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
    // destroyed.
    getViewModel4().getMPercentLiveData().observe(this, new Observer<Float>() {
      @Override
      public final void onChanged(Float f) {
        // The float is truncated, not rounded: 42.7 becomes "42" and is shown as "42%" with the
        // digits highlighted.
        String s = String.valueOf((int) f.floatValue());
        TextView textView = ((LottieHeaderBinding) SignalBoostFragment.this.getBinding()).titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.signalBoostPercentTv");
        textView.setText(SpanUtils.INSTANCE.highlightSize(s + '%', new String[]{s}, 67));
      }
    });
  }

  @Override
  public void initData() {
    LinearLayout linearLayout = ((LottieHeaderBinding) super.getBinding()).headerInclude.container;
    Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.headerLayout.headerLayout");
    linearLayout.setBackgroundResource(android.R.color.transparent);
    Toolbar toolbar = ((LottieHeaderBinding) super.getBinding()).headerInclude.headerToolbar;
    // The title comes from the shared scene info, so it shows whatever speed-up state was stored
    // there before this view was set up.
    toolbar.setTitle(getViewModel().getSceneInfo().getSpeedUpState());
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // getActivity can return null once the fragment is detached, so a late tap does nothing
        // instead of failing.
        ComponentActivity activity = SignalBoostFragment.this.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
      }
    });
  }

  public void clearCache() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCache();
  }

  public static final class Companion {

    public Companion() {
    }

    /**
     * Sets boostCallback right after construction. The given consumer must not be null, and it
     * later receives the outcome in onStepsEnd.
     */
    public final SignalBoostFragment newInstance(AdResultConsumer<Boolean> adResultConsumer) {
      Intrinsics.checkNotNullParameter(adResultConsumer, "consumer");
      SignalBoostFragment signalBoostFragment = new SignalBoostFragment();
      signalBoostFragment.boostCallback = adResultConsumer;
      return signalBoostFragment;
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
