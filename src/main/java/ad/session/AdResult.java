/*
 * Two-value outcome, success or failure, of an ad operation.
 */
package ad.session;

public enum AdResult {
    SUCCESS,
    FAIL,
}
