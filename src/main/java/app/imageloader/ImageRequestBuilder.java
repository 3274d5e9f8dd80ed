package app.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Chained request options; into() or load() starts the request.
 */
public interface ImageRequestBuilder {
    /**
     * set placeholder image
     */
    ImageRequestBuilder setPlaceholder(int resId);

    /**
     * set error image
     */
    ImageRequestBuilder setErrorImage(int resId);

    /**
     * set image url
     */
    ImageRequestBuilder setUrl(String url);

    /**
     * set scale type
     */
    ImageRequestBuilder setScaleType(ImageView.ScaleType scaleType);

    /**
     * set bitmap config
     */
    ImageRequestBuilder setBitmapConfig(Bitmap.Config config);

    /**
     * set image view
     */
    ImageTicket into(ImageView view);

    /**
     * The result arrives through the callback rather than an ImageView.
     */
    ImageTicket load(ImageLoadCallback callback);

    ImageRequestBuilder setResultType(ResultType type);

    ImageRequestBuilder setCacheEnabled(boolean flag);

    ImageRequestBuilder setStepListener(ImageStepListener listener);
}
