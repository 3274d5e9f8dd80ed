/*
 * A dialog built on BaseBottomDialog that shows a title, a body text and two buttons, configured
 * through chained setters. The setters only store strings and listeners in fields; bindViews
 * copies them into the WifiDialogCommonBinding when createBinding inflates the view. Text set
 * after inflation is therefore not shown until the view is created again. Each button click runs
 * its stored listener, if one is set, and then dismisses the dialog.
 */
package app.wifi.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.core.wifi.connect.databinding.WifiDialogCommonBinding;
import app.util3.DensityUtils;
import app.framework.ui.common.dialog.BaseBottomDialog;
import app.framework.ui.common.util.screen.ScreenSize;

public final class WifiDialogFragment extends BaseBottomDialog {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in createBinding; any read before that throws the uninitialized-property exception
     * instead of returning null.
     */
    public WifiDialogCommonBinding mBinding;
    /**
     * Null until the matching setter runs; a button with a null listener still dismisses the
     * dialog when clicked.
     */
    public View.OnClickListener negativeListener;
    public View.OnClickListener positiveListener;
    /**
     * Not assigned in this class; clearViewCache clears it only when it is non-null.
     */
    public HashMap viewCache;
    /**
     * Empty defaults mean bindViews never passes null to setText, even for parts that were never
     * configured.
     */
    public String title = "";
    public String content = "";
    public String negativeText = "";
    public String positiveText = "";

    public static final class Companion {
        /**
         * The marker argument is ignored; this simply delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns an unconfigured dialog; chain the setters on it before the view is created.
         */
        public final WifiDialogFragment newInstance() {
            return new WifiDialogFragment();
        }
    }

    /**
     * The click wrappers in bindViews read the listener through these accessors when clicked, so a
     * listener replaced after binding is still the one that runs.
     */
    public static final View.OnClickListener access$getNegativeListener$p(WifiDialogFragment wifiDialogFragment) {
        return wifiDialogFragment.negativeListener;
    }

    public static final View.OnClickListener access$getPositiveListener$p(WifiDialogFragment wifiDialogFragment) {
        return wifiDialogFragment.positiveListener;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        WifiDialogCommonBinding inflate = WifiDialogCommonBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "WifiDialogCommonBinding.\u2026flater, container, false)");
        this.mBinding = inflate;
        bindViews();
        WifiDialogCommonBinding wifiDialogCommonBinding = this.mBinding;
        if (wifiDialogCommonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        return wifiDialogCommonBinding;
    }

    @Override
    public int getDialogWidth() {
        // Example: if 32 dp converts to 96 px, a 1080 px wide screen gives a dialog 984 px wide.
        return ScreenSize.Companion.getScreenWidth() - DensityUtils.INSTANCE.dpToPx(32.0f);
    }

    @Override
    public void onDestroyView() {
        // Clears the view cache once the base class has torn down the view, so no views outlive
        // it.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Same as setNegativeButton with a fixed label; the listener runs before the dialog closes.
     */
    public final WifiDialogFragment setCancelButton(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        setNegativeButton("\u53d6\u6d88", onClickListener);
        return this;
    }

    /**
     * Only stores the text; it reaches the screen when bindViews runs during view creation.
     */
    public final WifiDialogFragment setContent(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.content = str;
        return this;
    }

    /**
     * Replaces any earlier text and listener for the negative button; setCancelButton also lands
     * here.
     */
    public final WifiDialogFragment setNegativeButton(String str, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.negativeText = str;
        this.negativeListener = onClickListener;
        return this;
    }

    /**
     * Replaces any earlier text and listener for the positive button; setting both buttons'
     * listeners makes the divider visible at the next bind.
     */
    public final WifiDialogFragment setPositiveButton(String str, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.positiveText = str;
        this.positiveListener = onClickListener;
        return this;
    }

    public final WifiDialogFragment setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.title = str;
        return this;
    }

    /**
     * Needs mBinding, so it works only from createBinding onward; an earlier call throws.
     */
    public final void bindViews() {
        WifiDialogCommonBinding wifiDialogCommonBinding = this.mBinding;
        if (wifiDialogCommonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView textView = wifiDialogCommonBinding.commonTitleTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.commonTitleTv");
        textView.setText(this.title);
        WifiDialogCommonBinding wifiDialogCommonBinding2 = this.mBinding;
        if (wifiDialogCommonBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView textView2 = wifiDialogCommonBinding2.commonContentTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.commonContentTv");
        textView2.setText(this.content);
        WifiDialogCommonBinding wifiDialogCommonBinding3 = this.mBinding;
        if (wifiDialogCommonBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Button button = wifiDialogCommonBinding3.commonBtnInclude.negativeBtn;
        // The wrapper runs the user listener if present and then always dismisses, so listeners
        // need not close the dialog themselves.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View.OnClickListener access$getNegativeListener$p = WifiDialogFragment.access$getNegativeListener$p(WifiDialogFragment.this);
                if (access$getNegativeListener$p != null) {
                    access$getNegativeListener$p.onClick(view);
                }
                WifiDialogFragment.this.dismiss();
            }
        });
        button.setText(this.negativeText);
        WifiDialogCommonBinding wifiDialogCommonBinding4 = this.mBinding;
        if (wifiDialogCommonBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Button button2 = wifiDialogCommonBinding4.commonBtnInclude.positiveBtn;
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View.OnClickListener access$getPositiveListener$p = WifiDialogFragment.access$getPositiveListener$p(WifiDialogFragment.this);
                if (access$getPositiveListener$p != null) {
                    access$getPositiveListener$p.onClick(view);
                }
                WifiDialogFragment.this.dismiss();
            }
        });
        button2.setText(this.positiveText);
        WifiDialogCommonBinding wifiDialogCommonBinding5 = this.mBinding;
        if (wifiDialogCommonBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // setVisibility takes 8 (View.GONE, which also frees the divider's space) or 0
        // (View.VISIBLE).
        View view = wifiDialogCommonBinding5.commonBtnInclude.dividerBtn;
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.commonBtnInclude.dividerBtn");
        // divider only shows when both buttons have a listener
        view.setVisibility((this.negativeListener == null || this.positiveListener == null) ? 8 : 0);
    }
}
