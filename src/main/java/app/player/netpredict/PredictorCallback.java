/*
 * Interface for setting input, result and mode, reading speeds and adding timestamped
 * size-and-cost samples.
 */
package app.player.netpredict;

public interface PredictorCallback {

    void setResult(PredictorResult result);

    double getSpeed();

    void setMode(int mode);

    double getLastSpeed();

    void setInput(PredictorInput input);

    void addSample(double size, double cost, long timestamp);
}
