/*
 * Lets one page class run inside either an androidx Fragment or a platform Fragment. getFragment
 * or getFragment2 builds the matching host on first call and links it back to the page. The host's
 * onCreateView runs create, which hands over the arguments, builds the data handle, inflates the
 * layout and calls onViewCreated, in that order. The host then maps its lifecycle onto the page:
 * resume to onPageShow, pause to onPageHide, stop, view destruction, and on destroy onPageDestroy
 * followed by destroy. The page reads its activity and arguments back through whichever host
 * exists, preferring the androidx one.
 */
package app.dp.news.feed.list.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import androidx.fragment.app.Fragment;

/**
 * A news page that can show in an androidx Fragment (getFragment) or a platform one (getFragment2): the host
 * hands it its arguments, inflates its layout, and tells it when its view is made and when it goes.
 */
public abstract class BaseFragment {
    /**
     * Set only by getFragment, and its presence is what makes isSupportFragment true, so once
     * getFragment has been called the androidx host answers getHostActivity and getArgs even if
     * getFragment2 was called too.
     */
    public Fragment supportFragment;
    public android.app.Fragment fragment;
    public DataProvider handle;
    public Object scene;
    /**
     * Null until the host's onCreateView has run create, so findView returns null before then.
     */
    public View rootView;

    public abstract Object getLayoutResId();

    public abstract void onViewCreated(View contentView);

    public void onInitArgs(Bundle args) {
    }

    public DataProvider createFragmentHandle() {
        return null;
    }

    public void onTabsPrepared() {
    }

    public void onTabsLoaded(boolean success, List tabDataList) {
    }

    public void destroy() {
    }

    public void refresh() {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    public void onPageShow() {
    }

    public void onPageHide() {
    }

    public void onPageDestroy() {
    }

    public void onPageStop() {
    }

    public void onPageDestroyView() {
    }

    public void scrollToTop() {
    }

    /**
     * Built once and reused, so every later call returns the same host; the back link lets the
     * host's callbacks reach this page.
     */
    public Fragment getFragment() {
        if (supportFragment == null) {
            SupportHost host = new SupportHost();
            host.page = this;
            supportFragment = host;
        }
        return supportFragment;
    }

    public android.app.Fragment getFragment2() {
        if (fragment == null) {
            PlatformHost host = new PlatformHost();
            host.page = this;
            fragment = host;
        }
        return fragment;
    }

    public boolean isSupportFragment() {
        return supportFragment != null;
    }

    public Activity getHostActivity() {
        // Null when no host has been made yet, or while the host is not attached to an activity.
        return isSupportFragment() ? supportFragment.getActivity() : fragment == null ? null : fragment.getActivity();
    }

    public Context getSceneContext() {
        return getHostActivity();
    }

    public Bundle getArgs() {
        return isSupportFragment() ? supportFragment.getArguments() : fragment == null ? null : fragment.getArguments();
    }

    public void setScene(Object scene) {
        this.scene = scene;
    }

    public View findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /**
     * onInitArgs runs first so a subclass can set fields such as its category before the handle is
     * created and before onViewCreated uses them; rootView is assigned before onViewCreated so
     * findView works inside it. getLayoutResId must return an Integer here, or the cast throws.
     */
    View create(LayoutInflater inflater, ViewGroup container, Bundle args) {
        onInitArgs(args);
        handle = createFragmentHandle();
        rootView = inflater.inflate((Integer) getLayoutResId(), container, false);
        onViewCreated(rootView);
        return rootView;
    }

    /** The androidx host of a page. */
    public static class SupportHost extends Fragment {
        /**
         * Only getFragment sets this; a host the framework recreates from saved state through its
         * no-argument constructor has no page, so it returns no view and forwards no callbacks.
         */
        BaseFragment page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return page == null ? null : page.create(inflater, container, getArguments());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null) page.onPageShow();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page != null) page.onPageHide();
        }

        @Override
        public void onStop() {
            super.onStop();
            if (page != null) page.onPageStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (page != null) page.onPageDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // onPageDestroy runs before destroy, so page code can still use its state in the
            // first.
            if (page != null) {
                page.onPageDestroy();
                page.destroy();
            }
        }
    }

    /** The platform host of a page. */
    public static class PlatformHost extends android.app.Fragment {
        BaseFragment page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return page == null ? null : page.create(inflater, container, getArguments());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null) page.onPageShow();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page != null) page.onPageHide();
        }

        @Override
        public void onStop() {
            super.onStop();
            if (page != null) page.onPageStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (page != null) page.onPageDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (page != null) {
                page.onPageDestroy();
                page.destroy();
            }
        }
    }
}
