package app.core.wifi.connect.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.core.wifi.connect.model.DetailItem;
import app.wifi.ui.databinding.WifiListItemBindingImpl;
import cn.bweandroidhvc.ldctspower.R;

/**
 * Binds a detail row (wifi_item_detail): a connect-module row whose title is the item's name, with
 * its value in the row's content.
 */
public class WifiDetailItemBinding extends WifiListItemBindingImpl {
    public final TextView valueText;

    public WifiDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.valueText = root.findViewById(R.id.item_detail_value_tv);
    }

    public void setViewModel(DetailItem ViewModel) {
        super.setViewModel(ViewModel);
    }

    @Override
    public void executeBindings() {
        super.executeBindings();
        valueText.setText(mViewModel == null ? null : ((DetailItem) mViewModel).getValue());
    }
}
