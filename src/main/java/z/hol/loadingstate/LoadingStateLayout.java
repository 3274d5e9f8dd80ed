/*
 * Hosts a data view inside a RelativeLayout, along with optional empty, error and loading views
 * that are attached and detached as the state changes. Each setter detaches the view it replaces
 * and stamps a fixed id on the new one. The id is what viewClickListener uses to send empty and
 * error clicks to the ReloadingListener. showEmpty and showContent record the new state, detach
 * all three state views, attach the view that matches the state if there is one, and then notify
 * the OnStateChangedListener.
 */
package z.hol.loadingstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import loadingstate.res.R;

/**
 * Layout that shows a data view together with empty, error and loading state
 * views.
 * 
 * @enum State NORMAL ,LOADING, EMPTY, ERROR
 * 
 */
public abstract class LoadingStateLayout<T extends View> extends
		RelativeLayout {
	/**
	 * create enum states:NORMAL ,LOADING, EMPTY, ERROR
	 */
	public static enum State {
		NORMAL, LOADING, EMPTY, ERROR
	}

	/**
	 * Interface definition for a callback to be invoked when the state changed of the LoadingState View.
	 */
	public static interface OnStateChangedListener {
		void onStateChanged(LoadingStateLayout<?> stateView, State state);
	}

	/**
	 * Callback for clicks on the empty and error views.
	 */
	public static interface ReloadingListener {
		void onEmptyClick();

		void onErrorClick();
	}

	/**
	 * These are held even while detached. A setter attaches its view only when the current state
	 * already matches; otherwise the view waits for the matching show call.
	 */
	public View emptyView;
	public View errorView;
	public View loadingView;

	public OnStateChangedListener stateListener;

	public State state = State.NORMAL;
	/**
	 * Setting any view sets this to true. The next onMeasure then runs the parent measurement a
	 * second time and clears the flag.
	 */
	public boolean remeasure = true;

	public T dataView; // OriginalView many layouts ListView GridView
						// ScrollView TextView ImageView EditText Button all the
						// view

	public View.OnClickListener viewClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Clicks are dropped when no ReloadingListener is set. The id set by setEmptyView or
			// setErrorView picks the callback, and any other id is ignored.
			if (reloadListener != null) {
				int id = v.getId();
				if (id == R.id.ls__empty) {
					reloadListener.onEmptyClick();
				} else if (id == R.id.ls__error) {
					reloadListener.onErrorClick();
				}
			}
		}
	};
	public ReloadingListener reloadListener;

	public LoadingStateLayout(Context context) {
		super(context);
		// removeStateViews then detaches any state views that initAttrs assigned, so the layout
		// starts in NORMAL with no state view shown.
		initAttrs(context, null, R.attr.loadingStateStyle);
		removeStateViews();
	}

	public T getDataView() {
		return dataView;
	}

	public View getEmptyView() {
		return emptyView;
	}

	public View getErrorView() {
		return errorView;
	}

	public View getLoadingView() {
		return loadingView;
	}

	public State getState() {
		return state;
	}

	// reads the style attributes; implemented by subclasses
	public abstract void initAttrs(Context context, AttributeSet attrs, int defStyle);

	/**
	 * Does nothing for null. The click listener is not cleared on AdapterView instances, because
	 * AdapterView rejects setOnClickListener with an exception. The parent is assumed to be a
	 * ViewGroup.
	 */
	public static void detachView(View view) {
		if (view != null) {
			if (!(view instanceof android.widget.AdapterView<?>)) {
				view.setOnClickListener(null);
			}
			ViewParent viewParent = view.getParent();
			if (viewParent != null) {
				ViewGroup parent = (ViewGroup) viewParent;
				parent.removeView(view);
			}
		}
	}

	// remoe all state view
	public final void removeStateViews() {
		detachView(emptyView);
		detachView(errorView);
		detachView(loadingView);
	}

	public void showEmpty() {
		// The state is recorded before the views change. Listeners are told only after the empty
		// view is attached.
		setState(State.EMPTY);
		removeStateViews();
		addStateView(emptyView, R.id.ls__empty);
		emptyView.requestFocus();

		notifyStateChanged(State.EMPTY);
	}

	public void notifyStateChanged(State state) {
		if (stateListener != null) {
			stateListener.onStateChanged(this, state);
		}
	}

	public void showContent() {
		setState(State.NORMAL);
		// Only the state views are detached. The data view stays attached, so it becomes the
		// visible content again.
		removeStateViews();

		notifyStateChanged(State.NORMAL);
	}

	public boolean addDataView(T dataView) {
		if (dataView != null) {
			// Params a view already has are kept and must be RelativeLayout params, or the cast
			// fails. A view without params fills the layout.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dataView.getLayoutParams();
			if (lp == null) {
				lp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
			}
			addView(dataView, lp);
			return true;
		}
		return false;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (remeasure) {
			this.remeasure = false;
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Adds a state view, centered when it has no layout params. All state views
	 * except the loading view become clickable.
	 * 
	 * @return false if the view is null
	 */
	public boolean addStateView(View v, int defaultId) {
		if (v != null) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
			if (lp == null) {
				lp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The rule is added only for views that come without params.
				lp.addRule(
						RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			}
			addView(v, lp);
			// The check uses the id passed in, not the view's own id. So the loading view gets no
			// focus, no clickability and no click listener.
			if (defaultId != R.id.ls__loading) {
				v.setFocusable(true);
				v.setClickable(true);

				v.setOnClickListener(viewClickListener);
			}
			return true;
		}
		return false;
	}

	public void setDataView(T dataView) {
		// -1 means there was no previous data view, since visibility values are never negative.
		// For example, if the old view was GONE, the new view is also made GONE before it is
		// added.
		int oldVisibility = this.dataView == null ? -1 : this.dataView
				.getVisibility();

		detachView(this.dataView);
		this.dataView = dataView;
		if (dataView != null) {
			this.remeasure = true;
			dataView.setId(R.id.ls__data);

			if (oldVisibility != -1) {
				dataView.setVisibility(oldVisibility);
			}

			addDataView(this.dataView);
		}
	}

	public void setEmptyView(View emptyView) {
		detachView(this.emptyView);
		this.emptyView = emptyView;
		if (emptyView != null) {
			this.remeasure = true;
			this.emptyView.setId(R.id.ls__empty);
			if (state == State.EMPTY) {
				addStateView(this.emptyView, R.id.ls__empty);
			}
		}
	}

	public void setErrorView(View errorView) {
		detachView(this.errorView);
		this.errorView = errorView;
		if (errorView != null) {
			this.remeasure = true;
			this.errorView.setId(R.id.ls__error);
			if (state == State.ERROR) {
				addStateView(this.errorView, R.id.ls__error);
			}
		}
	}

	public void setLoadingView(View loadingView) {
		detachView(this.loadingView);
		this.loadingView = loadingView;
		if (loadingView != null) {
			this.remeasure = true;
			this.loadingView.setId(R.id.ls__loading);
			if (state == State.LOADING) {
				addStateView(this.loadingView, R.id.ls__loading);
			}
		}
	}

	public void setOnStateChangedListener(OnStateChangedListener listener) {
		this.stateListener = listener;
	}

	public void setReloadingListener(ReloadingListener listener) {
		this.reloadListener = listener;
	}

	public void setState(State state) {
		this.state = state;
	}

	/**
	 * Static accessor that returns the reload listener of the given layout, which must not be
	 * null.
	 */
	public static ReloadingListener getReloadListener(
			LoadingStateLayout<?> loadingStateLayout) {
		return loadingStateLayout.reloadListener;

	}
}
