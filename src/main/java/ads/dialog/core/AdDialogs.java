/*
 * Builds and runs a dialog fragment for one ad slot. AdDialogFactory puts a config and a result
 * consumer on a new fragment. The fragment applies the cancelable flag and full-screen style in
 * onCreate, the outside-touch flag in onCreateDialog, and in onViewCreated asks AdManagerHolder to
 * show the slot. Each result reaches the consumer first, and only then does a CLOSE or ERROR
 * dismiss the dialog. AdDialogCallback cuts results down to their action. Config and consumer are
 * plain fields, not fragment arguments, so only the fragment the factory built has them.
 */
package ads.dialog.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import app.lib.ad.callback.AdResultConsumer;
import app.lib.ad.dialog.api.AdManagerHolder;
import app.lib.ad.dialog.api.result.AdDialogResult;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import app.lib.ad.dialog.api.result.model.AdDialogPayload;

/**
 * The ad dialog that AdDialogManager shows: a dialog fragment that opens its slot through
 * AdManagerHolder, hands every result to its consumer and dismisses itself on CLOSE or ERROR.
 */
public final class AdDialogs {

    /** The slot and the dialog's flags, as the callers pass them (the third is always false there). */
    public static final class AdDialogConfig {
        private final String adName;
        private final boolean cancelable;
        /**
         * Selects a frameless full-screen theme in onCreate.
         */
        private final boolean fullScreen;
        /**
         * Read only in onCreateDialog, where it becomes the dialog's outside-touch flag.
         */
        private final boolean cancelOnTouchOutside;

        public AdDialogConfig(String adName, boolean cancelable, boolean fullScreen, boolean cancelOnTouchOutside) {
            this.adName = adName;
            this.cancelable = cancelable;
            this.fullScreen = fullScreen;
            this.cancelOnTouchOutside = cancelOnTouchOutside;
        }

        public String getAdName() {
            return adName;
        }
    }

    /** Passes on only the action of each result. */
    public static final class AdDialogCallback implements AdResultConsumer<AdDialogResult<AdDialogPayload>> {
        private final AdResultConsumer<AdDialogAction> consumer;

        public AdDialogCallback(AdResultConsumer<AdDialogAction> consumer) {
            this.consumer = consumer;
        }

        @Override
        public void accept(AdDialogResult<AdDialogPayload> result) {
            consumer.accept(result.getAction());
        }
    }

    public static final class AdDialogFactory {
        public static AdDialogFragment create(AdDialogConfig config, AdResultConsumer<AdDialogResult<AdDialogPayload>> consumer) {
            AdDialogFragment fragment = new AdDialogFragment();
            // These are set as fields rather than arguments, so a fragment the system recreates
            // has both null, which onCreate and the later callbacks check.
            fragment.config = config;
            fragment.consumer = consumer;
            return fragment;
        }
    }

    public static final class AdDialogFragment extends DialogFragment {
        AdDialogConfig config;
        AdResultConsumer<AdDialogResult<AdDialogPayload>> consumer;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A dialog recreated by the system has lost its slot and consumer: it has nothing to show.
            if (config == null) {
                dismissAllowingStateLoss();
                return;
            }
            // setStyle has to run before the dialog is built, which is why it sits in onCreate and
            // not in onCreateDialog.
            setCancelable(config.cancelable);
            if (config.fullScreen) {
                setStyle(STYLE_NO_FRAME, android.R.style.Theme_NoTitleBar_Fullscreen);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // config can be null here for a recreated fragment, and in that case touching outside
            // does not cancel.
            dialog.setCanceledOnTouchOutside(config != null && config.cancelOnTouchOutside);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty container; the slot is shown through showAd, which gets the activity and
            // this view's lifecycle owner.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (config == null) return;
            // Passes the view's lifecycle owner rather than the fragment's, together with the
            // slot's name from the config.
            AdManagerHolder.getInstance().showAd(config.adName, requireActivity(), getViewLifecycleOwner(), result -> {
                consumer.accept(result);
                // Actions other than CLOSE and ERROR leave the dialog open. Using
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws when a
                // result arrives after the state is saved.
                if (result.getAction() == AdDialogAction.CLOSE || result.getAction() == AdDialogAction.ERROR) {
                    dismissAllowingStateLoss();
                }
            });
        }
    }
}
