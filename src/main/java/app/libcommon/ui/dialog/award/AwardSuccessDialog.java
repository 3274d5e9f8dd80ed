/*
 * Shows a reward-success dialog that displays the awarded gold and offers a multiplied amount in
 * exchange for watching a rewarded ad. The amount arrives as the "award_gold" argument set by
 * Companion.newInstance. onActivityCreated reads it, starts a countdown that later reveals the
 * close button, fills in the titles, plays a gold animation after the double button's first
 * layout, and loads a native ad. Tapping the double button disables it, reports a click and shows
 * a rewarded ad. That ad's status callbacks go through dispatchAdStatus to handleAdStatus, which
 * may refresh the shown amount, close the dialog or show an error tip. Countdown subscriptions are
 * held in disposable until onDestroyView disposes them.
 */
package app.libcommon.ui.dialog.award;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.DimensionsKt;

import cn.bweandroidhvc.ldctspower.R;
import app.main.core.ui.ad.AdController;
import ui.common.ZoomAnimKt;
import app.bank.interest.MoneyState;
import app.lib.common.core.databinding.LibcommonFragmentDialSucBinding;
import app.lib.common.core.helper.AwardTipHelper;
import app.lib.common.core.helper.AwardViewModel;
import app.lib.common.core.helper.ButtonTextHelper;
import app.animation.gold.CardHandler;
import app.animation.gold.CardType;
import app.lib.common.core.helper.TextStyleHelper;
import app.data.EventTracker;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.tools.base.ui.widget.screen.ScreenUtils;

public final class AwardSuccessDialog extends BaseVmFragment<LibcommonFragmentDialSucBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * Read from the "award_gold" argument in onActivityCreated; it is 0 when no arguments were
     * set.
     */
    public float awardGold;
    /**
     * Created on demand by startCountdown. onDestroyView disposes it and resets it to null, so a
     * later countdown builds a fresh container.
     */
    public CompositeDisposable disposable;
    /**
     * Built once, on the first getViewModel call, by DefaultStateFactory.
     */
    public final Lazy<AwardViewModel> viewModelLazy = LazyKt.lazy(DefaultStateFactory.INSTANCE);
    /**
     * Starts at 1 and is replaced in onActivityCreated by MoneyState's decimalPlaces(). That value
     * drives the badge text, the subtitle amount and the amount shown after a successful ad.
     */
    public int doubleMultiplier = 1;
    /**
     * clearViewCache empties this map only when it is non-null.
     */
    public HashMap viewCache;

    /**
     * Lets the rewarded-ad callback created in onActivityCreated reach handleAdStatus.
     */
    public static final void dispatchAdStatus(AwardSuccessDialog awardSuccessDialog, AdDialogAction adDialogAction) {
        awardSuccessDialog.handleAdStatus(adDialogAction);
    }

    /**
     * Lets the layout listener in onActivityCreated reach the lazily built view model.
     */
    public static final AwardViewModel viewModelOf(AwardSuccessDialog awardSuccessDialog) {
        return awardSuccessDialog.getViewModel();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores f under "award_gold" in the fragment arguments, which Android keeps across
         * fragment recreation; onActivityCreated reads it back from there.
         */
        public final AwardSuccessDialog newInstance(float f) {
            Bundle bundle = new Bundle();
            bundle.putFloat("award_gold", f);
            AwardSuccessDialog awardSuccessDialog = new AwardSuccessDialog();
            awardSuccessDialog.setArguments(bundle);
            return awardSuccessDialog;
        }
    }

    @Override
    public LibcommonFragmentDialSucBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LibcommonFragmentDialSucBinding binding = LibcommonFragmentDialSucBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "LibcommonFragmentDialSuc…flater, container, false)");
        return binding;
    }

    public final AwardViewModel getViewModel() {
        return (AwardViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Reports a show event for the given card action. The WhenMappings result picks the event, 1
     * or 2, and any other result reports nothing.
     */
    public final void handleAction(CardType goldAnimAction) {
        int i = WhenMappings.$EnumSwitchMapping$1[goldAnimAction.ordinal()];
        if (i == 1) {
            EventTracker.reportLotterySmallcoinShow();
        } else if (i == 2) {
            EventTracker.reportIdiomPoprightShow();
        }
    }

    /**
     * Routes a rewarded-ad status through WhenMappings. Result 1 refreshes the card action and may
     * report a double reward, 2 shows the multiplied amount, 3 closes the dialog and 4 shows an
     * error tip. Any other status is ignored.
     */
    public final void handleAdStatus(AdDialogAction adDialogAction) {
        int i = WhenMappings.$EnumSwitchMapping$2[adDialogAction.ordinal()];
        if (i == 1) {
            CardHandler cardHandler = CardHandler.INSTANCE;
            // refreshAction runs before getCurrentAction is read, so the report below uses the
            // refreshed action.
            cardHandler.refreshAction();
            int i2 = WhenMappings.$EnumSwitchMapping$3[cardHandler.getCurrentAction().ordinal()];
            if (i2 == 1) {
                EventTracker.reportLotteryDoubleReward();
            }
        } else if (i == 2) {
            // For example, an awardGold of 50 with a doubleMultiplier of 2 shows 100 in the gold
            // view.
            showGoldAmount(this.awardGold * this.doubleMultiplier);
        } else if (i == 3) {
            // Uses the same two-step close as the close button. dismissAllowingStateLoss also
            // works after the fragment's state has been saved.
            dialogDismiss(-2);
            dismissAllowingStateLoss();
        } else if (i == 4) {
            AwardTipHelper awardTipHelper = AwardTipHelper.INSTANCE;
            String string = getString(R.string.get_award_err);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.get_award_err)");
            // The tip is anchored to the double button, which the click handler has already
            // disabled; nothing in this class enables it again.
            AwardTipHelper.showTip$default(awardTipHelper, string, getBinding().dialSucDoubleBtn, false, 4, null);
        }
    }

    /**
     * Called with the base amount during setup and with the multiplied amount after a successful
     * ad.
     */
    public final void showGoldAmount(float f) {
        getBinding().dialSucGoldView.setGoldNum(f);
    }

    // Counts down j seconds on the countdown text, then shows the close button.
    public final void startCountdown(final long j) {
        // A count of zero does nothing, so the close button stays hidden. A negative count makes
        // take throw.
        if (j != 0) {
            if (this.disposable == null) {
                this.disposable = new CompositeDisposable();
            }
            CompositeDisposable compositeDisposable = this.disposable;
            if (compositeDisposable != null) {
                // interval emits 0, 1, 2 and so on, the first value immediately and then one per
                // second. take(j) stops after j values, and the values are delivered on the main
                // thread so the views can be updated.
                Observable<Long> observable = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(j).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkNotNullExpressionValue(observable, "Observable.interval(0, 1…dSchedulers.mainThread())");
                // Errors and completion are ignored and only ticks update the UI. The subscription
                // is added to disposable so that onDestroyView can stop it.
                compositeDisposable.add(SubscribersKt.subscribeBy(observable, error -> Unit.INSTANCE, () -> Unit.INSTANCE, new Function1<Long, Unit>() {

                    @Override // kotlin.jvm.functions.Function1
                    public Unit invoke(Long l) {
                        onTick(l);
                        return Unit.INSTANCE;
                    }

                    public final void onTick(Long l) {
                        TextView textView = AwardSuccessDialog.this.getBinding().dialSucCountDownTv;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.dialSucCountDownTv");
                        long total = j;
                        Intrinsics.checkNotNullExpressionValue(l, "");
                        // Shows how many ticks remain after this one. With j=4, ticks 0 through 3
                        // display 3, 2, 1 and 0.
                        textView.setText(String.valueOf(total - l.longValue() - 1));
                        // On the last tick, where l equals j-1, the text is cleared and the close
                        // button appears. With j=4 this happens about three seconds after the
                        // start, because the first tick is immediate.
                        if (l.longValue() == j - 1) {
                            TextView textView2 = AwardSuccessDialog.this.getBinding().dialSucCountDownTv;
                            Intrinsics.checkNotNullExpressionValue(textView2, "binding.dialSucCountDownTv");
                            textView2.setEnabled(true);
                            TextView textView3 = AwardSuccessDialog.this.getBinding().dialSucCountDownTv;
                            Intrinsics.checkNotNullExpressionValue(textView3, "binding.dialSucCountDownTv");
                            textView3.setText("");
                            View view = AwardSuccessDialog.this.getBinding().dialSucClose;
                            Intrinsics.checkNotNullExpressionValue(view, "binding.dialSucClose");
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }));
            }
        }
    }

    @Override // app.lib.common.core.dialog.BaseVmFragment
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Makes this fragment the lifecycle owner that lookups from the gold view find.
        ViewTreeLifecycleOwner.set(getBinding().dialSucGoldView, this);
        Bundle arguments = getArguments();
        this.awardGold = arguments != null ? arguments.getFloat("award_gold", 0.0f) : 0.0f;
        // The first tick is posted to the main thread and only runs after this method returns, so
        // the close button is still hidden below before any tick fires.
        startCountdown(4);
        handleAction(CardHandler.INSTANCE.getCurrentAction());
        View view = getBinding().dialSucClose;
        Intrinsics.checkNotNullExpressionValue(view, "binding.dialSucClose");
        view.setVisibility(View.GONE);
        getBinding().dialSucClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                AwardSuccessDialog.this.dialogDismiss(-2);
                AwardSuccessDialog.this.dismissAllowingStateLoss();
            }
        });
        // The same multiplier feeds the badge, the subtitle and handleAdStatus, so all three show
        // consistent numbers.
        this.doubleMultiplier = MoneyState.Companion.getInstance().decimalPlaces();
        TextView textView = getBinding().dialSucDoubleAnim;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.dialSucDoubleAnim");
        textView.setText("" + this.doubleMultiplier);
        // For example, an awardGold of 50 with a multiplier of 2 passes 100 to formatMoney.
        String formatMoney = MoneyState.Companion.getInstance().formatMoney(this.awardGold * ((float) this.doubleMultiplier));
        TextView textView2 = getBinding().dialSucSubTitle;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.dialSucSubTitle");
        // The same formatted string is passed both as the full text and as the part to style.
        textView2.setText(TextStyleHelper.INSTANCE.buildStyledText("" + formatMoney + "", formatMoney, 48, androidx.core.content.ContextCompat.getColor(requireContext(), R.color.award_gold), false));
        TextView textView3 = getBinding().dialSucTitle;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.dialSucTitle");
        // Concatenating a float yields its Java string form, so 50f shows as "50.0".
        textView3.setText("" + this.awardGold + "");
        showGoldAmount(this.awardGold);
        AppCompatButton appCompatButton = getBinding().dialSucDoubleBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.dialSucDoubleBtn");
        // Waits for the first layout so the button has a real width before the animation is
        // placed.
        appCompatButton.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override // android.view.View.OnLayoutChangeListener
            public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                Intrinsics.checkNotNullParameter(view, "view");
                // The listener removes itself at once, so later layouts do not replay the
                // animation.
                view.removeOnLayoutChangeListener(this);
                AppCompatButton appCompatButton = AwardSuccessDialog.this.getBinding().dialSucDoubleBtn;
                Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.dialSucDoubleBtn");
                // The offset is half the button's width minus 40dp. For example, a 300px button at
                // density 1 gives 150 - 40 = 110.
                int width = (appCompatButton.getWidth() / 2) - DimensionsKt.dip(AwardSuccessDialog.this.requireActivity(), 40);
                AwardViewModel viewModel = AwardSuccessDialog.viewModelOf(AwardSuccessDialog.this);
                ConstraintLayout constraintLayout = AwardSuccessDialog.this.getBinding().dialSucRoot;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.dialSucRoot");
                AppCompatButton appCompatButton2 = AwardSuccessDialog.this.getBinding().dialSucDoubleBtn;
                Intrinsics.checkNotNullExpressionValue(appCompatButton2, "binding.dialSucDoubleBtn");
                AwardViewModel.playGoldAnim$default(viewModel, constraintLayout, appCompatButton2, width, DimensionsKt.dip(AwardSuccessDialog.this.requireActivity(), 10), 0.0f, 16, null);
            }
        });
        AppCompatButton appCompatButton2 = getBinding().dialSucDoubleBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "binding.dialSucDoubleBtn");
        String string = getString(R.string.libcommon_dialog_award_tx);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.libcommon_dialog_award_tx)");
        appCompatButton2.setText(ButtonTextHelper.INSTANCE.formatText(string));
        AppCompatButton appCompatButton3 = getBinding().dialSucDoubleBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatButton3, "binding.dialSucDoubleBtn");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The zoom animation is tied to the view's lifecycle owner rather than to the fragment's.
        ZoomAnimKt.addZoomAnim$default(appCompatButton3, viewLifecycleOwner, 0.0f, 0.0f, 0, 14, null);
        getBinding().dialSucDoubleBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                AppCompatButton appCompatButton = AwardSuccessDialog.this.getBinding().dialSucDoubleBtn;
                Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.dialSucDoubleBtn");
                // The button is disabled immediately so repeated taps cannot request more ads.
                appCompatButton.setEnabled(false);
                int i = WhenMappings.$EnumSwitchMapping$0[CardHandler.INSTANCE.getCurrentAction().ordinal()];
                if (i == 1) {
                    EventTracker.reportLotteryDoubleClick();
                } else if (i == 2) {
                    EventTracker.reportIdiomDoubleClick();
                }
                // Every status the rewarded ad reports is forwarded to handleAdStatus through
                // dispatchAdStatus.
                AdController.INSTANCE.showRewardAd("", AwardSuccessDialog.this.getChildFragmentManager(), new Function1<AdDialogAction, Unit>() {

                    @Override // kotlin.jvm.functions.Function1
                    public Unit invoke(AdDialogAction adDialogAction) {
                        onAdStatus(adDialogAction);
                        return Unit.INSTANCE;
                    }

                    public final void onAdStatus(AdDialogAction adDialogAction) {
                        Intrinsics.checkNotNullParameter(adDialogAction, "adStatus");
                        AwardSuccessDialog.dispatchAdStatus(AwardSuccessDialog.this, adDialogAction);
                    }
                });
            }
        });
        FrameLayout frameLayout = getBinding().dialSucAd;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.dialSucAd");
        // Loads a native ad into dialSucAd with this fragment as owner. Its status events go to
        // AdStatusListener, which only reports statistics.
        AdController.loadNativeAd$default(AdController.INSTANCE, "load_msg", frameLayout, this, null, AdStatusListener.INSTANCE, 8, null);
    }

    @Override // androidx.fragment.app.Fragment, androidx.fragment.app.DialogFragment
    public void onDestroyView() {
        super.onDestroyView();
        CompositeDisposable compositeDisposable = this.disposable;
        if (compositeDisposable != null) {
            // Stops any running countdown, so no tick can touch the binding after the view is
            // gone.
            compositeDisposable.dispose();
        }
        // Set to null so that a later startCountdown creates a new container rather than reusing a
        // disposed one.
        this.disposable = null;
        clearViewCache();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                ScreenUtils screenUtils = ScreenUtils.INSTANCE;
                // Sizes the dialog window to the full screen dimensions on every start.
                window.setLayout(screenUtils.getWidth(), screenUtils.getHeight());
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                android.view.WindowManager.LayoutParams attributes = window2.getAttributes();
                if (attributes != null) {
                    // A gravity of 48 is Gravity.TOP, which pins the window to the top of the
                    // screen.
                    attributes.gravity = 48;
                }
            }
        }
    }
}
