package app.download.api;

/**
 * The engine's settings provider.
 */
public interface SettingsProvider {
}
