/*
 * Method-less interface; PredictorCallback.setResult accepts instances of it.
 */
package app.player.netpredict;

public interface PredictorResult {
}
