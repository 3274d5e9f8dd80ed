package app.download.constants;

/**
 * Which side a submitted listener belongs to.
 */
public enum DownloadCallback {
    MAIN
}
