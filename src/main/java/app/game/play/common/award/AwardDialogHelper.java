package app.game.play.common.award;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the award dialogs of one host; each dialog calls back with its close code. */
public final class AwardDialogHelper {
    private final FragmentActivity host;

    public AwardDialogHelper(FragmentActivity host) {
        this.host = host;
    }

    public void show(AwardDialog dialog, FragmentManager fragmentManager, String tag, Function1<Integer, Unit> onClose) {
        if (host.isFinishing()) {
            return;
        }
        dialog.setOnClose(onClose);
        dialog.show(fragmentManager, tag);
    }
}
