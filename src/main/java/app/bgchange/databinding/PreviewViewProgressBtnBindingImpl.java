package app.bgchange.databinding;

import android.view.View;

/** The binding of preview_view_progress_btn: the layout binds no views, only its root. */
public class PreviewViewProgressBtnBindingImpl extends RootBinding {
    public PreviewViewProgressBtnBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
