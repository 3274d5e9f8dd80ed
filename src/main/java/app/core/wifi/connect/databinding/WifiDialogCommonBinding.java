/*
 * Holds the views of the wifi_dialog_common layout for data binding: the title and content text
 * views and the binding of the included button row, each passed in by the subclass's constructor.
 * inflate asks the data binding library to build the binding for that layout id and casts the
 * result to this type.
 */
package app.core.wifi.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.wifi.ui.connect.Layouts;
import app.wifi.ui.databinding.WifiIncludeBtnBinding;

/**
 * Base type of the bottom confirm dialog's binding (wifi_dialog_common): title, content and the
 * included buttons.
 */
public abstract class WifiDialogCommonBinding extends ViewDataBinding {
    public final WifiIncludeBtnBinding commonBtnInclude;
    public final TextView commonContentTv;
    public final TextView commonTitleTv;

    public WifiDialogCommonBinding(Object bindingComponent, View root, int localFieldCount,
            WifiIncludeBtnBinding commonBtnInclude, TextView commonContentTv, TextView commonTitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.commonBtnInclude = commonBtnInclude;
        this.commonContentTv = commonContentTv;
        this.commonTitleTv = commonTitleTv;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the inflated view to root. The cast requires
     * the binding generated for the layout to extend this class.
     */
    public static WifiDialogCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (WifiDialogCommonBinding) ViewDataBinding.inflateInternal(inflater, Layouts.wifi_dialog_common, root, attachToRoot, null);
    }
}
