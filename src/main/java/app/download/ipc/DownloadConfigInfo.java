package app.download.ipc;

/**
 * A task's download settings (also the engine's download interceptor setting).
 */
public class DownloadConfigInfo {
}
