/*
 * Empty-bodied hooks that do nothing unless a subclass overrides them.
 */
package app.player.abr;

public class AbrSink {
    public void onUrl(String url) {}

    public void onLevel(int level) {}

    public void onTag(String tag) {}

    public void onState(int state) {}

    public void onCode(int code) {}
}
