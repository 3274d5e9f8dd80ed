/*
 * Interface for a predictor: setup with a g and integer config, sample updates in bytes and
 * milliseconds, host reports, speed queries and two o getters.
 */
package app.player.netpredict;

import com.bytedance.vcloud.networkpredictor.g;
import com.bytedance.vcloud.networkpredictor.o;

import java.util.ArrayList;
import java.util.Map;

public interface Predictor {
    ArrayList<String> listUrls(int i);
    float getAccuracy();

    float getEstimate();

    void init(g stats, Map<String, Integer> config);

    float predictSpeed(int i);

    void report(String host, Map<String, Integer> count);

    void update(long bytes, long costMs);

    o getUpstream();

    o getDownstream();
}
