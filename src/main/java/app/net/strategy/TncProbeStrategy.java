/*
 * Reads a tnc-cmd response header of the form cmd@version and keeps the newest command by version,
 * both in memory and in SharedPreferences. It fires a forced trigger when that command is 10000.
 * The constructor restores the last saved pair, so versions already seen before a restart are
 * ignored. A missing or malformed header only logs a reason, and an old version is dropped
 * silently.
 */
package app.net.strategy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.net.tnc.sdk.core.config.HostReplaceConfig;
import app.net.tnc.sdk.core.context.AppContext;
import app.net.tnc.sdk.core.response.NetResponse;
import app.log.Logger;
import app.net.tnc.sdk.core.util.PreferenceUtil;

public class TncProbeStrategy extends BaseStrategy {
    public int probeCmd = 0;
    /**
     * Default floor: a header must carry a larger version to be accepted.
     */
    public long probeVersion = 19700101000L;

    public TncProbeStrategy(AppContext config) {
        super(config);
        loadProbeState();
    }

    public void handleTncProbe(NetResponse response, HostReplaceConfig config) {
        String msg;
        if (response == null) {
            msg = "response null";
        } else if (config == null) {
            msg = "config null";
        } else {
            String header = response.getHeader("tnc-cmd", null);
            Logger.d("NetHeaderStrategy", "handleTncProbe: probe header" + header);
            if (TextUtils.isEmpty(header)) {
                msg = "probe header is empty";
            } else {
                // header format: <cmd>@<version>
                String[] parts = header.split("@");
                // split drops trailing empty strings, so "5@" yields one part and "1@2@3" yields
                // three, and both are rejected.
                if (parts == null || parts.length != 2) {
                    msg = "probeProto length error";
                } else {
                    int cmd = 0;
                    long version = 0L;
                    // If either parse fails, version stays 0, and with probeVersion at or above
                    // its default the header is then dropped below.
                    try {
                        cmd = Integer.parseInt(parts[0]);
                        version = Long.parseLong(parts[1]);
                    } catch (Throwable t) {
                        Logger.e("NetHeaderStrategy", "handleTncProbe: probeProto except " + t);
                    }

                    // Equal versions are dropped too, so repeating a header has no further effect.
                    if (version <= probeVersion) {
                        return;
                    }

                    probeCmd = cmd;
                    probeVersion = version;

                    AppContext ctx = this.config;
                    // Writes to the same preference file and keys that loadProbeState reads; apply
                    // saves asynchronously.
                    ctx.getContext().getSharedPreferences(
                            PreferenceUtil.getPreferenceName(ctx.getAppId()),
                            Context.MODE_PRIVATE
                    ).edit()
                     .putInt("tnc_probe_cmd", cmd)
                     .putLong("tnc_probe_version", version)
                     .apply();

                    // Any other command is stored but fires nothing; for example,
                    // 10000@20000000000 fires once and is then recorded as seen.
                    if (10000 == cmd) {
                        Logger.d("NetHeaderStrategy", "handleTncProbe: strategy trigger");
                        notifyListener(true);
                    }
                    return;
                }
            }
        }
        Logger.d("NetHeaderStrategy", "handleTncProbe: " + msg);
    }

    public final void loadProbeState() {
        AppContext ctx = this.config;
        SharedPreferences prefs = ctx.getContext().getSharedPreferences(
                PreferenceUtil.getPreferenceName(ctx.getAppId()),
                Context.MODE_PRIVATE
        );
        probeCmd = prefs.getInt("tnc_probe_cmd", probeCmd);
        probeVersion = prefs.getLong("tnc_probe_version", probeVersion);
    }
}
