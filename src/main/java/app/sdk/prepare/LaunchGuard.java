/*
 * Decides whether a launch should be blocked, either because the global switch reports off or
 * because the online config is missing or not enabled.
 */
package app.sdk.prepare;

import com.platform.core.common.GlobalSwitch;
import app.onlineconfig.AppConfig;
import app.onlineconfig.OnlineConfig;

public final class LaunchGuard {
    public static final LaunchGuard INSTANCE = new LaunchGuard();

    public final boolean isMainSwitchOff() {
        return GlobalSwitch.Companion.isSwitchOff();
    }

    public final boolean shouldBlock() {
        // The || short-circuits, so the online config is read only when the main switch is on.
        return isMainSwitchOff() || isConfigDisabled();
    }

    public final boolean isConfigDisabled() {
        AppConfig appConfig = OnlineConfig.INSTANCE.getConfig();
        return appConfig == null || !appConfig.isEnabled();
    }
}
