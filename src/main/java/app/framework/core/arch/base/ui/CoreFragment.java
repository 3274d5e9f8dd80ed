package app.framework.core.arch.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The fragment core: the view from a layout id (or from createContentView when the id is 0), onViewInit and
 * initListener once the view exists, onLoadData after them, and onPageResume/onPagePause as the page comes into view and leaves it
 * (resume while shown, or shown/hidden by its host).
 */
public abstract class CoreFragment extends Fragment {

    private final Runnable hiddenChangedTask = () -> {
        if (isHidden()) {
            onPagePause();
        } else {
            onPageResume();
        }
    };

    public abstract int getLayoutRes();

    public abstract void onViewInit();

    public abstract void onLoadData();

    public abstract void clearViewCache();

    public void initListener() {
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final Runnable getHiddenChangedTask() {
        return hiddenChangedTask;
    }

    public void onPageResume() {
    }

    public void onPagePause() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutRes();
        return layout != 0 ? inflater.inflate(layout, container, false) : createContentView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewInit();
        initListener();
        onLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onPageResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onPagePause();
        }
    }
}
