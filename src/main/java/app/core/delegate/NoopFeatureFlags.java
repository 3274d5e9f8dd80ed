/*
 * Reports every flag as inactive, disallowed and disabled, whatever integer is passed;
 * AppInfoDelegate hands out one shared instance.
 */
package app.core.delegate;

import app.core.sdk.api.FeatureFlags;

/**
 * no feature
 */
public final class NoopFeatureFlags implements FeatureFlags {

    @Override
    public boolean isActive(int flag) {
        return false;
    }

    @Override
    public boolean isAllowed(int flag) {
        return false;
    }

    @Override
    public boolean isEnabled(int str) {
        return false;
    }
}
