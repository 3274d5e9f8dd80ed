/*
 * Holds one download's latest status for display, keyed by the id given at construction. dispatch
 * overwrites status, error and the ongoing flag together. onCompleted sets the final name and URL
 * and marks the download successful and no longer ongoing.
 */
package app.download.event;

import java.util.ArrayList;
import java.util.List;

import app.cache.headers.DownloadTask;
import app.download.exception.DownloadException;

/**
 * The status of one download as a notification shows it: its name, URL, last status and error.
 */
public class EventHandler {
    public final int key;
    /**
     * Tasks are appended with no duplicate check.
     */
    public final List<DownloadTask> tasks = new ArrayList<>();
    public String url;
    public String name;
    public int status;
    public boolean ongoing;
    public DownloadException error;

    public EventHandler(int key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addTask(DownloadTask task) {
        tasks.add(task);
    }

    public void dispatch(int status, DownloadException exception, boolean ongoing) {
        this.status = status;
        this.error = exception;
        this.ongoing = ongoing;
    }

    /**
     * The error stays as the last dispatch set it.
     */
    public void onCompleted(String name, String url) {
        this.name = name;
        this.url = url;
        this.status = DownloadTask.SUCCESSFUL;
        this.ongoing = false;
    }
}
