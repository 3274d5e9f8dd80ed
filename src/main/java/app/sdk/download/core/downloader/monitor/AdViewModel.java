package app.sdk.download.core.downloader.monitor;

/**
 * The engine's main config, handed in by the builder.
 */
public class AdViewModel {
}
