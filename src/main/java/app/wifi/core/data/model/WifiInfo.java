package app.wifi.core.data.model;

/**
 * One nearby Wi-Fi network from a scan: its name, access point, signal (0-100) and whether it is
 * secured; the list marks the one the device is connected to.
 */
public class WifiInfo {
    public final String ssid;
    public final String bssid;
    public final int signal;
    public final String capabilities;
    public boolean connected;
    public boolean vendorKnown;

    public WifiInfo(String ssid, String bssid, int signal, String capabilities) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.signal = signal;
        this.capabilities = capabilities;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public int getSignal() {
        return signal;
    }

    public String getCapabilities() {
        return capabilities;
    }

    /** WEP, WPA/WPA2 (PSK), WPA3 (SAE) and enterprise (EAP) networks ask for credentials. */
    public boolean isEncrypted() {
        return capabilities != null && (capabilities.contains("WEP") || capabilities.contains("PSK")
                || capabilities.contains("SAE") || capabilities.contains("EAP"));
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isVendorKnown() {
        return vendorKnown;
    }

    public void setVendorKnown(boolean vendorKnown) {
        this.vendorKnown = vendorKnown;
    }

    @Override
    public String toString() {
        return "WifiInfo(ssid=" + ssid + ", bssid=" + bssid + ", signal=" + signal + ", connected=" + connected + ")";
    }
}
