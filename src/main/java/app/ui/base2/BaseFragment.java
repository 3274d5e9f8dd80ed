/*
 * Fragment base that inflates or builds its view once and reuses it, flags whether each
 * onCreateView produced a new view, and uses that flag to run the one-time setup callbacks
 * onViewReady and onFreshView only for a new view. onResume and onPause notify a LifecycleHook
 * held in hookRef, and onResume also runs the ResumeTask, which calls onResumeDeferred. Saved
 * child fragment state is dropped in onCreate before the base Fragment can read it.
 */
package app.ui.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.task.Task;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScope;

public abstract class BaseFragment extends Fragment {

    /**
     * A positive id is inflated; zero or less makes onCreateView call createView instead.
     */
    public abstract int getLayoutId();

    /**
     * The object is told of resume and pause only if it is a LifecycleHook; null or any other type
     * is ignored.
     */
    public AtomicReference<Object> hookRef = new AtomicReference<>();

    public void onFreshView(Bundle saveInstanceState) {}

    public void onViewCreatedState(boolean fresh) {}

    public abstract void onViewReady();

    public void onResumeDeferred() {}

    public void onActivityReady(Bundle saveInstanceState) {}

    //Fragment自身的生命周期范围
    public final CoroutineScope getFragmentLifecycle() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    //有视图时使用视图的生命周期范围,否则使用Fragment自身的
    public final CoroutineScope getViewLifecycle() {
        CoroutineScope scope;
        if (getView() != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            scope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
        } else {
            scope = getFragmentLifecycle();
        }
        return scope;
    }

    public final ResumeTask resumeTask = new ResumeTask();

    public HashMap cache;

    public View rootView;

    /**
     * True only right after onCreateView built a new view; false when the kept view was returned.
     */
    public boolean isViewFresh;

    public final AtomicReference<Object> getHookRef() {
        return hookRef;
    }

    public final ResumeTask getResumeTask() {
        return resumeTask;
    }

    public final View getRootView() {
        return rootView;
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        //移除保存的子Fragment状态
        if (saveInstanceState != null) {
            // Removed before super.onCreate runs, so the base Fragment never sees the saved child
            // fragment state.
            saveInstanceState.remove("android:support:fragments");
        }

        super.onCreate(saveInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle saveInstanceState) {
        View rootView = this.rootView;
        if (rootView != null) {
            isViewFresh = false;
            //复用已创建的视图,先从原父布局中移除
            ViewParent parent = rootView.getParent();
            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (parentGroup != null) {
                parentGroup.removeView(rootView);
            }
            return rootView;
        }

        int layoutId = getLayoutId();
        // Example: getLayoutId returning 0 calls createView, which returns null here unless a
        // subclass overrides it.
        this.rootView = layoutId > 0 ? inflater.inflate(layoutId, group, false) : createView(inflater, group);
        isViewFresh = true;

        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        Object hook = hookRef.get();
        if (hook != null && hook instanceof LifecycleHook) {
            ((LifecycleHook) hook).onAttach(this);
        }

        // Invoked after the hook has been told of the resume.
        resumeTask.run();
    }

    @Override
    public void onPause() {
        super.onPause();

        Object hook = hookRef.get();
        if (hook != null && hook instanceof LifecycleHook) {
            ((LifecycleHook) hook).onDetach(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityReady(savedInstanceState);

        // onFreshView follows onActivityReady and is skipped when the kept view was reused.
        if (isViewFresh)
            onFreshView(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Told of every view creation, fresh or reused, before onViewReady runs for fresh ones.
        onViewCreatedState(isViewFresh);

        if (isViewFresh)
            onViewReady();
    }

    /**
     * layoutId不大于0时用于创建视图
     */
    public View createView(LayoutInflater inflater, ViewGroup group) {
        return null;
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

    /**
     * Task whose unsafeRun calls the fragment's onResumeDeferred; onResume runs it.
     */
    public final class ResumeTask extends Task {
        @Override
        public void unsafeRun() {
            onResumeDeferred();
        }
    }
}
