package app.bgchange.databinding;

import android.view.View;

import app.wifi.databinding.StaticBinding;

/** The binding of preview_view_progress_btn: the layout binds no views, only its root. */
public class PreviewViewProgressBtnBindingImpl extends StaticBinding {
    public PreviewViewProgressBtnBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
