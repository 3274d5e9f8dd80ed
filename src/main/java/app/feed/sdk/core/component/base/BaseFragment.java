package app.feed.sdk.core.component.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import app.sdk.dp.core.impl.base.BasePresenter;
import app.sdk.dp.core.impl.base.DataProvider;

/**
 * A content page in the host fragments of the news pages, under the lifecycle names the grid uses: its presenter is
 * made and handed the page, the view made (initView, then onActivityCreated), each show runs onStart, onResume and
 * onShow, a hide onPause, a stop onStop.
 */
public abstract class BaseFragment extends app.dp.news.feed.list.base.BaseFragment {
    public Context context;
    public DataProvider dataProvider;

    public abstract DataProvider createDataProvider();

    public abstract Object getLayoutId();

    public abstract void initView(View view);

    @Override
    public Object getLayoutResId() {
        return getLayoutId();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public app.dp.news.feed.list.base.DataProvider createFragmentHandle() {
        dataProvider = createDataProvider();
        if (dataProvider instanceof BasePresenter) {
            ((BasePresenter) dataProvider).attachView(this);
        }
        return dataProvider instanceof BasePresenter ? (BasePresenter) dataProvider : null;
    }

    @Override
    public void onViewCreated(View contentView) {
        context = contentView.getContext();
        initView(contentView);
        onActivityCreated(null);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onShow() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    @Override
    public void onPageShow() {
        onStart();
        onResume();
        onShow();
    }

    @Override
    public void onPageHide() {
        onPause();
    }

    @Override
    public void onPageStop() {
        onStop();
    }

    @Override
    public void destroy() {
        if (dataProvider instanceof BasePresenter) {
            ((BasePresenter<?>) dataProvider).onDestroy();
        }
    }

    public Context getContext() {
        return getHostActivity();
    }

    public Activity getActivity() {
        return getHostActivity();
    }

    public Resources getResources() {
        return getHostActivity().getResources();
    }
}
