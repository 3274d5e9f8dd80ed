package app.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A content page that shows in an androidx Fragment (getFragment) or a platform one (getFragment2): the host
 * inflates its layout and passes on its lifecycle (created, view made, data to load, resume, pause, stop, view gone,
 * destroyed).
 */
public abstract class AbsFragment {
    public Fragment supportFragment;
    public android.app.Fragment appFragment;
    public View rootView;

    public abstract Object getLayoutId();

    public void onFragmentCreated(Bundle savedInstanceState) {
    }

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

    public Fragment getFragment() {
        if (supportFragment == null) {
            SupportHost host = new SupportHost();
            host.page = this;
            supportFragment = host;
        }
        return supportFragment;
    }

    public android.app.Fragment getFragment2() {
        if (appFragment == null) {
            PlatformHost host = new PlatformHost();
            host.page = this;
            appFragment = host;
        }
        return appFragment;
    }

    public Activity getActivity() {
        return supportFragment != null ? supportFragment.getActivity() : appFragment == null ? null : appFragment.getActivity();
    }

    public Context getContext() {
        return getActivity();
    }

    public Resources getResources() {
        return getActivity().getResources();
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    View create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onFragmentCreated(savedInstanceState);
        rootView = inflater.inflate((Integer) getLayoutId(), container, false);
        onViewCreated(rootView);
        loadData();
        return rootView;
    }

    void destroyView() {
        onFragmentDestroyView();
        onDestroyView();
    }

    /** The androidx host of a page. */
    public static class SupportHost extends Fragment {
        AbsFragment page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return page == null ? null : page.create(inflater, container, savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null) page.onFragmentResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page != null) page.onFragmentPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            if (page != null) page.onFragmentStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (page != null) page.destroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (page != null) page.onFragmentDestroy();
        }
    }

    /** The platform host of a page. */
    public static class PlatformHost extends android.app.Fragment {
        AbsFragment page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return page == null ? null : page.create(inflater, container, savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null) page.onFragmentResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page != null) page.onFragmentPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            if (page != null) page.onFragmentStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (page != null) page.destroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (page != null) page.onFragmentDestroy();
        }
    }
}
