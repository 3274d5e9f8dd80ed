/*
 * Reads the app's shown label and its version name from the package manager, through static
 * helpers on Util.
 */
package app.common.base.lib.util.android;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's label and version, read from the package manager. */
public final class AppInfo {

    public static final class Util {
        public static CharSequence getLabel(Context context) {
            return context.getApplicationInfo().loadLabel(context.getPackageManager());
        }

        public static String getVersionName(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // Only reached when the package manager cannot find the app's own package name; an
                // empty string then stands for the version.
                return "";
            }
        }
    }
}
