/*
 * Holds the settings for one room. They are filled through a chained Builder whose setters each
 * return the builder, and build hands the builder to the constructor. The constructor copies the
 * builder's values into fields, so later setter calls on the builder do not change a config that
 * is already built. Only listener stays assignable after construction.
 */
package app.live.sdk.player;

import org.json.JSONObject;

public class RoomConfig {
    public final String roomId;
    public final int mode;
    public final String ticket;
    public final String host;
    public PlaybackCallback listener;
    public final JSONObject extra;

    public RoomConfig(Builder builder) {
        roomId = Builder.getRoomId(builder);
        mode = Builder.getMode(builder);
        ticket = Builder.getTicket(builder);
        host = Builder.getHost(builder);
        listener = Builder.getListener(builder);
        Builder.getSessionId(builder);
        Builder.getHost(builder);
        extra = Builder.getExtra(builder);
        // The room id is checked only after every field has been copied. A null id makes
        // construction throw IllegalArgumentException, and no other value is required.
        CommonUtils.requireNonNull(roomId);
    }

    public static class Builder {
        public String roomId;
        public int mode;
        public PlaybackCallback listener;
        public String host;
        public String ticket;
        public String sessionId;
        public String token;
        public JSONObject extra;

        /**
         * These static accessors read the builder's fields for the constructor and return whatever
         * was set, or null or zero if nothing was.
         */
        public static String getRoomId(Builder builder) {
            return builder.roomId;
        }

        public static int getMode(Builder builder) {
            return builder.mode;
        }

        public static PlaybackCallback getListener(Builder builder) {
            return builder.listener;
        }

        public static String getHost(Builder builder) {
            return builder.host;
        }

        public static String getTicket(Builder builder) {
            return builder.ticket;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public static String getSessionId(Builder builder) {
            return builder.sessionId;
        }

        public static JSONObject getExtra(Builder builder) {
            return builder.extra;
        }

        public Builder setRoomId(String str) {
            roomId = str;
            return this;
        }

        public Builder setMode(int i) {
            mode = i;
            return this;
        }

        public Builder setHost(String str) {
            host = str;
            return this;
        }

        public Builder setTicket(String str) {
            ticket = str;
            return this;
        }

        public Builder setListener(PlaybackCallback livePlaybackListener) {
            listener = livePlaybackListener;
            return this;
        }

        public Builder setExtra(JSONObject jsonObject) {
            extra = jsonObject;
            return this;
        }

        public Builder setSessionId(String str) {
            sessionId = str;
            return this;
        }

        public Builder setToken(String str) {
            token = str;
            return this;
        }

        /**
         * Each call builds a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public RoomConfig build() {
            return new RoomConfig(this);
        }
    }
}
