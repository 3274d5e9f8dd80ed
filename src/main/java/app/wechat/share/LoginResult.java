package app.wechat.share;

/**
 * A WeChat login: the authorization's answer and the token it was exchanged for.
 */
public class LoginResult extends Result {
    private final TokenParam tokenParam = new TokenParam();
    private final TokenInfo token = new TokenInfo();

    public TokenParam getTokenParam() {
        return tokenParam;
    }

    public TokenInfo getToken() {
        return token;
    }
}
