/*
 * Holds back a one-time load until three things are true: the binding view is inflated, the
 * fragment is resumed, and it is not hidden. onCreateView, onResume and onHiddenChanged(false)
 * each set their condition and then call tryLazyLoad. onPause and onDestroyView clear those
 * conditions again. pendingLoad is set back to true in each onCreateView, so a recreated view
 * loads once more.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.ui.base2.BindingFragment;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends BindingFragment<T> {
	public boolean pendingLoad = true;
	public boolean viewCreated;
	public boolean resumed;

	public abstract int getLayoutId2();

	public abstract void onLazyLoad();

	// Runs onLazyLoad once the view exists and the fragment is resumed and visible.
	public final void tryLazyLoad() {
		if (pendingLoad && viewCreated && resumed && !isHidden()) {
			// The flag is cleared before onLazyLoad runs, so a later lifecycle callback cannot
			// start a second load for the same view.
			pendingLoad = false;
			onLazyLoad();
		}
	}

	@Override
	public T createBinding(LayoutInflater inflater, ViewGroup container) {
		// Returns the binding already stored by onCreateView and does not inflate anything itself.
		return getBinding();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reset here so that a view rebuilt after onDestroyView triggers onLazyLoad again.
		pendingLoad = true;
		T binding = DataBindingUtil.inflate(inflater, getLayoutId2(), container, false);
		setBinding(binding);
		viewCreated = true;
		tryLazyLoad();
		return getBinding().getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		viewCreated = false;
		clearCache();
	}

	@Override
	public void clearCache() {
		if (cache2 != null) {
			cache2.clear();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			tryLazyLoad();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		tryLazyLoad();
	}

	public HashMap cache2;

}
