// Part of the stand-in for the vigame "new" ad SDK (ad.sdk, not served): a banner's events.
package ad.sdk.banner;

import android.view.View;

public interface BannerListener {
    void onOpen(View view);

    void onClose();

    void onError(String errorMsg);

    void onClick();

    void onShow();
}
