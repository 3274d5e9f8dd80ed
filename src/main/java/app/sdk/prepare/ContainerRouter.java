/*
 * Singleton router for app screens: each method rejects a null context, then asks
 * FragmentNavigationKt.openContainer to launch the shared titled container activity hosting one
 * fragment route, about or settings.
 */
package app.sdk.prepare;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerRouter {
    public static final ContainerRouter INSTANCE = new ContainerRouter();

/**
 * 关于
 *
 */
public final void openAbout(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    FragmentNavigationKt.openContainer(context, "/open/activity/container_title", "/open/fragment/about");
}

/**
 * 设置
 *
 */
public final void openSettings(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    FragmentNavigationKt.openContainer(context, "/open/activity/container_title", "/open/fragment/setting");
}
}
