/*
 * Builds the main screen from TabManager's tabs. onCreate keeps each visible tab whose route,
 * resolved through ARouter, yields a Fragment, adds a bar item for it and selects the restored or
 * first tab. select shows the chosen tab's fragment and hides the others in one transaction,
 * adding the fragment under a type-based tag the first time it is chosen. The selected index is
 * saved with the instance state and clamped to the tab count on restore.
 */
package app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import app.navigation.bottom.tab.core.BaseTab;
import app.navigation.bottom.tab.core.TabManager;
import cn.bweandroidhvc.ldctspower.R;
import router.core.TabRoute;

/**
 * The main screen: the registered tabs in the bottom bar, in registration order, each opening its fragment
 * in the container. A tab is left out while it is not visible or its route leads to no fragment. A tab's
 * fragment is kept once created.
 */
public class MainActivity extends AppCompatActivity implements com.game.core.base.ui.AwakeHost {
    private static final String STATE_SELECTED = "main_selected_tab";

    private final List<BaseTab> tabs = new ArrayList<>();
    /** The fragment each shown tab's route resolved to. */
    private final List<Fragment> routed = new ArrayList<>();
    private LinearLayout tabBar;
    /**
     * -1 until the first select; only select sets it, after its transaction has been committed.
     */
    private int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.main_tab_bar);
        for (BaseTab tab : TabManager.Companion.getInstance().getTabs()) {
            if (!tab.isVisible()) {
                continue;
            }
            TabRoute<Fragment> route = tab.getRoute();
            // A tab without a route yields null here, so it fails the Fragment check below and is
            // skipped, the same as a route that leads to anything other than a fragment.
            Object target = route == null ? null : ARouter.getInstance().build(route.getPath()).navigation();
            if (target instanceof Fragment) {
                addTab(tab, (Fragment) target);
            }
        }
        if (!tabs.isEmpty()) {
            // Clamped to the last shown tab: a saved 3 with two shown tabs selects index 1.
            int restored = savedInstanceState == null ? 0 : savedInstanceState.getInt(STATE_SELECTED, 0);
            select(Math.min(restored, tabs.size() - 1));
        }
    }

    private void addTab(BaseTab tab, Fragment fragment) {
        // The index is taken before appending, so it is this tab's position in tabs, routed and
        // the bar, and the click listener below selects exactly that.
        int index = tabs.size();
        tabs.add(tab);
        routed.add(fragment);
        View item = getLayoutInflater().inflate(R.layout.item_main_tab, tabBar, false);
        ((ImageView) item.findViewById(R.id.main_tab_icon)).setImageResource(tab.getIconRes());
        String label = tab.getTag();
        if (!TextUtils.isEmpty(label)) {
            TextView labelView = item.findViewById(R.id.main_tab_label);
            labelView.setText(label);
            labelView.setVisibility(View.VISIBLE);
        }
        item.setOnClickListener(v -> {
            tab.trackClick();
            // trackClick runs on every tap; a tap on the tab already selected skips the
            // transaction.
            if (index != selected) {
                select(index);
            }
        });
        tabBar.addView(item);
    }

    private void select(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            String tag = fragmentTag(tabs.get(i));
            Fragment fragment = fm.findFragmentByTag(tag);
            // Only the chosen tab's fragment is created on demand: the tab's own fragment is used
            // first, and the one its route resolved to is the fallback.
            if (i == index && fragment == null) {
                fragment = tabs.get(i).getFragment();
                transaction.add(R.id.main_container, fragment != null ? fragment : routed.get(i), tag);
            } else if (i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // Bar child i is tab i's item, since addTab appends both in the same order.
            tabBar.getChildAt(i).setSelected(i == index);
        }
        // commitNow runs the transaction at once, so the fragment is attached before selected
        // changes and before the next findFragmentByTag looks for it.
        transaction.commitNow();
        selected = index;
    }

    private static String fragmentTag(BaseTab tab) {
        // The tag is how findFragmentByTag finds a tab's fragment again after its first add, also
        // one the fragment manager restored, so it depends only on the tab's type.
        return "main_tab_" + tab.getType();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED, selected);
    }
}
