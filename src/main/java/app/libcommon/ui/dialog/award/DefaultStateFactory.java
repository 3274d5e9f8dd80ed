/*
 * Builds the AwardViewModel that AwardSuccessDialog's lazy field requests on its first
 * getViewModel call.
 */
package app.libcommon.ui.dialog.award;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.lib.common.core.helper.AwardViewModel;

// Creates the dialog's AwardViewModel with its default arguments.
public final class DefaultStateFactory extends Lambda<AwardViewModel> implements Function0<AwardViewModel> {
    /**
     * The class holds no per-call state, so a single shared instance serves every dialog.
     */
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    public DefaultStateFactory() {
        super(0);
    }

    @Override
    public final AwardViewModel invoke() {
        return new AwardViewModel(null, null, false, 7, null);
    }
}
