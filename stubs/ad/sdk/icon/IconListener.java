// Part of the stand-in for the vigame "new" ad SDK (ad.sdk, not served): an icon ad's events.
package ad.sdk.icon;

import android.view.View;

public interface IconListener {
    void onError(String errorMsg);

    void onLoaded(View view);

    void onAdClicked();

    void onAdShow();
}
