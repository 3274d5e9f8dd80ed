/*
 * Opens and maintains a long connection for one live room. The constructor captures the room
 * config, its listener and the shared connection config, then calls connect. Connect builds the
 * connection options and registers listeners that restart the connection on an interruption or on
 * a heartbeat-timeout or invalid-params exception. The options object and the listeners read this
 * client's fields each time they run. The acknowledgement flag and the retry flag that callbacks
 * change therefore take effect at once.
 */
package app.net.live.room.connection;

import android.text.TextUtils;

import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import java.util.ArrayList;
import java.util.List;

import app.live.model.room.data.RoomInfo;
import app.live.model.room.data.RoomItem;
import app.live.model.room.data.RoomSection;
import app.live.sdk.longconnection.ConnectionOptions;
import app.live.sdk.longconnection.LongConnection;
import app.live.sdk.longconnection.LongConnectionClient;
import app.live.sdk.player.PlaybackCallback;
import app.live.sdk.player.LivePlayerManager;
import app.live.sdk.player.SdkLogger;
import app.live.sdk.player.PlayerConfig;
import app.live.sdk.player.RoomConfig;
import app.live.async.CallbackDispatcher;
import app.live.sdk.player.CommonUtils;
import app.longlink.client.core.ExceptionListener;
import app.longlink.client.core.MessageListener;
import app.longlink.client.core.exception.HeartbeatTimeoutException;
import app.longlink.client.core.exception.InvalidParamsException;
import app.longlink.client.core.exception.LongLinkException;

public class LiveRoomClient {
    public LongConnectionClient connection;
    /**
     * Starts true and is cleared when the enter-room acknowledgement arrives; the options report
     * it through isWaitingForEnterAck.
     */
    public boolean waitingForAck = true;
    /**
     * Cleared by any exception that is not one of the two reconnecting types. Once it is false,
     * interruptions no longer restart the connection, and nothing here sets it back.
     */
    public boolean shouldRetry = true;
    public RoomConfig roomConfig;
    public ConnectionConfig connectionConfig;
    public PlaybackCallback listener;
    public CallbackDispatcher callback;

    public LiveRoomClient(RoomConfig roomConfig, CallbackDispatcher callback) {
        this.roomConfig = roomConfig;
        listener = roomConfig.listener;
        this.callback = callback;
        this.connectionConfig = LivePlayerManager.getInstance().getConnectionConfig();
        // Connecting happens inside the constructor, so the connection exists as soon as the
        // client does. roomConfig.listener must already be non-null, because several option
        // getters call it directly.
        connect();
    }

    public final ConnectionOptions buildConnectionOptions() {
        ConnectionOptions options = new ConnectionOptions() {
            @Override
            public String getDeviceId() {
                return CommonUtils.nullToEmpty(listener.getDeviceId());
            }

            @Override
            public boolean isWaitingForEnterAck() {
                return waitingForAck;
            }

            @Override
            public String getHost() {
                return CommonUtils.nullToEmpty(roomConfig.host);
            }

            @Override
            public double[] getLocation() {
                // Builds a new two-element array on each call, with latitude first.
                return new double[]{connectionConfig.getLatitude(), connectionConfig.getLongitude()};
            }

            @Override
            public String getToken() {
                return CommonUtils.nullToEmpty(listener.getToken());
            }

            @Override
            public String getFlag() {
                return "0";
            }

            @Override
            public String getExtraInfo() {
                return "";
            }

            @Override
            public String getLocale() {
                return connectionConfig.getLocale();
            }

            @Override
            public RoomInfo getRoomInfo() {
                // A server address from the player config takes priority. Only when that address
                // is missing or empty does the room info come from the listener.
                RoomInfo roomInfo = buildRoomInfo();
                if (roomInfo != null) {
                    return roomInfo;
                }
                return listener.getRoomInfo();
            }

            @Override
            public List<String> getIdList() {
                return listener.getIdList();
            }

            @Override
            public String getUserId() {
                return CommonUtils.nullToEmpty(listener.getUserId());
            }
        };
        // These values are copied once when the options are built, unlike the getters above, which
        // are read on each call.
        options.roomId = roomConfig.roomId;
        options.clientId = connectionConfig.getClientId();
        options.packageName = connectionConfig.getPackageName();
        options.platform = connectionConfig.getPlatform();
        options.deviceModel = connectionConfig.getDeviceModel();
        options.appId = connectionConfig.getAppId();
        options.appVersion = connectionConfig.getAppVersion();
        options.channel = connectionConfig.getChannel();
        options.platform = connectionConfig.getPlatform();
        options.sdkVersion = LivePlayerManager.getInstance().getSdkVersion();
        options.systemVersion = connectionConfig.getSystemVersion();
        options.language = connectionConfig.getLanguage();
        options.productName = connectionConfig.getProductName();
        return options;
    }

    public final void connect() {
        ConnectionOptions options = buildConnectionOptions();
        connection = new LongConnection(options);

        connection.addMessageListener(new MessageListener.Adapter() {

            @Override
            public void onConnectionInterrupted() {
                super.onConnectionInterrupted();
                // The connection is restarted by stopping and starting the same object. This
                // happens only when it has not exited and shouldRetry is still true.
                SdkLogger.logParams("longConnectionInterrupt", "mShouldRetry", shouldRetry, "hasExited", connection.hasExited());

                if (!connection.hasExited()) {
                    if (shouldRetry) {
                        connection.stop();
                        connection.start();
                    }
                }
            }

            @Override
            public void onEnterRoomAck(LiveStreamMessages.SCEnterRoomAck scEnterRoomAck) {
                SdkLogger.log("onEnterRoomAckReceived");
                waitingForAck = false;
            }
        });
        connection.setExceptionListener(new ExceptionListener() {
            @Override
            public void onException(LongLinkException e) {
                SdkLogger.logError("longConnectionClientException", e);
                // Only these two exception types lead to a reconnect; any other one stops retrying
                if (!(e instanceof HeartbeatTimeoutException || e instanceof InvalidParamsException)) {
                    shouldRetry = false;
                    return;
                }
                // These two exception types restart the connection even after shouldRetry has been
                // cleared, as long as it has not exited.
                if (!connection.hasExited()) {
                    connection.stop();
                    connection.start();
                }
            }
        });
    }

    public final RoomInfo buildRoomInfo() {
        PlayerConfig playerConfig = LivePlayerManager.getInstance().getPlayerConfig();
        // Returns null when there is no player config or its server address is empty, which sends
        // getRoomInfo to the listener.
        if (playerConfig == null || TextUtils.isEmpty(playerConfig.getServerAddress())) {
            return null;
        }
        // The result nests one section that holds one item. For a server address A, the info comes
        // out as sections=[items=[address A]].
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.sections = new ArrayList<>();
        RoomSection roomSection = new RoomSection();
        roomSection.items = new ArrayList<>();
        RoomItem item = new RoomItem();
        item.address = playerConfig.getServerAddress();
        roomSection.items.add(item);
        roomInfo.sections.add(roomSection);
        return roomInfo;
    }

    /**
     * Returns the connection created during construction.
     */
    public LongConnectionClient getConnectionClient() {
        return connection;
    }
}
