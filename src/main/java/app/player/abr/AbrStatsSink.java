/*
 * Empty hooks for bytes, duration and host; subclasses supply behaviour.
 */
package app.player.abr;

public class AbrStatsSink {
    public void onBytes(long bytes) {}

    public void onDuration(long duration) {}

    public void onHost(String host) {}
}
