/*
 * Carries an ad failure's four texts, fixed at construction. It also holds the slot's sid, agent,
 * type and id, which fill sets afterwards; until fill is called, id reads -1.
 */
package ad.session;

/** Why an ad failed: the mediation's code and text, the network's own code and text, and the ad it was for. */
public class AdError2 {
    private final String code;
    private final String desc;
    private final String platformCode;
    private final String platformMsg;
    private String sid = "";
    private String agent = "";
    private String type = "";
    private int id = -1;

    public AdError2(String code, String desc, String platformCode, String platformMsg) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMsg = platformMsg;
    }

    public void fill(String sid, String agent, String type, int id) {
        this.sid = sid;
        this.agent = agent;
        this.type = type;
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMsg() {
        return platformMsg;
    }

    /**
     * Gives only the four error texts, for example "code:1 desc:x platformCode:2 platformMsg:y".
     */
    public String getErrorMessage() {
        return "code:" + code + " desc:" + desc + " platformCode:" + platformCode + " platformMsg:" + platformMsg;
    }

    /**
     * Adds the slot's details in brackets after the error texts, for example "... [agentA video
     * sid:s1 id:3]".
     */
    public String getMessage() {
        return getErrorMessage() + " [" + agent + " " + type + " sid:" + sid + " id:" + id + "]";
    }
}
