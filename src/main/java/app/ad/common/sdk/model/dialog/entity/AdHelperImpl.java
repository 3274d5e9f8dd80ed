package app.ad.common.sdk.model.dialog.entity;

/** Tells whether a loaded ad of a slot can be handed on at once. */
public interface AdHelperImpl {
    boolean isAvailable(String adItem, int level);
}
