package app.feed.sdk.core.component.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.sdk.dp.core.impl.base.BasePresenter;
import app.sdk.dp.core.impl.base.DataProvider;

/**
 * A content page shown in an androidx Fragment (getFragment): the host inflates its layout, hands its presenter the
 * page, and passes on the host's lifecycle; onShow follows each onResume.
 */
public abstract class BaseFragment {
    public Context context;
    public DataProvider dataProvider;
    public Object scene;
    private Host host;
    private View root;

    public abstract DataProvider createDataProvider();

    public abstract Object getLayoutId();

    public abstract void initView(View view);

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

    public void refresh() {
    }

    public void scrollToTop() {
    }

    public void destroy() {
        if (dataProvider instanceof BasePresenter) {
            ((BasePresenter<?>) dataProvider).onDestroy();
        }
    }

    public void setScene(Object scene) {
        this.scene = scene;
    }

    public View findView(int id) {
        return root == null ? null : root.findViewById(id);
    }

    public Fragment getFragment() {
        if (host == null) {
            host = new Host();
            host.page = this;
        }
        return host;
    }

    public Context getContext() {
        return host == null ? null : host.getContext();
    }

    public Activity getActivity() {
        return host == null ? null : host.getActivity();
    }

    public Resources getResources() {
        return host.getResources();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    View create(Host host, LayoutInflater inflater, ViewGroup container) {
        this.host = host;
        context = inflater.getContext();
        dataProvider = createDataProvider();
        if (dataProvider instanceof BasePresenter) {
            ((BasePresenter) dataProvider).attachView(this);
        }
        root = inflater.inflate((Integer) getLayoutId(), container, false);
        initView(root);
        return root;
    }

    /** The androidx host of a page. */
    public static class Host extends Fragment {
        protected BaseFragment page;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return page.create(this, inflater, container);
        }

        @Override
        public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
            page.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            page.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            page.onResume();
            page.onShow();
        }

        @Override
        public void onPause() {
            super.onPause();
            page.onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            page.onStop();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            page.destroy();
        }
    }
}
