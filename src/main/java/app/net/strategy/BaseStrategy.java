/*
 * Base for the trigger strategies: holds the shared AppContext and one NetCallback, and subclasses
 * call notifyListener to fire onTrigger with their forceSync value.
 */
package app.net.strategy;

import app.net.tnc.sdk.core.callback.NetCallback;
import app.net.tnc.sdk.core.context.AppContext;

public abstract class BaseStrategy {
    public AppContext config;
    public NetCallback listener;

    public BaseStrategy(AppContext context) {
        config = context;
    }

    public BaseStrategy setListener(NetCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Does nothing while no listener is set, so a trigger fired before setListener is lost.
     */
    public void notifyListener(boolean forceSync) {
        if (listener != null) {
            listener.onTrigger(forceSync);
        }
    }
}
