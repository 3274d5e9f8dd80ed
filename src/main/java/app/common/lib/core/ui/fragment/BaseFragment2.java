package app.common.lib.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The fragment base: the view from getLayoutId, or from onCreateView(inflater, container) when the
 * id is 0; initView once the view exists.
 */
public abstract class BaseFragment2 extends Fragment {

    public abstract int getLayoutId();

    public abstract void clearCache();

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutId();
        return layout != 0 ? inflater.inflate(layout, container, false) : onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
