/*
 * Marker interface with no methods; PredictorCallback.setInput takes it as its argument.
 */
package app.player.netpredict;

public interface PredictorInput {
}
