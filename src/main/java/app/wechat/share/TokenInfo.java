/*
 * Parses the token endpoint's JSON into public fields and records how parsing went in errCode,
 * which callers read instead of catching exceptions.
 */
package app.wechat.share;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An access token of the sign-in service (sns/oauth2/access_token or refresh_token), read from its
 * JSON answer.
 */
public class TokenInfo extends Result {
    public enum ErrCode {
        ERR_OK, ERR_HTTP, ERR_JSON, ERR_SERVER
    }

    public long createTime;
    public long expiresIn;
    public String accessToken;
    public String openId;
    public String refreshToken;
    public ErrCode errCode = ErrCode.ERR_OK;

    public void parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            // A nonzero errcode marks a server error and returns before any field is written, so
            // earlier values stay; an errcode of 0, or none at all, goes on to parsing.
            if (o.has("errcode") && o.optInt("errcode") != 0) {
                errCode = ErrCode.ERR_SERVER;
                return;
            }
            // access_token and expires_in are required: either one missing throws and gives
            // ERR_JSON. When only expires_in is missing, accessToken has already been overwritten.
            // refresh_token and openid fall back to "".
            accessToken = o.getString("access_token");
            expiresIn = o.getLong("expires_in");
            refreshToken = o.optString("refresh_token");
            openId = o.optString("openid");
            // Stamps the moment of parsing, in wall-clock milliseconds.
            createTime = System.currentTimeMillis();
            errCode = ErrCode.ERR_OK;
        } catch (JSONException e) {
            errCode = ErrCode.ERR_JSON;
        }
    }
}
