package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.core.user.session.Session;
import app.response.UserInfoResponse;
import app.context.AppContext;

/**
 * The feed API's access token, kept across starts; the saved token is the user session (Session.current).
 */
public final class TokenStore {
    private static final TokenStore INSTANCE = new TokenStore();
    private static final String KEY = "access_token";

    public static TokenStore getInstance() {
        return INSTANCE;
    }

    /** The saved token, which also restores the session of an earlier start. */
    public String getToken() {
        String token = prefs().getString(KEY, null);
        if (token != null) Session.INSTANCE.setCurrent(token);
        return token;
    }

    public void save(UserInfoResponse data) {
        String token = data == null ? null : data.getToken();
        if (token == null) return;
        prefs().edit().putString(KEY, token).apply();
        Session.INSTANCE.setCurrent(token);
    }

    private static SharedPreferences prefs() {
        return AppContext.getAppContext().getSharedPreferences("feed_token", Context.MODE_PRIVATE);
    }
}
