package app.framework.core.arch.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment core: builds the view from getLayoutRes (or createContentView when it is 0), runs
 * onViewInit and initListener once the view exists, and onLoadData once, the first time the
 * fragment is resumed and visible.
 */
public abstract class CoreFragment extends Fragment {

    public boolean dataLoaded;

    /**
     * Run on every hidden-state change: loads the data if the fragment is now shown and not loaded yet.
     */
    public final Runnable hiddenChangedTask = new Runnable() {
        @Override
        public void run() {
            tryLoadData();
        }
    };

    public abstract int getLayoutRes();

    public abstract void onViewInit();

    public abstract void onLoadData();

    public void initListener() {
    }

    public abstract void clearViewCache();

    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final Runnable getHiddenChangedTask() {
        return hiddenChangedTask;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutRes = getLayoutRes();
        return layoutRes > 0 ? inflater.inflate(layoutRes, container, false) : createContentView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewInit();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoadData();
    }

    public final void tryLoadData() {
        if (!dataLoaded && isResumed() && !isHidden()) {
            dataLoaded = true;
            onLoadData();
        }
    }
}
