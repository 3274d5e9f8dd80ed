package app.sdk.download.core.downloader.impls;

import app.download.api.SettingsProvider;

/**
 * The default settings provider.
 */
public class DefaultSettingsProvider implements SettingsProvider {
}
