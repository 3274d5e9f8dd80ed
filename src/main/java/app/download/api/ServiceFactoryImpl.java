/*
 * Factory registered with DownloadEngine that builds the service bridge, status store and task
 * store. Every call returns a new object, and the bridge gets its callback before it is returned.
 */
package app.download.api;

import app.download.impl.ServiceBridgeImpl;
import app.download.store.CardHandler;
import app.download.store.StatusStoreImpl;

public class ServiceFactoryImpl implements DownloadEngine.ServiceCreator {

    @Override
    public ServiceBridge createEngine(DownloadEngine.ServiceCreator.Callback callback) {
        ServiceBridgeImpl bridge = new ServiceBridgeImpl();
        bridge.setCallback(callback);
        return bridge;
    }

    @Override
    public StatusStore createStatusStore() {
        return new StatusStoreImpl();
    }

    @Override
    public TaskStore createTaskStore() {
        return new CardHandler();
    }
}
