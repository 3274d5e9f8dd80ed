package app.news.widget.digg;

import android.app.Activity;

import com.bytedance.sdk.dp.core.view.digg.MultiDiggView;

/** Makes the like burst view of a page. */
public final class MultiDiggHelper {
    private MultiDiggHelper() {
    }

    public static MultiDiggView create(Activity activity) {
        return new MultiDiggView(activity);
    }
}
