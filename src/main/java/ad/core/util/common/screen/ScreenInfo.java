/*
 * Holds a width and height in pixels, as ScreenUtils.getScreenInfo reads them from the display
 * metrics; both are fixed at construction.
 */
package ad.core.util.common.screen;

/** The screen's size in pixels. */
public final class ScreenInfo {
    private final int width;
    private final int height;

    public ScreenInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
