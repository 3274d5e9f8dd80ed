/*
 * Dialog fragment base that keeps one content view across view recreations, builds a
 * ComponentHolder lazily, and ignores show calls while the dialog is already added.
 * createContentView is called only while rootView is null; after that, onCreateView detaches the
 * kept view from its old parent and returns it.
 */
package app.ui.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import app.ui.component.ComponentHolder;
import app.ui.util.ViewUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScope;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    /**
     * Built from this fragment on the first getValue call.
     */
    public final Lazy contextProvider;

    public BaseDialogFragment() {
        contextProvider = LazyKt.lazy(() -> new ComponentHolder(this));
    }

    public final CoroutineScope getDialogLifecycle() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    public View rootView;

    /**
     * Cleared, not set to null, when the view is destroyed.
     */
    public HashMap cache;

    public abstract View createContentView(
            LayoutInflater inflater,
            ViewGroup group,
            Bundle saveInstanceState
    );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle saveInstanceState) {
        View rootView = this.rootView;
        if (rootView != null) {
            //复用已创建的视图,先从原父布局中移除
            ViewUtils.removeFromParent(rootView);
            return rootView;
        }
        // The created view is kept, so a later onCreateView returns it instead of calling
        // createContentView again.
        return this.rootView = createContentView(inflater, group, saveInstanceState);
    }

    public void clearCache() {
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        //已添加时不再重复显示
        if (!isAdded()) {
            return super.show(transaction, tag);
        }
        // Returns 0 rather than a back stack id, since this call commits nothing.
        return 0;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Same guard as the transaction variant, so a second call while the dialog is added does
        // nothing.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        if (!isAdded()) {
            super.showNow(manager, tag);
        }
    }
}
