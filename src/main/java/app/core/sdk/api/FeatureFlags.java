package app.core.sdk.api;

/**
 * Switches of optional SDK features, asked by flag number.
 */
public interface FeatureFlags {

    boolean isActive(int flag);

    boolean isAllowed(int flag);

    boolean isEnabled(int flag);
}
