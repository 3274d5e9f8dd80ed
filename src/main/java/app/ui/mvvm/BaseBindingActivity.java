/*
 * Data-binding activity: initContentView inflates the layout through DataBindingUtil, then sets
 * this activity as the binding's lifecycle owner so layout expressions follow LiveData. It then
 * subscribes to the view model's loadingState, which closes the page on true. The view model is
 * made once, through createViewModel, on first access. The binding is unbound in onDestroy.
 */
package app.ui.mvvm;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base3.BaseActivity;

public abstract class BaseBindingActivity<T extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {

    /**
     * createViewModel runs at most once, on the first getViewModel call. At the latest, that is
     * observeViewModel during initContentView.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return createViewModel();
        }
    });

    public abstract VM createViewModel();

    public T binding;

    /**
     * Throws an uninitialized property error naming mBinding if called before initContentView has
     * set the binding.
     */
    public final T getBinding() {
        T t = binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        return t;
    }

    public final VM getViewModel() {
        return (VM) viewModelLazy.getValue();
    }

    @Override
    public void initContentView() {
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, getLayoutId3());
        Intrinsics.checkNotNullExpressionValue(contentBinding, "DataBindingUtil.setConte…View(this, getLayoutId())");
        binding = (T) contentBinding;
        T t = binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Without a lifecycle owner, LiveData used in the layout's expressions would not refresh
        // the views.
        t.setLifecycleOwner(this);
        observeViewModel();
    }

    public void observeViewModel() {
        // Close the page once the view model asks for it
        getViewModel().getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                Intrinsics.checkNotNullExpressionValue(t, "it");
                if (t) {
                    closePage();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        T t = binding;
        // This throws if initContentView never ran, for example if the activity is destroyed
        // before onSetupView.
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        t.unbind();
    }
}
