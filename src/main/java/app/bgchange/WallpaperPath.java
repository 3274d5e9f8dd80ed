/*
 * Builds the absolute path of wallpaper.mp4 inside the app's external pictures directory. It only
 * builds a path and never creates the file or the directory.
 */
package app.bgchange;

import android.os.Environment;

import java.io.File;

import app.context.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperPath {
    public static final WallpaperPath INSTANCE = new WallpaperPath();

    public final String getWallpaperPath() {
        File externalFilesDir = AppContext.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // When no external files directory exists, the parent is null and the path becomes just
        // the file name. getAbsolutePath then resolves that name against the process's working
        // directory.
        File file2 = new File(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "wallpaper.mp4");
        String absolutePath = file2.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file2.absolutePath");
        return absolutePath;
    }
}
