/*
 * Keeps a TabLayout in step with a ViewPager2 and reports each newly selected page to a listener.
 * onPageScrollStateChanged records the current and previous scroll state. onPageScrolled reads
 * both to decide whether the tab text and indicator follow the swipe. onPageSelected selects the
 * matching tab and then calls the listener.
 */
package app.ui.tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.functions.Consumer;

public final class TabLayoutPageCallback extends ViewPager2.OnPageChangeCallback {

    public TabLayout tabLayout;
    public final Consumer<Integer> pageSelectedListener;
    public int previousScrollState;
    public int scrollState;

    public TabLayoutPageCallback(TabLayout tabLayout, Consumer<Integer> pageSelectedListener) {
        this.tabLayout = tabLayout;
        this.pageSelectedListener = pageSelectedListener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The previous state lets onPageScrolled tell settling after a drag from settling that
        // started from idle.
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 0 = idle, 1 = dragging, 2 = settling
        boolean updateText = false;
        int state = this.scrollState;
        // Text updates in every case except settling from idle. For example, previous 1 and state
        // 2 gives true, and previous 0 and state 2 gives false.
        if (state != 2 || this.previousScrollState == 1) {
            updateText = true;
        }
        boolean settlingFromIdle = false;
        if (state == 2) {
            if (this.previousScrollState == 0) {
                settlingFromIdle = true;
            }
        }
        // The last argument controls the indicator. With previous 0 and state 2 both flags are
        // false, so a settle that starts from idle moves neither text nor indicator frame by
        // frame.
        this.tabLayout.setScrollPosition(position, positionOffset, updateText, !settlingFromIdle);
    }

    @Override
    public void onPageSelected(int position) {
        try {
            TabLayout.Tab tab = this.tabLayout.getTabAt(position);
            // getTabAt returns null for a position with no tab. The listener is still called in
            // that case.
            if (tab != null) {
                tab.select();
            }

            // RxJava's Consumer.accept declares Throwable, hence the catch around it.
            this.pageSelectedListener.accept(position);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
