/*
 * Looks up a slot's config map in ADManager's positions. It returns an item only when the map's
 * openType entry equals the one requested.
 */
package sdk.ad.common.config.source;

import java.util.HashMap;

import com.vimedia.ad.common.ADManager;

/** The ad config's slots, looked up by slot and open type. */
public class AdSource {
    public AdSourceItem findItem(String position, String openType) {
        HashMap<String, String> cfg = ADManager.getInstance().positions.get(position);
        // openType must not be null, because equals is called on it. A map with no openType entry
        // never matches, so the result is null.
        if (cfg == null || !openType.equals(cfg.get("openType"))) {
            return null;
        }
        // Each of sid, agent and type is null if its key is missing from the map.
        return new AdSourceItem(cfg.get("sid"), cfg.get("agent"), cfg.get("type"));
    }

    /** One slot's source: its id, network and ad type. */
    public static class AdSourceItem {
        private final String sid;
        private final String agentName;
        private final String typeName;

        public AdSourceItem(String sid, String agentName, String typeName) {
            this.sid = sid;
            this.agentName = agentName;
            this.typeName = typeName;
        }

        public String getSid() {
            return sid;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
