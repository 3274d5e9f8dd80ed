/*
 * Base fragment whose onViewInit always runs initView before initData. It keeps a lazily built
 * loading dialog that showLoading and dismissLoading drive. When the view is destroyed, it clears
 * a view cache map, and on every hide or show change it runs the hidden-changed task.
 */
package app.ui.base3;

import android.content.Context;

import com.vellafen.baselib.view.loading.LoadingDialog;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.framework.core.arch.base.ui.CoreFragment;

/**
 * Fragment base class
 */
public abstract class BaseFragment extends CoreFragment {

    public abstract void initView();

    public abstract void initData();

    /**
     * Left empty so subclasses need not override it.
     */
    @Override
    public void onLoadData() {

    }

    @Override
    public void onViewInit() {
        initView();
        initData();
    }


    public HashMap cachedViews;

    /**
     * requireContext throws if the fragment is not attached, so the dialog must first be used
     * while attached. After that, the same instance is reused.
     */
    public final Lazy<LoadingDialog> loadingDialog = LazyKt.lazy(new Function0<LoadingDialog>() {
        @Override
        public LoadingDialog invoke() {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            return new LoadingDialog(requireContext);
        }
    });

    public final LoadingDialog getLoadingDialog() {
        return loadingDialog.getValue();
    }

    /**
     * The message is updated on every call, but show is called only when the dialog is hidden.
     * Repeated calls change the text without showing it again.
     */
    public final void showLoading(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        getLoadingDialog().setMessage(msg);
        if (!getLoadingDialog().isShowing()) {
            getLoadingDialog().show();
        }
    }


    public final void dismissLoading() {
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        // cachedViews is null until something assigns it, so the check avoids a
        // NullPointerException.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getHiddenChangedTask().run();
    }

}
