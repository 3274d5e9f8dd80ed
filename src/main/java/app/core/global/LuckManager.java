package app.core.global;

import com.bytedance.sdk.dp.IDPLuckListener;

/** The host's luck (reward) listener for the content pages, when the host set one. */
public final class LuckManager {
    public static IDPLuckListener luckListener;

    private LuckManager() {
    }
}
