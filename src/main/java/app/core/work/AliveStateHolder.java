/*
 * Exposes the static aliveState through a singleton getter; it stays null until other code assigns
 * it.
 */
package app.core.work;

import com.tz.gg.appproxy.wk.AliveStWork;

/**
 * alive state instance
 */
public final class AliveStateHolder {

    public static final AliveStateHolder instance = new AliveStateHolder();
    public static AliveStWork.State aliveState;

    public final AliveStWork.State getAliveState() {
        return aliveState;
    }
}
