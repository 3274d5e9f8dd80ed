package app.live.sdk.longconnection;

import java.util.List;

import app.live.model.room.data.RoomInfo;

/**
 * What a long link sends when it enters a room: the fixed values in the fields, the live ones from
 * the getters, read at each connect.
 */
public abstract class ConnectionOptions {
    public String roomId;
    public String clientId;
    public String packageName;
    public String platform;
    public String deviceModel;
    public String appId;
    public String appVersion;
    public String channel;
    public String sdkVersion;
    public String systemVersion;
    public String language;
    public String productName;

    public abstract String getDeviceId();

    public abstract boolean isWaitingForEnterAck();

    public abstract String getHost();

    public abstract double[] getLocation();

    public abstract String getToken();

    public abstract String getFlag();

    public abstract String getExtraInfo();

    public abstract String getLocale();

    public abstract RoomInfo getRoomInfo();

    public abstract List<String> getIdList();

    public abstract String getUserId();
}
