package app.sdk.download.core.downloader.impls;

import app.download.api.AdEventHub;

/**
 * The default extra download handler.
 */
public class DefaultAdEventHub implements AdEventHub {
}
