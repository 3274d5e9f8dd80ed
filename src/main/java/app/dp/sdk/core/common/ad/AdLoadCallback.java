package app.dp.sdk.core.common.ad;

import java.util.List;

import app.dp.news.feed.list.ad.AdHolder;

/** The answer to an ad load. */
public interface AdLoadCallback {
    interface Callback {
        void onSuccess(List<AdHolder> data);

        void onError(int code, String msg);
    }
}
