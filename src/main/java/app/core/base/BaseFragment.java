package app.core.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.sdk.dp.core.impl.base.BasePresenter;

/**
 * A content page with a presenter: the presenter is made and given the page when the page is created, the data
 * and views are set up, the page loads when shown, and the presenter goes with the page.
 */
public abstract class BaseFragment extends AbsFragment {
    public BasePresenter mPresenter;
    private boolean alive;

    public BasePresenter createPresenter() {
        return null;
    }

    public void initData(Bundle bundle) {
    }

    public void initView(View view) {
    }

    public void onLazyLoad() {
    }

    /** Whether the host may go back; a page that handles the back press itself answers false. */
    public boolean canBackPress() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFragmentCreated(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initData(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view) {
        alive = true;
        initView(view);
    }

    @Override
    public void loadData() {
        onLazyLoad();
    }

    @Override
    public void onFragmentDestroyView() {
        alive = false;
    }

    @Override
    public void onFragmentDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public View findById(int id) {
        return findViewById(id);
    }

    public Context getHostContext() {
        return getHostActivity();
    }

    public Resources getRes() {
        return getResources();
    }

    public boolean isAlive() {
        return alive && getHostActivity() != null;
    }

    /** True when the page is in an androidx host, false in a platform one. */
    public boolean getAttachTarget() {
        return isSupportFragment();
    }

    public Fragment getHostFragment() {
        return supportFragment;
    }

    public android.app.FragmentManager getHostFragmentManager() {
        return fragment == null ? null : fragment.getChildFragmentManager();
    }
}
