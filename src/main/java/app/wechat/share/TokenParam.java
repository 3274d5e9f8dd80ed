package app.wechat.share;

/**
 * What WeChat's authorization answered: the code to exchange for a token, and its state.
 */
public class TokenParam extends Result {
    public String code;
    public String state;
    public String url;
    public String lang;
    public String country;
}
