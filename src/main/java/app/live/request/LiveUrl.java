package app.live.request;

/**
 * The live API's endpoints, each a path under the host that LiveRequest.buildUrl gives.
 */
public enum LiveUrl {
    GET_NEW_PROVIDER("/rest/live/newProvider"),
    START_PLAY("/rest/live/startPlay"),
    GET_END_SUMMARY("/rest/live/endSummary"),
    GET_WATCHING_USERS("/rest/live/watchingUsers"),
    STOP_LIVE_PLAY("/rest/live/stopPlay"),
    GET_PLAY_URL("/rest/live/playUrl");

    private final String url;

    LiveUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
