/*
 * Fragment base that builds its view from a data binding: getLayoutId returns 0, so BaseFragment
 * calls createView, which stores the binding from createBinding and returns its root. After the
 * activity is created, the lifecycle owner is set and onBindingReady runs on the next frame. The
 * binding is unbound and loses its lifecycle owner when the view is destroyed.
 */
package app.ui.base2;

import android.os.Bundle;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import kotlin.UninitializedPropertyAccessException;

public abstract class BindingFragment<T extends ViewDataBinding> extends BaseFragment {

    public T binding;

    public HashMap cache;

    public abstract T createBinding(LayoutInflater inflater, ViewGroup group);

    public void onBindingReady() {}

    @Override
    public int getLayoutId() {
        return 0;
    }

    public final void setBinding(T binding) {
        this.binding = binding;
    }

    public final T getBinding() {
        T binding = this.binding;
        if (binding == null) {
            // Thrown when no binding has been stored yet, for example before createView has run.
            throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
        }
        return binding;
    }

    public final boolean hasBinding() {
        return binding != null;
    }

    @Override
    public void clearCache() {
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindOnFrame();
    }

    public final void bindOnFrame() {
        //activity创建后在下一帧执行一次绑定
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> {
            // Deferred to the next frame; the fragment is the binding's lifecycle owner from then
            // on.
            getBinding().setLifecycleOwner(this);
            onBindingReady();
        });
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds and detaches the lifecycle owner, while the binding field itself stays set.
        T binding = getBinding();
        binding.unbind();
        binding.setLifecycleOwner(null);
        clearCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flushes any pending binding changes on each resume.
        getBinding().executePendingBindings();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup group) {
        binding = createBinding(inflater, group);
        return getBinding().getRoot();
    }

    @Override
    public void onViewReady() {}
}
