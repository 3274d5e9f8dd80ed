package app.modules.network.data.model;

/**
 * The Wi-Fi connection the device is on: network name (without quotes) and access point.
 */
public class ConnectInfo {
    public final String ssid;
    public final String bssid;

    public ConnectInfo(String ssid, String bssid) {
        this.ssid = ssid;
        this.bssid = bssid;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }
}
