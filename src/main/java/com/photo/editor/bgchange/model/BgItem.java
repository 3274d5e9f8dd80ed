/*
 * Immutable holder for one background template. The constructor stores its seven values as given,
 * with no null or range checks, and each getter returns its field unchanged.
 */
package com.photo.editor.bgchange.model;

/** A background template of the grid: its picture (url and cell size), its text, counts, and the model drawn over it. */
public final class BgItem {
    private final String imageUrl;
    private final String imageText;
    /**
     * The counts are kept as the strings given; nothing here parses or formats them.
     */
    private final String userCount;
    private final String zanCount;
    /**
     * Width and height are plain ints, so zero or negative values pass through unchanged.
     */
    private final int imageWidth;
    private final int imageHeight;
    private final String modelUrl;

    public BgItem(String imageUrl, String imageText, String userCount, String zanCount, int imageWidth, int imageHeight, String modelUrl) {
        this.imageUrl = imageUrl;
        this.imageText = imageText;
        this.userCount = userCount;
        this.zanCount = zanCount;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.modelUrl = modelUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageText() {
        return imageText;
    }

    public String getUserCount() {
        return userCount;
    }

    public String getZanCount() {
        return zanCount;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getModelUrl() {
        return modelUrl;
    }
}
