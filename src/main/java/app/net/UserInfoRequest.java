package app.net;

import app.api.ApiCallback;
import app.api.ApiUrls;
import app.response.UserInfoResponse;

/** Registers this install for an access token. */
public final class UserInfoRequest {
    private UserInfoRequest() {
    }

    public static void load(ApiCallback<UserInfoResponse> callback) {
        ApiCall.get(ApiUrls.registerUrl(), null, UserInfoResponse.class, callback);
    }
}
