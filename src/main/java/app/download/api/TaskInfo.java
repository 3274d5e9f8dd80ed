/*
 * Read-only view of a task's name, URL and integer status.
 */
package app.download.api;

public interface TaskInfo {
    String getName();

    String getUrl();

    int getStatus();
}
