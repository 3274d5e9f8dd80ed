/*
 * Opens a fragment inside a host activity through ARouter. Each entry point builds a route to one
 * of two container activity paths and attaches the fragment's path as the string extra
 * "fragment:path". The title variants differ from the plain ones only in that activity path. The
 * block variants also let the caller change the Postcard before navigation starts.
 */
package app.sdk.prepare;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentNavigationKt {
    public static final void startFragment(Context context, String fragmentPath) {
        Intrinsics.checkNotNullParameter(context, "$this$startFragment");
        Intrinsics.checkNotNullParameter(fragmentPath, "fragmentPath");
        // Any null argument makes the Intrinsics check throw before a route is built.
        openContainer(context, "/open/activity/container", fragmentPath);
    }

    public static final void startTitleFragment(Context context, String fragmentPath) {
        Intrinsics.checkNotNullParameter(context, "$this$startTitleFragment");
        Intrinsics.checkNotNullParameter(fragmentPath, "fragmentPath");
        openContainer(context, "/open/activity/container_title", fragmentPath);
    }

    /**
     * The block receives the Postcard that already carries the fragment path, so it can add
     * further extras or options for the same navigation.
     */
    public static final void startFragmentWithBlock(Context context, String fragmentPath, Function1<? super Postcard, Unit> block) {
        Intrinsics.checkNotNullParameter(context, "$this$startFragment");
        Intrinsics.checkNotNullParameter(fragmentPath, "fragmentPath");
        Intrinsics.checkNotNullParameter(block, "block");
        openContainerWithBlock(context, "/open/activity/container", fragmentPath, block);
    }

    public static final void startTitleFragmentWithBlock(Context context, String fragmentPath, Function1<? super Postcard, Unit> block) {
        Intrinsics.checkNotNullParameter(context, "$this$startTitleFragment");
        Intrinsics.checkNotNullParameter(fragmentPath, "fragmentPath");
        Intrinsics.checkNotNullParameter(block, "block");
        openContainerWithBlock(context, "/open/activity/container_title", fragmentPath, block);
    }

    public static final void openContainer(Context context, String activityPath, String fragmentPath) {
        Intrinsics.checkNotNullParameter(context, "$this$startFragment");
        Intrinsics.checkNotNullParameter(activityPath, "activityPath");
        Intrinsics.checkNotNullParameter(fragmentPath, "fragmentPath");
        // The route is built and started in one chain with navigation(context), so a caller has no
        // chance to add anything else to it.
        ARouter.getInstance().build(activityPath).withString("fragment:path", fragmentPath).navigation(context);
    }

    public static final void openContainerWithBlock(Context context, String activityPath, String fragmentPath, Function1<? super Postcard, Unit> block) {
        Intrinsics.checkNotNullParameter(context, "$this$startFragment");
        Intrinsics.checkNotNullParameter(activityPath, "activityPath");
        Intrinsics.checkNotNullParameter(fragmentPath, "fragmentPath");
        Intrinsics.checkNotNullParameter(block, "block");
        // The "fragment:path" extra is set before the block runs, so a withString call on that
        // same key inside the block replaces the fragment path.
        Postcard postcard = ARouter.getInstance().build(activityPath).withString("fragment:path", fragmentPath);
        Intrinsics.checkNotNullExpressionValue(postcard, "postcard");
        // The block must run before navigation(context), because only changes made to the postcard
        // by then go into the route that is started.
        block.invoke(postcard);
        postcard.navigation(context);
    }
}
