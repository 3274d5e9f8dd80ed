/*
 * Fragment base whose view comes from a subclass-made data binding tied to the fragment's
 * lifecycle. onCreateView stores createBinding's result and returns its root, and
 * onActivityCreated sets the fragment as lifecycle owner a frame later. onResume runs pending
 * bindings, and onDestroyView unbinds and drops the owner.
 */
package ui.base;

import android.os.Bundle;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public abstract class BindingFragment<T extends ViewDataBinding> extends BaseFragment {

    public HashMap viewCache;
    public T binding;

    public final T getBinding() {
        T current = this.binding;
        return current;
    }

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void clearCache() {
        // Does not call the base method, so the base cache is not cleared. onDestroyView reaches
        // this twice, once through super and once directly.
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }

    }

    // Sets this fragment as the binding's lifecycle owner on the next frame
    public final void bindOnNextFrame() {
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                // By this frame, binding was already set in onCreateView.
                BindingFragment.this.getBinding().setLifecycleOwner(BindingFragment.this);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.bindOnNextFrame();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // There is no null check, so onCreateView must have stored a binding first; onResume makes
        // the same assumption.
        T current = this.binding;

        current.unbind();
        current.setLifecycleOwner((LifecycleOwner) null);
        this.clearCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        T current = this.binding;

        current.executePendingBindings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                        ViewGroup container) {
        T created = this.createBinding(inflater, container);
        this.binding = created;

        return created.getRoot();
    }
}
