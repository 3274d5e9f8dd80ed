/*
 * Runs the startup prompts for one activity: a welcome page with its confirm dialog, a wallpaper
 * page and a runtime permission request. Each show method reports an Integer to the caller's
 * Consumer: -1 or a confirm value from the welcome step, 1 after the wallpaper step, and the
 * permission count after the permission step. The activity is held weakly, and once it is gone
 * each step that needs it does nothing and never calls the consumer. The permission list is shared
 * state: set it with setPermissions before showPermission, which reads it again when results
 * arrive.
 */
package app.sdk.prepare;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.Callable;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.base.core.common.AdEventHub;
import app.base.core.common.AppEnv;
import app.lib.base.core.fragment.FragmentShower;
import app.log.Logger;
import app.sdk.open.prefs.AppPrefs;
import app.sdk.open.ui.welcome.WelcomeConfirmDialogFragment;
import app.sdk.open.ui.welcome.WelcomeFragment1;

public final class StartupFlow {
    /**
     * Weak so this flow does not keep a finished activity alive; getActivity returns null once it
     * is collected.
     */
    public final WeakReference<FragmentActivity> activityRef;
    /**
     * Starts empty, so showPermission without setPermissions finds nothing missing and reports 0
     * at once.
     */
    public String[] permissions;

    public final Logger.Tagged log;

    public StartupFlow(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Logger.Tagged scoped = Logger.scoped("startup");
        Intrinsics.checkNotNullExpressionValue(scoped, "VLog.scoped(\"startup\")");
        this.log = scoped;
        this.permissions = new String[0];
        this.activityRef = new WeakReference<FragmentActivity>(fragmentActivity);
    }

    /**
     * Static reader used by the permission callbacks, which take the length at callback time, so a
     * setPermissions call made during the request changes the reported count.
     */
    public static final String[] permissionsOf(StartupFlow flow) {
        return flow.permissions;
    }

    /**
     * Stores the caller's array itself; later edits to it are seen by showPermission.
     */
    public final void setPermissions(String[] strArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        this.permissions = strArr;
    }

    public final Logger.Tagged getLog() {
        return this.log;
    }

    /**
     * A null or empty configured style falls back to the channel-based default; any other string
     * is used unchanged, e.g. "2" yields "2".
     */
    public final StyleProvider resolveStyle() {
        String style = AppEnv.INSTANCE.getStyleConfig().getStyle();
        boolean isEmpty = style == null || style.length() == 0;
        return isEmpty ? new DefaultStyleProvider() : new FixedStyleProvider(style);
    }

    public final FragmentActivity getActivity() {
        return (FragmentActivity) this.activityRef.get();
    }

    /**
     * Alias entry point; the agreement step is the welcome step.
     */
    public final void showAgreement(Consumer<Integer> consumer) {
        showWelcome(consumer);
    }

    public final void showWelcome(Consumer<Integer> consumer) {
        try {
            Intrinsics.checkNotNullParameter(consumer, "onResult");
            // A stored welcome time above 1000 means accepted before; 1000 or less, including 0,
            // goes on to the welcome step.
            if (AppPrefs.Store.getInstance().getWelcomeTime() > ((long) 1000)) {
                this.log.info("welcome already accepted");
                consumer.accept(Integer.valueOf(-1));
                return;
            }
            // Callable.call declares Exception, one reason this body is wrapped to rethrow
            // unchecked.
            Callable callable = resolveStyle();
            Intrinsics.checkNotNull(callable);
            String str = (String) callable.call();
            this.log.info("welcome style: " + str);
            // Style "0" skips the page but still reports -1, the same as acceptance. Example: an
            // empty style and a channel not starting with "yy" give "0", so no UI appears.
            if (Intrinsics.areEqual((Object) str, (Object) "0")) {
                consumer.accept(Integer.valueOf(-1));
                return;
            }
            // Any other style shows the same page; a collected activity ends here with no result
            // reported.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentShower instance = WelcomeFragment1.Companion.newInstance();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "it.supportFragmentManager");
                // Results are handled on the main thread by WelcomeResult, which forwards -1 or
                // opens the confirm dialog.
                Observable observable = instance.show(supportFragmentManager, "welcome")
                        .observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkNotNullExpressionValue(observable, "WelcomeFragment1.newInst\u2026dSchedulers.mainThread())");
                SubscribersKt.subscribeBy(observable, StartupFlow::onErrorStub, () -> Unit.INSTANCE, new StartupFlow$WelcomeResult(this, consumer));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final void showWallpaper(Consumer<Integer> consumer) {
        Intrinsics.checkNotNullParameter(consumer, "onResult");
        this.log.info("show wallpaper");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // WallpaperDone reports 1 whenever SplashHelper runs its block, whether or not the
            // page was shown.
            SplashHelper.INSTANCE.showWallpaper(activity, new StartupFlow$WallpaperDone(consumer));
        }
    }

    public final void showWelcomeConfirm(Consumer<Integer> consumer) {
        Intrinsics.checkNotNullParameter(consumer, "onResult");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentShower instance = WelcomeConfirmDialogFragment.Companion.newInstance();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "it.supportFragmentManager");
            Observable observable = instance.show(supportFragmentManager, "welcomeCof")
                    .observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkNotNullExpressionValue(observable, "WelcomeConfirmDialogFrag\u2026dSchedulers.mainThread())");
            // ConfirmResult reopens the welcome page on 0 or null and forwards any other value, so
            // this call can lead back to showWelcome.
            SubscribersKt.subscribeBy(observable, StartupFlow::onErrorStub, () -> Unit.INSTANCE, new StartupFlow$ConfirmResult(this, consumer));
        }
    }

    public final void showPermission(final Consumer<Integer> consumer) {
        try {
            Intrinsics.checkNotNullParameter(consumer, "onResult");
            this.log.info("require permission");
            FragmentActivity activity = getActivity();
            if (activity != null) {
                RxPermissions rxPermissions = new RxPermissions(activity);
                String[] requested = this.permissions;
                // Stops at the first permission not granted; an empty list leaves allGranted true.
                boolean allGranted = true;
                int length = requested.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (!rxPermissions.isGranted(requested[i])) {
                        allGranted = false;
                        break;
                    } else {
                        i++;
                    }
                }
                // Nothing to ask: reports the count, e.g. 3 for three granted permissions, without
                // any request.
                if (allGranted) {
                    consumer.accept(Integer.valueOf(requested.length));
                    return;
                }
                AdEventHub.INSTANCE.trackEvent("app_reqpermission_show");
                // Passes a copy of the snapshot as the varargs list of permissions to request.
                Observable<Boolean> request = rxPermissions.request((String[]) Arrays.copyOf(requested, requested.length));
                Intrinsics.checkNotNullExpressionValue(request, "rp.request(*permissions)");
                // Error path: still reports the current permission count, so the flow moves on
                // after a failed request.
                final class OnPermissionError extends Lambda implements Function1 {
                    public OnPermissionError() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((Throwable) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Throwable it) {
                        try {
                            Intrinsics.checkNotNullParameter(it, "it");
                            AdEventHub.INSTANCE.trackEvent("app_reqpermission_over_err");
                            consumer.accept(StartupFlow.permissionsOf(StartupFlow.this).length);
                        } catch (Throwable e) {
                            throw rethrow(e);
                        }
                    }

                    // Rethrows a checked exception without declaring it.
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }
                final class OnPermissionResult extends Lambda implements Function1 {
                    public OnPermissionResult() {
                        super(1);
                    }

                    /**
                     * The granted flag is ignored: the consumer gets the permission count whether
                     * or not the user allowed them, e.g. 3 after denying one of three.
                     */
                    public final void handle(Boolean granted) {
                        try {
                            AdEventHub.INSTANCE.trackEvent("app_reqpermission_over");
                            consumer.accept(StartupFlow.permissionsOf(StartupFlow.this).length);
                        } catch (Throwable e) {
                            throw rethrow(e);
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        handle((Boolean) o);
                        return Unit.INSTANCE;
                    }

                    // Rethrows a checked exception without declaring it.
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }
                // Request errors go to OnPermissionError rather than RxJavaPlugins, unlike the
                // other steps.
                SubscribersKt.subscribeBy(request, new OnPermissionError(), () -> Unit.INSTANCE, new OnPermissionResult());
                return;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // subscribeBy's default error handler: hands the error to RxJavaPlugins.
    private static Unit onErrorStub(Throwable e) {
        RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
        return Unit.INSTANCE;
    }

    /**
     * The Callable form lets showWelcome resolve the style with call().
     */
    public interface StyleProvider extends Callable<String> {}

    /**
     * Returns the configured style unchanged.
     */
    public static final class FixedStyleProvider implements StyleProvider {
        public final String style;

        public FixedStyleProvider(String style) {
            Intrinsics.checkNotNullParameter(style, "style");
            this.style = style;
        }

        @Override
        public String call() {
            return style;
        }
    }

    public static final class DefaultStyleProvider implements StyleProvider {
        @Override
        public String call() {
            // Case-sensitive prefix test: channels starting with "yy" get style "2", which shows
            // the welcome page; all others get "0", which skips it.
            if (StringsKt.startsWith(AppEnv.INSTANCE.getChannel(), "yy", false)) {
                return "2";
            }
            return "0";
        }
    }
}
