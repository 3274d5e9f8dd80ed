/*
 * Parses the profile endpoint's JSON into public fields; parse's boolean tells whether it
 * succeeded, and the caller sets the access token separately.
 */
package app.wechat.share;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WeChat user's profile (sns/userinfo).
 */
public class UserInfoResult extends Result {
    public String openId;
    public String nickname;
    public String headImgUrl;
    public String accessToken;

    /** Reads the answer; false for an error or an unreadable one. */
    public boolean parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            // An errcode other than 0 fails before any field is touched.
            if (o.has("errcode") && o.optInt("errcode") != 0) {
                return false;
            }
            // openid is required: when it is missing, parse throws inside and returns false.
            // nickname and headimgurl become "" when absent. On success, result is set to 1, the
            // success outcome.
            openId = o.getString("openid");
            nickname = o.optString("nickname");
            headImgUrl = o.optString("headimgurl");
            setResult(1);
            return true;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
