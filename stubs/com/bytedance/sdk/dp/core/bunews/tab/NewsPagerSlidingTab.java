// Stand-in for the content SDK's channel tab strip (com.bytedance.sdk.dp, not served): one title per page of the
// pager, taken from the adapter's tabs; a tap selects the page, the selected title is marked, and page changes
// go on to the listener set on it. An adapter may hand its own tab views.
package com.bytedance.sdk.dp.core.bunews.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class NewsPagerSlidingTab extends HorizontalScrollView {
    private final LinearLayout strip;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    private int indicatorColor = Color.RED;

    public NewsPagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (delegate != null) delegate.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mark(position);
                if (delegate != null) delegate.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) delegate.onPageScrollStateChanged(state);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = adapter instanceof Tab.Provider ? ((Tab.Provider) adapter).getTab(i) : null;
            View title = adapter instanceof TabViewProvider ? ((TabViewProvider) adapter).getTabView(i) : null;
            if (title == null) {
                title = new TextView(getContext());
                ((TextView) title).setText(tab instanceof o00O0oOo_2 ? ((o00O0oOo_2) tab).getName() : String.valueOf(adapter.getPageTitle(i)));
                title.setPadding(24, 12, 24, 12);
            }
            final int position = i;
            title.setOnClickListener(v -> pager.setCurrentItem(position));
            strip.addView(title);
        }
        mark(pager.getCurrentItem());
    }

    private void mark(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setSelected(i == position);
            if (tab instanceof TextView) ((TextView) tab).setTextColor(i == position ? indicatorColor : Color.DKGRAY);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegate = listener;
    }

    public void setRoundCornor(boolean round) {
    }

    public void setEnableIndicatorAnim(boolean enable) {
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
    }

    public void setIndicatorWidth(int width) {
    }

    /** A channel of the strip. */
    public interface Tab {
        String getCategory();

        /** Hands the strip the tab of each page. */
        interface Provider {
            Tab getTab(int position);
        }
    }

    /** A channel by its category id and shown name. */
    public static class o00O0oOo_2 implements Tab {
        private final String category;
        private final String name;

        public o00O0oOo_2(String category, String name) {
            this.category = category;
            this.name = name;
        }

        @Override
        public String getCategory() {
            return category;
        }

        public String getName() {
            return name;
        }
    }

    /** Hands the strip a custom view for a page's tab (null: a plain title); the selected one is marked selected. */
    public interface TabViewProvider {
        View getTabView(int position);
    }
}
