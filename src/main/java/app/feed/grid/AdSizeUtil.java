package app.feed.grid;

import android.view.ViewGroup;

/** An ad cell's size in a two-column grid of the given width (px): one column wide, as high as its ad. */
final class AdSizeUtil {
    private AdSizeUtil() {
    }

    static int getAdWidth(int gridWidth) {
        return gridWidth / 2;
    }

    static int getAdHeight(int gridWidth) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
