package app.wifi.ui.connect.viewmodel;

/**
 * A row of the connect module's lists: its title and its place in the list.
 */
public class WifiListItemViewModel {
    public final String title;
    public int position;

    public WifiListItemViewModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
