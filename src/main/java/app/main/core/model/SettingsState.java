package app.main.core.model;

/**
 * The settings the store keeps: a count, a name and the time they were last saved (ms).
 */
public final class SettingsState {
    public int count;
    public String name;
    public long time;

    public SettingsState(int count, String name, long time) {
        this.count = count;
        this.name = name;
        this.time = time;
    }

    public SettingsState() {
        this(0, null, 0L);
    }

    /** Brings the values into range before they are stored: no negative count, no null name, saved now. */
    public void normalize() {
        if (count < 0) {
            count = 0;
        }
        if (name == null) {
            name = "";
        }
        time = System.currentTimeMillis();
    }
}
