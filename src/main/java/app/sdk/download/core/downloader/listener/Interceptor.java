package app.sdk.download.core.downloader.listener;

/**
 * A request interceptor handed to the engine by the builder.
 */
public interface Interceptor {
}
