/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package app.player.netpredict;

public interface PredictorEvents {
}
