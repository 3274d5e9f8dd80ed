package app.onlineconfig

/**
 * Runs when an activity resumes: loads the online config if it isn't loaded yet (a load that failed at
 * launch is tried again; [OnlineConfig.load] does nothing once loaded or while loading).
 */
class ResumeTask : Runnable {
    override fun run() {
        OnlineConfig.load()
    }
}
