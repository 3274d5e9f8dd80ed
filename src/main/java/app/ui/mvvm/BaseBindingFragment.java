/*
 * Data-binding fragment: createContentView inflates getLayoutId through DataBindingUtil and keeps
 * the binding. onCreateView then makes the view's lifecycle owner the binding's owner and
 * subscribes to the view model. A true loadingState finishes the host activity, and messageState
 * shows or dismisses the loading dialog. onDestroyView unbinds, drops the owner and clears the
 * cache; onDestroy cancels mainScope. The view model comes once from createViewModel.
 */
package app.ui.mvvm;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base3.BaseFragment;
import app.ui.state.LoadingItem;

public abstract class BaseBindingFragment<T extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {

    public final Lazy viewModelLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return createViewModel();
        }
    });

    public T binding;

    public HashMap cachedBindingViews;

    public abstract VM createViewModel();

    /**
     * Throws an uninitialized property error naming mBinding until createContentView has stored a
     * binding.
     */
    public final T getBinding() {
        T t = binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        return t;
    }

    public final T getMBinding() {
        return getBinding();
    }

    /** Coroutines of the page, cancelled when the fragment is destroyed. */
    public final kotlinx.coroutines.CoroutineScope mainScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling with a null cause ends every coroutine still running in mainScope, so none
        // outlives the fragment.
        kotlinx.coroutines.CoroutineScopeKt.cancel(mainScope, null);
    }

    public final VM getViewModel() {
        return (VM) viewModelLazy.getValue();
    }

    public abstract int getLayoutId();

    /**
     * The content view here comes from getLayoutId through createContentView, not from this value.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.cachedBindingViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public android.view.View createContentView(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToParent is false, so the caller decides when the root is added to the container.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(…utId(), container, false)");
        binding = (T) inflate;
        T t = binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        return t.getRoot();
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding must have been set during this super call; otherwise the check below throws.
        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);

        T t = binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The view lifecycle owner is used rather than the fragment, so binding updates stop when
        // the view is destroyed, even if the fragment lives on.
        t.setLifecycleOwner(getViewLifecycleOwner());
        observeUiState();
        return view;
    }

    public void observeUiState() {
        // Finish the host activity once the view model asks for it
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                Intrinsics.checkNotNullExpressionValue(t, "it");
                if (t) {
                    android.app.Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });

        // A null LoadingItem posted here throws on isShowing.
        getViewModel().getMessageState().observe(getViewLifecycleOwner(), new Observer<LoadingItem>() {
            @Override
            public void onChanged(LoadingItem t) {
                // A LoadingItem with isShowing true shows the dialog with its message; any other
                // value dismisses it.
                if (t.isShowing()) {
                    showLoading(t.getMsg());
                } else {
                    dismissLoading();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This guard skips cleanup when no binding was ever made, so teardown does not throw when
        // creating the view failed.
        if (binding != null) {
            T t = binding;
            if (t == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            t.unbind();
            T t2 = binding;
            if (t2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            // Clearing the owner stops the dropped binding from holding on to the destroyed view's
            // lifecycle.
            t2.setLifecycleOwner(null);
        }
        clearViewCache();
    }
}
