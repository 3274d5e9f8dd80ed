/*
 * Builds the gift-bag dialog's view from its layout and wires its one button. A tap first hands
 * close code -2 through AwardDialog.dialogDismiss, which clears the stored callback so it runs at
 * most once, and then dismisses the dialog even if the host's state is already saved.
 */
package app.game.play.common.award;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bweandroidhvc.ldctspower.R;

/** The gift-bag dialog after a wrong round; its button closes it. */
public final class WrongTipsDialog extends AwardDialog {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public WrongTipsDialog newInstance() {
            return new WrongTipsDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.award_dialog_wrong_tips, container, false);
        view.findViewById(R.id.wrong_tips_close).setOnClickListener(v -> {
            // The callback hears -2 before dismissal starts, so the caller learns how the dialog
            // closed before it leaves the screen.
            dialogDismiss(-2);
            dismissAllowingStateLoss();
        });
        return view;
    }
}
