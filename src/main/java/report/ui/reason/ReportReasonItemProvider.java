/*
 * Renders each report reason as a radio-button row and handles taps. A tap sends the tapped
 * position, the reason, the previously selected position and whether the reason is type 321 to the
 * listener, then records the new position and checks the tapped button. Because one provider binds
 * every row, selectedPosition is shared by all rows, and the fragment uses it to uncheck the
 * previously selected row.
 */
package report.ui.reason;

import android.view.View;
import android.widget.RadioButton;

import com.bytedance.sdk.dp.R;

import app.dp.news.feed.list.adapter.ItemProvider;
import app.dp.news.feed.list.adapter.ItemViewHolder;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.ReportReason;

public class ReportReasonItemProvider extends ItemProvider {
    private ReportReasonAdapter.ReasonSelectListener reasonListener;
    /**
     * The row index of the last tap, or -1 if no row has been tapped yet.
     */
    private int selectedPosition;

    public ReportReasonItemProvider() {
        this.selectedPosition = -1;
    }

    @Override
    public Object getLayoutResId() {
        return R.layout.ttdp_item_report_list;
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object object, final int position) {
        // Items that are not ReportReason objects are left unbound.
        if (holder == null || !(object instanceof ReportReason)) {
            return;
        }
        final ReportReason reason = (ReportReason) object;
        holder.setText(R.id.ttdp_item_radio_btn, reason.getText());
        holder.setOnClickListener(R.id.ttdp_item_radio_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean openedLink = reason.getType() == 321;
                // The old selectedPosition is passed before it is overwritten, so the listener can
                // still uncheck that row; reasonListener must be set before any tap.
                reasonListener.onReasonSelected(position, reason, selectedPosition, openedLink);
                selectedPosition = position;
                RadioButton checkButton = (RadioButton) holder.getView(R.id.ttdp_item_radio_btn);
                checkButton.setChecked(true);
            }
        });
    }

    @Override
    public boolean matchesItem(Object item, int pos) {
        return item instanceof ReportReason;
    }

    public void setReasonListener(ReportReasonAdapter.ReasonSelectListener reasonListener) {
        this.reasonListener = reasonListener;
    }
}
