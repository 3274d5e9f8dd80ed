package app.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

/**
 * A content page in the host fragments of the news pages (getFragment for androidx, getFragment2 for the platform),
 * under the lifecycle names the content pages use: created, view made, data loaded when first shown, resume, pause,
 * stop, view gone, destroyed.
 */
public abstract class AbsFragment extends app.dp.news.feed.list.base.BaseFragment {
    private boolean loaded;

    public abstract Object getLayoutId();

    @Override
    public Object getLayoutResId() {
        return getLayoutId();
    }

    public void onFragmentCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onInitArgs(Bundle args) {
        onFragmentCreated(args);
    }

    @Override
    public void onViewCreated(View view) {
    }

    public void loadData() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    public void onFragmentStop() {
    }

    public void onDestroyView() {
    }

    public void onFragmentDestroyView() {
    }

    public void onFragmentDestroy() {
    }

    @Override
    public void onPageShow() {
        if (!loaded) {
            loaded = true;
            loadData();
        }
        onFragmentResume();
    }

    @Override
    public void onPageHide() {
        onFragmentPause();
    }

    @Override
    public void onPageStop() {
        onFragmentStop();
    }

    @Override
    public void onPageDestroyView() {
        onFragmentDestroyView();
        onDestroyView();
    }

    @Override
    public void onPageDestroy() {
        onFragmentDestroy();
    }

    public Activity getActivity() {
        return getHostActivity();
    }

    public Context getContext() {
        return getHostActivity();
    }

    public Resources getResources() {
        return getHostActivity().getResources();
    }

    public View findViewById(int id) {
        return findView(id);
    }
}
