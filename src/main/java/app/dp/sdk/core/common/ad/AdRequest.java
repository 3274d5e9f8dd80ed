package app.dp.sdk.core.common.ad;

/** Which ad a card asks its slot for: the ad code that the card carries. */
public class AdRequest {
    private String codeId;

    public static AdRequest create() {
        return new AdRequest();
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }
}
