/*
 * Opens a web page in a bottom-sheet dialog and arranges for an ad dialog to follow its show
 * events. show keeps the activity in a weak reference and replaces the shared main-looper handler
 * that DialogShowAction later reads. It then looks for the dialog through a routed fragment
 * provider, tried only while PstState is disabled, and otherwise through an ARouter route. Once a
 * dialog exists, it caches an ad for a decoded key, subscribes to the dialog's show stream and
 * hands each emission to DialogShowAction with that key. Because the static fields are shared,
 * each call overwrites the previous handler and activity reference.
 */
package app.ad.embed.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.pipe.web.WebDialogFragmentProvider;

import java.lang.ref.WeakReference;

import app.util.CardHandler;
import com.base.lib.ui.dialog.BaseBottomDialog;
import app.strings.decode.StringDecoder;
import app.log.Logger;
import com.pipe.ext.store.state.PstState;
import com.tz.gg.router.ServiceRouter;
import app.lib.ad.dialog.api.AdManagerHolder;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.Unit;

import com.pipe.ext.ad.embed.WebFeed;

/**
 * show web dialog
 */
public final class WebDialogOpener {

    public static final WebDialogOpener INSTANCE = new WebDialogOpener();

    /**
     * Replaced on every show call and read by DialogShowAction when it posts the ad dialog task.
     * Its tasks run on the activity's main looper.
     */
    public static CardHandler dialogManager;
    public static WeakReference<FragmentActivity> activityRef;

    /**
     * The opener argument is ignored, and the static handler is returned whatever instance is
     * passed.
     */
    public static final CardHandler getDialogManager(WebDialogOpener opener) {
        return dialogManager;
    }

    public final void show(final FragmentActivity activity, final WebFeed webFeed) {
        WeakReference<FragmentActivity> reference = new WeakReference<>(activity);
        activityRef = reference;
        if (reference == null) {
            return;
        }
        final FragmentActivity reference2 = reference.get();
        if (reference2 == null) {
            return;
        }
        // The handler is created before any dialog lookup, so it is replaced even when no dialog
        // is found later.
        dialogManager = new CardHandler(reference2.getMainLooper(), null);
        BaseBottomDialog baseBottomDialog = null;
        PstState instance = PstState.getInstance();
        // The provider path is tried only when PstState reports disabled. When it is enabled, the
        // route fallback below is used directly.
        if (!instance.isEnabled()) {
            WebDialogFragmentProvider webDialogFragmentProvider = (WebDialogFragmentProvider) ServiceRouter.INSTANCE.get("/dialog/web_dialog_fragment");
            Object webDialogFragment = webDialogFragmentProvider != null ? webDialogFragmentProvider.createFragment(webFeed.getUrl(), webFeed.getTitle().toString(), webFeed.getExtJs()) : null;
            // A fragment of any other type is discarded, which leaves the route fallback to try.
            baseBottomDialog = (BaseBottomDialog) (!(webDialogFragment instanceof BaseBottomDialog) ? null : webDialogFragment);
        }
        if (baseBottomDialog == null) {
            ARouter router = ARouter.getInstance();
            Postcard withString = router.build("/open/dialog/web").withString("webUrl", webFeed.getUrl()).withString("title", webFeed.getTitle().toString());
            // extJs is added as a route extra only when it is non-empty, so an empty string leaves
            // the extra absent.
            if (webFeed.getExtJs().length() > 0) {
                withString.withString("extJs", webFeed.getExtJs());
            }
            Object navigation = withString.navigation();
            if (!(navigation instanceof BaseBottomDialog)) {
                navigation = null;
            }
            baseBottomDialog = (BaseBottomDialog) navigation;
        }
        final BaseBottomDialog dialog = baseBottomDialog;
        // When neither source yields a dialog, only a message is logged, and no ad is cached or
        // shown.
        if (dialog == null) {
            Logger.d("NsFdHelper", StringDecoder.dialogMissingMessage());
            return;
        }
        String adKey = StringDecoder.dialogAdKey();
        // Caching happens before subscribing, so the ad request for this key precedes the dialog's
        // show emissions.
        AdManagerHolder.getInstance().cache(adKey);
        Logger.d("NsFdHelper", "cache {" + adKey + "}");
        FragmentManager supportFragmentManager = reference2.getSupportFragmentManager();
        // Errors from the show stream go to RxJavaPlugins wrapped as
        // OnErrorNotImplementedException, and completion is ignored. Each emitted value runs
        // DialogShowAction with the same key and activity.
        SubscribersKt.subscribeBy(dialog.onShow(supportFragmentManager, dialog.getTag()),
                e -> { RxJavaPlugins.onError(new OnErrorNotImplementedException(e)); return Unit.INSTANCE; },
                () -> Unit.INSTANCE, new DialogShowAction(adKey, reference2));
    }
}
