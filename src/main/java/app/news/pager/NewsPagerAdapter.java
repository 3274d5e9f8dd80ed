/*
 * Supplies a ViewPager with one news-feed fragment per tab entry in delegates, and works with
 * either the framework fragment manager or the AndroidX one. Which constructor is used sets
 * useSupport, and every later method branches on it, so only one of each paired field set is ever
 * used. instantiateItem and destroyItem queue adds and removes on one lazily opened transaction,
 * which finishUpdate commits before notifying updateListener. A destroyed page leaves its saved
 * instance state behind, keyed by position, so a fragment rebuilt there starts from it; saveState
 * and restoreState carry both live fragments and saved states across recreation. Each created
 * fragment also gets a NewsFeedElement, kept by position, which is used to refresh a page or
 * scroll it to the top, and the same tab entries feed the sliding tab strip.
 */
package app.news.pager;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.dp.news.feed.widget.tab.pager.PageInfo;

/**
 * 新闻Tab的PagerAdapter
 */
public class NewsPagerAdapter extends androidx.viewpager.widget.PagerAdapter implements NewsPagerSlidingTab.Tab.Provider, NewsPagerSlidingTab.TabViewProvider {
    /**
     * Tab entries in page order; getCount is its size, and key i in every SparseArray below refers
     * to entry i. It changes only through setDelegates and addDelegates, which both call
     * notifyDataSetChanged.
     */
    public final List<PageInfo> delegates;
    public final Context context;
    /**
     * True only when built with the AndroidX FragmentManager; the framework-side fields then stay
     * null or empty, and the reverse holds when false.
     */
    public boolean useSupport;

    /**
     * Transaction shared by the instantiateItem and destroyItem calls of one update pass; it is
     * null between passes because finishUpdate commits it and resets it.
     */
    public FragmentTransaction supportTransaction;
    public android.app.FragmentTransaction fragmentTransaction;

    public FragmentManager supportFragmentManager;
    public android.app.FragmentManager fragmentManager;

    /**
     * Instance state of destroyed pages, keyed by position; instantiateItem reads an entry without
     * removing it, so the next destroy at that position overwrites it.
     */
    public SparseArray<Fragment.SavedState> supportSavedStates;
    public SparseArray<android.app.Fragment.SavedState> savedStates;
    /**
     * Live fragments keyed by position; instantiateItem returns an entry found here instead of
     * building a second fragment.
     */
    public SparseArray<Fragment> supportFragments;
    public SparseArray<android.app.Fragment> fragments;

    public DPWidgetNewsParams params;

    /**
     * NewsFeedElement of each created page, stored on creation and dropped in destroyItem;
     * fragments brought back by restoreState get no entry here.
     */
    public SparseArray<app.dp.news.feed.list.item.NewsFeedElement> pageInfos = new SparseArray<>();
    /**
     * Current primary page; setPrimaryItem compares by identity, so repeated calls for the same
     * page change nothing.
     */
    public Fragment supportPrimaryFragment;
    public android.app.Fragment primaryFragment;

    /**
     * Framework variant: useSupport is false, and every AndroidX-side field stays null.
     */
    public NewsPagerAdapter(Context context, android.app.FragmentManager fm, DPWidgetNewsParams params) {
        this.delegates = new ArrayList<>();
        this.supportFragmentManager = null;
        this.fragmentManager = null;
        this.supportTransaction = null;
        this.fragmentTransaction = null;
        this.supportSavedStates = new SparseArray<>();
        this.savedStates = new SparseArray<>();
        this.supportFragments = new SparseArray<>();
        this.fragments = new SparseArray<>();
        this.supportPrimaryFragment = null;
        this.primaryFragment = null;
        this.context = context;
        this.fragmentManager = fm;
        this.useSupport = false;
        this.params = params;
    }

    /**
     * AndroidX variant: useSupport is true, and the framework manager and transaction stay null.
     */
    public NewsPagerAdapter(Context context, FragmentManager fm, DPWidgetNewsParams params) {
        this.delegates = new ArrayList<>();
        this.supportFragmentManager = null;
        this.fragmentManager = null;
        this.supportTransaction = null;
        this.fragmentTransaction = null;
        this.supportSavedStates = new SparseArray<>();
        this.savedStates = new SparseArray<>();
        this.supportFragments = new SparseArray<>();
        this.fragments = new SparseArray<>();
        this.supportPrimaryFragment = null;
        this.primaryFragment = null;
        this.context = context;
        this.supportFragmentManager = fm;
        this.useSupport = true;
        this.params = params;
    }

    /**
     * Returns null when the page at position was never created or has since been destroyed.
     */
    public app.dp.news.feed.list.item.NewsFeedElement getPageInfo(int position) {
        return pageInfos.get(position);
    }

    /**
     * Linear scan that returns the first index whose tab category equals tabCategory, skipping
     * null entries and entries without a tab; e.g. categories [news, video] with "video" give 1.
     * It returns -1 for a null or empty category or when nothing matches.
     */
    public int getPositionForCategory(String tabCategory) {
        if (delegates == null || TextUtils.isEmpty(tabCategory)) {
            return -1;
        }
        for (int i = 0; i < delegates.size(); i++) {
            PageInfo delegate = delegates.get(i);
            if (delegate == null || delegate.getTab() == null) {
                continue;
            }
            NewsPagerSlidingTab.Tab status = delegate.getTab();
            if (tabCategory.equals(status.getCategory())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null for any position outside the list, including every position when the list is
     * empty.
     */
    @Override
    public NewsPagerSlidingTab.Tab getTab(int position) {
        if (delegates != null && !delegates.isEmpty()
                && position >= 0 && position < delegates.size()) {
            return delegates.get(position).getTab();
        }

        return null;
    }

    /**
     * 设置delegates
     */
    public void setDelegates(List<PageInfo> delegates) {
        this.delegates.clear();
        addDelegates(delegates);
    }

    /**
     * 添加delegates
     */
    public void addDelegates(List<PageInfo> delegates) {
        if (delegates == null) {
            throw new RuntimeException("delegates should not be null for setFragments()");
        }
        this.delegates.addAll(delegates);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment's state is saved before its removal is queued so that instantiateItem can
        // hand it to a new fragment at the same position; the removal itself only takes effect in
        // finishUpdate.
        if (useSupport) {
            if (supportTransaction == null) {
                supportTransaction = supportFragmentManager.beginTransaction();
            }
            supportSavedStates.put(position, supportFragmentManager.saveFragmentInstanceState((Fragment) object));
            supportFragments.remove(position);
            supportTransaction.remove((Fragment) object);
        } else {
            if (fragmentTransaction == null) {
                fragmentTransaction = fragmentManager.beginTransaction();
            }
            savedStates.put(position, fragmentManager.saveFragmentInstanceState((android.app.Fragment) object));
            fragments.remove(position);
            fragmentTransaction.remove((android.app.Fragment) object);
        }
        // Dropping the element makes refreshPage and scrollPageToTop do nothing for a page that is
        // gone.
        pageInfos.remove(position);
    }

    /**
     * Nothing to prepare: the transaction is opened lazily by the first add or remove of the pass.
     */
    @Override
    public void startUpdate(ViewGroup container) {

    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // commitAllowingStateLoss does not throw when state has already been saved. The field is
        // cleared before executePendingTransactions, so the next pass opens a fresh transaction
        // even if execution throws. Running pending work at once attaches the added fragments'
        // views before the pager calls isViewFromObject.
        if (useSupport) {
            if (supportTransaction != null) {
                try {
                    supportTransaction.commitAllowingStateLoss();
                    supportTransaction = null;

                    supportFragmentManager.executePendingTransactions();
                } catch (Exception e) {
                    // Clear a stuck "executing" flag so later transactions can run
                    try {
                        Field mExecutingActionsField = supportFragmentManager.getClass().getDeclaredField("mExecutingActions");
                        mExecutingActionsField.setAccessible(true);
                        boolean executingActions = mExecutingActionsField.getBoolean(supportFragmentManager);
                        if (executingActions) {
                            mExecutingActionsField.setBoolean(supportFragmentManager, false);
                        }
                    } catch (NoSuchFieldException ex) {
                    } catch (IllegalAccessException ie) {
                    }
                }
            }
        } else {
            if (fragmentTransaction != null) {
                try {
                    fragmentTransaction.commitAllowingStateLoss();
                    fragmentTransaction = null;

                    fragmentManager.executePendingTransactions();
                } catch (Exception e) {
                    // Clear a stuck "executing" flag so later transactions can run
                    try {
                        Field mExecutingActionsField = fragmentManager.getClass().getDeclaredField("mExecutingActions");
                        mExecutingActionsField.setAccessible(true);
                        boolean executingActions = mExecutingActionsField.getBoolean(fragmentManager);
                        if (executingActions) {
                            mExecutingActionsField.setBoolean(fragmentManager, false);
                        }
                    } catch (NoSuchFieldException ex) {
                    } catch (IllegalAccessException ie) {
                    }
                }
            }
        }
        // Runs after every finishUpdate, including passes that queued no transaction.
        if (updateListener != null) {
            updateListener.onUpdateFinished();
        }
    }

    @Override
    public int getCount() {
        return delegates.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: the first visit to position 2 builds a fragment, gives it the state saved when
        // page 2 was last destroyed, and queues its add; a second call before destruction returns
        // that same fragment without opening a transaction.
        if (useSupport) {
            Fragment fragment = supportFragments.get(position);
            if (fragment != null) {
                return fragment;
            }
            if (supportTransaction == null) {
                supportTransaction = supportFragmentManager.beginTransaction();
            }
            fragment = createFragment(position);
            Fragment.SavedState savedState = supportSavedStates.get(position);
            if (savedState != null) {
                fragment.setInitialSavedState(savedState);
            }
            // Pages start hidden so that only the one setPrimaryItem picks reports itself visible.
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
            supportFragments.put(position, fragment);
            // The fragment is attached by container id, so the pager needs a valid view id.
            supportTransaction.add(container.getId(), fragment);
            return fragment;
        } else {
            android.app.Fragment fragment = fragments.get(position);
            if (fragment != null) {
                return fragment;
            }
            if (fragmentTransaction == null) {
                fragmentTransaction = fragmentManager.beginTransaction();
            }
            fragment = createPlatformFragment(position);
            android.app.Fragment.SavedState savedState = savedStates.get(position);
            if (savedState != null) {
                fragment.setInitialSavedState(savedState);
            }
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
            fragments.put(position, fragment);
            fragmentTransaction.add(container.getId(), fragment);
            return fragment;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (useSupport) {
            return ((Fragment) object).getView() == view;
        } else {
            return ((android.app.Fragment) object).getView() == view;
        }
    }

    /**
     * Registers the element under position before building its fragment; SparseArray.append acts
     * like put when the key is not above the largest key already present. The fragment gets its
     * category in its arguments under "key_category".
     */
    public final android.app.Fragment createPlatformFragment(int position) {
        app.dp.news.feed.list.item.NewsFeedElement pageInfo = new app.dp.news.feed.list.item.NewsFeedElement();
        pageInfos.append(position, pageInfo);

        pageInfo.setParams(params);
        android.app.Fragment fragment = pageInfo.getFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("key_category", getCategory(position));
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * position must lie inside delegates; "__all__" is returned when the entry is null or has no
     * tab.
     */
    public final String getCategory(int position) {
        PageInfo delegate = delegates.get(position);
        if (delegate != null && delegate.getTab() != null) {
            return delegate.getTab().getCategory();
        }
        return "__all__";
    }

    /**
     * Does nothing when no element is stored for the position.
     */
    public void refreshPage(int position) {
        app.dp.news.feed.list.item.NewsFeedElement pageInfo = getPageInfo(position);
        if (pageInfo != null) {
            pageInfo.refresh();
        }
    }

    /**
     * AndroidX counterpart of createPlatformFragment, with the same bookkeeping in pageInfos and
     * the same "key_category" argument.
     */
    public Fragment createFragment(int position) {
        app.dp.news.feed.list.item.NewsFeedElement pageInfo = new app.dp.news.feed.list.item.NewsFeedElement();
        pageInfos.append(position, pageInfo);

        pageInfo.setParams(params);
        Fragment fragment = pageInfo.getFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_category", getCategory(position));
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Does nothing when no element is stored for the position.
     */
    public void scrollPageToTop(int currentPosition) {
        app.dp.news.feed.list.item.NewsFeedElement pageInfo = getPageInfo(currentPosition);
        if (pageInfo != null) {
            pageInfo.scrollToTop();
        }
    }

    /**
     * Falls back to "" when there is no tab or its category is null.
     */
    public String getTabTitle(int position) {
        NewsPagerSlidingTab.Tab status = getTab(position);
        if (status != null && status.getCategory() != null) {
            return status.getCategory();
        }
        return "";
    }

    @SuppressWarnings("deprecation")
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (useSupport) {
            if (state != null) {
                Bundle bundle = (Bundle) state;
                bundle.setClassLoader(loader);
                SparseArray<Fragment.SavedState> fss = bundle.getSparseParcelableArray("states");
                supportSavedStates.clear();
                supportFragments.clear();
                if (fss != null) {
                    // Adopts the restored array as the field; when "states" is absent, the cleared
                    // array remains.
                    supportSavedStates = fss;
                }
                for (String key : bundle.keySet()) {
                    if (key.startsWith("f")) {
                        int index = Integer.parseInt(key.substring(1));
                        Fragment f = supportFragmentManager.getFragment(bundle, key);
                        if (f != null) {
                            f.setMenuVisibility(false);
                            supportFragments.put(index, f);
                        }
                    }
                }
            }
        } else {
            if (state != null) {
                Bundle bundle = (Bundle) state;
                bundle.setClassLoader(loader);
                SparseArray<android.app.Fragment.SavedState> fss = bundle.getSparseParcelableArray("states");
                savedStates.clear();
                fragments.clear();
                if (fss != null) {
                    savedStates = fss;
                }
                for (String key : bundle.keySet()) {
                    if (key.startsWith("f")) {
                        int index = Integer.parseInt(key.substring(1));
                        android.app.Fragment f = fragmentManager.getFragment(bundle, key);
                        if (f != null) {
                            f.setMenuVisibility(false);
                            fragments.put(index, f);
                        }
                    }
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public Parcelable saveState() {
        Bundle state = null;
        if (useSupport) {
            if (supportSavedStates.size() > 0) {
                state = new Bundle();
                state.putSparseParcelableArray("states", supportSavedStates);
            }
            for (int i = 0; i < supportFragments.size(); i++) {
                int position = supportFragments.keyAt(i);
                Fragment f = supportFragments.get(position);
                if (f != null) {
                    if (state == null) {
                        state = new Bundle();
                    }
                    String key = "f" + supportFragments.keyAt(i);
                    supportFragmentManager.putFragment(state, key, f);
                }
            }
        } else {
            if (savedStates.size() > 0) {
                state = new Bundle();
                state.putSparseParcelableArray("states", savedStates);
            }
            for (int i = 0; i < fragments.size(); i++) {
                int position = fragments.keyAt(i);
                android.app.Fragment f = fragments.get(position);
                if (f != null) {
                    if (state == null) {
                        state = new Bundle();
                    }
                    String key = "f" + fragments.keyAt(i);
                    fragmentManager.putFragment(state, key, f);
                }
            }
        }
        return state;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (useSupport) {
            Fragment fragment = (Fragment) object;
            if (fragment != supportPrimaryFragment) {
                if (supportPrimaryFragment != null) {
                    supportPrimaryFragment.setMenuVisibility(false);
                    supportPrimaryFragment.setUserVisibleHint(false);
                    if (supportPrimaryFragment instanceof FragmentVisibilityListener) {
                        ((FragmentVisibilityListener) supportPrimaryFragment).onHide();
                    }
                }
                if (fragment != null) {
                    fragment.setMenuVisibility(true);
                    fragment.setUserVisibleHint(true);
                    if (fragment instanceof FragmentVisibilityListener) {
                        ((FragmentVisibilityListener) fragment).onShow();
                    }
                }
                supportPrimaryFragment = fragment;
            }
        } else {
            android.app.Fragment fragment = (android.app.Fragment) object;
            if (fragment != primaryFragment) {
                if (primaryFragment != null) {
                    primaryFragment.setMenuVisibility(false);
                    primaryFragment.setUserVisibleHint(false);
                    if (primaryFragment instanceof FragmentVisibilityListener) {
                        ((FragmentVisibilityListener) primaryFragment).onHide();
                    }
                }
                if (fragment != null) {
                    fragment.setMenuVisibility(true);
                    fragment.setUserVisibleHint(true);
                    if (fragment instanceof FragmentVisibilityListener) {
                        ((FragmentVisibilityListener) fragment).onShow();
                    }
                }
                primaryFragment = fragment;
            }
        }
    }

    /**
     * Called when the {@link #finishUpdate(ViewGroup)} is done
     */
    public UpdateListener updateListener;

    /**
     * Receives one call at the end of every finishUpdate.
     */
    public interface UpdateListener {
        void onUpdateFinished();
    }

    /**
     * Optional interface for page fragments; setPrimaryItem calls it only when the primary page
     * actually changes.
     */
    public interface FragmentVisibilityListener {
        void onShow();

        void onHide();
    }

    /** The channel's tab: its shown name in a NewsTabView, coloured by its selected state. */
    @Override
    public View getTabView(int position) {
        // When getTab returns null, the instanceof test fails and getTabTitle yields "", so the
        // tab shows no text.
        NewsPagerSlidingTab.Tab tab = getTab(position);
        // 10 dp of side padding with a wrap-content width, so NewsTabView applies side margins
        // around the text.
        NewsTabView view = new NewsTabView(context, 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setText(tab instanceof NewsPagerSlidingTab.o00O0oOo_2 ? ((NewsPagerSlidingTab.o00O0oOo_2) tab).getName() : getTabTitle(position));
        // A ColorStateList lets the text colour follow the selected state as the strip changes
        // selection.
        view.setTextColor(androidx.core.content.ContextCompat.getColorStateList(context, com.bytedance.sdk.dp.R.color.ttdp_news_tab_text_color));
        return view;
    }
}
