package app.wechat.share;

/**
 * The outcome of a share.
 */
public class ShareResult extends Result {
}
