package app.response;

import com.google.gson.annotations.SerializedName;

/** The access token that registration hands out. */
public class UserInfoResponse {
    private Token data;

    public String getToken() {
        return data == null ? null : data.accessToken;
    }

    static final class Token {
        @SerializedName("access_token")
        String accessToken;
    }
}
