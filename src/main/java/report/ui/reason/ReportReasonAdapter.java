/*
 * Feeds a fixed list of nine report reasons to the grid, each a numeric type with a label, and
 * renders every row through one ReportReasonItemProvider. The constructor builds the list and
 * passes the fragment's selection listener on to the provider. The fragment's commit logic checks
 * for type 321 separately.
 */
package report.ui.reason;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.am.a_2;

import java.util.ArrayList;
import java.util.List;

import app.dp.news.feed.list.adapter.ItemProvider;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.ReportReason;

public class ReportReasonAdapter extends a_2 {
    private List<Object> reasons;

    private ReportReasonItemProvider itemProvider;

    public interface ReasonSelectListener {
        void onReasonSelected(int pos, ReportReason reason, int prePos, boolean openedLink);
    }

    public ReportReasonAdapter(Context context, ReasonSelectListener reasonListener) {
        super(context);
        reasons = new ArrayList<>();
        // The order of these entries sets the grid order; type 321 is the one that opens the link
        // field.
        reasons.add(new ReportReason(318, "内容质量差"));
        reasons.add(new ReportReason(304, "低俗色情"));
        reasons.add(new ReportReason(316, "标题夸张"));
        reasons.add(new ReportReason(317, "封面反感"));
        reasons.add(new ReportReason(302, "广告软文"));
        reasons.add(new ReportReason(301, "内容不实"));
        reasons.add(new ReportReason(319, "播放问题"));
        reasons.add(new ReportReason(321, "抄袭"));
        reasons.add(new ReportReason(315, "其他问题"));
        a(reasons);
        // itemProvider is set only inside a(), so the listener is attached only if a() has already
        // run at this point; otherwise rows would have no listener to call.
        if(itemProvider != null) {
            itemProvider.setReasonListener(reasonListener);
        }
    }

    @Override
    public List<ItemProvider> a() {
        List<ItemProvider> itemProviders = new ArrayList<>();
        itemProvider = new ReportReasonItemProvider();
        itemProviders.add(itemProvider);
        return itemProviders;
    }
}
