package app.download.api;

import app.sdk.download.core.downloader.network.HttpEngine;
import app.sdk.download.core.downloader.network.NetStatusHelper;

/**
 * Download settings: whether custom HTTP services replace the default ones, and which.
 */
public interface SettingsHolder {
    boolean isCustomHttpService();

    NetStatusHelper getHttpService();

    HttpEngine getHeadHttpService();

    /** The defaults: no custom services. */
    class Default implements SettingsHolder {
        @Override
        public boolean isCustomHttpService() {
            return false;
        }

        @Override
        public NetStatusHelper getHttpService() {
            return null;
        }

        @Override
        public HttpEngine getHeadHttpService() {
            return null;
        }
    }
}
