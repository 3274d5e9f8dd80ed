package app.ad.common.sdk.model.dialog.entity;

/** One request for an ad: the slot (placement) it is for. */
public class AdData {
    private final String placement;

    public AdData(String placement) {
        this.placement = placement;
    }

    public String getId() {
        return placement;
    }

    public String getPlacement() {
        return placement;
    }

    public String getAdItem() {
        return placement;
    }
}
