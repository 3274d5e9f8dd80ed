/*
 * Every log method has an empty body, so calls do nothing unless a subclass overrides them.
 */
package app.player.abr;

public class AbrEventLog {
    public void logMessage(String message) {}

    public void logCount(int count) {}

    public void logStage(int stage) {}

    public void logIndex(int index) {}

    public void logCode(int code) {}

    public void logFlag(int flag) {}

    public void logName(String name) {}
}
