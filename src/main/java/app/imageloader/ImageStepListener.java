package app.imageloader;

import app.imageloader.core.ImageRequest;

/**
 * 图片加载过程回调事件
 */
public interface ImageStepListener {
    /**
     * 步骤开始
     */
    void onStepStart(String step, ImageRequest request);

    /**
     * 步骤结束
     */
    void onStepEnd(String step, ImageRequest request);
}
