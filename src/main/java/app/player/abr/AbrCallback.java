/*
 * Interface whose implementers must supply start, stop and reset hooks, notifications taking the
 * module's j, h, k and l values, two config maps and a width and height, plus two getters
 * returning e.
 */
package app.player.abr;

import com.bytedance.vcloud.abrmodule.e;
import com.bytedance.vcloud.abrmodule.h;
import com.bytedance.vcloud.abrmodule.j;
import com.bytedance.vcloud.abrmodule.k;
import com.bytedance.vcloud.abrmodule.l;

import java.util.Map;

public interface AbrCallback {

    void onPolicy(j policy);

    void onStop();

    void onStart();

    void onMetrics(h metrics);

    e getPrimaryTrack();

    void onSwitch(k current, l next);

    void onConfigChanged(Map<String, Object> config, Map<String, Object> options);

    void onReset();

    void onResize(int width, int height);

    e getBackupTrack();
}
