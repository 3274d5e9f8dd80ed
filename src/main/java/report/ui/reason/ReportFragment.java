/*
 * Runs a content-report form with a two-column grid of reasons, an original-link field, a
 * description field with a character counter, and a commit button. Tapping a reason row calls the
 * listener held here, which shows or hides the link field, sets whether commit is enabled, and
 * moves the single radio check to the new row. Commit runs a fixed series of checks and then sends
 * the report through ApiClient. Every outcome goes through notifyReportResult to the drawParams
 * listener and the fragment callback. The chained with* setters must be called before
 * onViewCreated, which reads drawParams directly.
 */
package report.ui.reason;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;

import java.util.HashMap;
import java.util.Map;

import app.dp.news.feed.list.adapter.ItemViewHolder;
import app.dp.news.feed.list.base.BaseFragment;
import app.sdk.dp.core.impl.base.FragmentContract;
import grid.queue.ReportDispatcher;
import app.sdk.dp.core.impl.event.ReportParamsBuilder;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.ReportReason;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.response.PageResponse;
import app.dp.news.feed.list.log.AppLog;
import app.dp.news.feed.list.util.DimenUtils;
import app.sdk.dp.core.impl.utils.LinkUtils;
import app.dp.news.feed.list.util.NetworkUtils;
import app.feed.sdk.core.component.utils.ToastUtils;

public class ReportFragment extends BaseFragment implements FragmentContract {
    private ReportFragmentCallback callback;
    private String reportId;
    private int sceneType;
    private FeedItem reportTarget;
    private RecyclerView reasonList;
    private ReportReasonAdapter reasonAdapter;
    private EditText linkInput;
    private Button commitButton;
    /**
     * Null until the first reason is tapped; commit does nothing while it is null.
     */
    private ReportReason selectedReason;
    private EditText descriptionInput;
    private RelativeLayout linkLayout;
    private TextView descCounter;
    /**
     * Supplies the top padding read in onViewCreated and the optional result listener used by
     * notifyReportResult.
     */
    private DPWidgetDrawParams drawParams;

    /**
     * Called by ReportReasonItemProvider when a row is tapped. openedLink is true only for reason
     * type 321. In that case commit stays disabled until the link field has text; for any other
     * reason commit is enabled at once.
     */
    private ReportReasonAdapter.ReasonSelectListener reasonListener = new ReportReasonAdapter.ReasonSelectListener() {
        @Override
        public void onReasonSelected(int pos, ReportReason reason, int prePos, boolean openedLink) {
            if (reason == null) {
                return;
            }
            if (openedLink) {
                linkLayout.setVisibility(View.VISIBLE);
                commitButton.setEnabled(linkInput.getText() != null && !"".equals(linkInput.getText().toString()));
            } else {
                linkLayout.setVisibility(View.GONE);
                commitButton.setEnabled(true);
            }
            selectedReason = reason;
            // prePos is -1 before the first selection, and the row may be off screen, so no holder
            // is found and the uncheck is skipped.
            RecyclerView.ViewHolder holder = reasonList.findViewHolderForAdapterPosition(prePos);
            if (holder == null) {
                return;
            }
            ((RadioButton)((ItemViewHolder) holder).getView(R.id.ttdp_item_radio_btn)).setChecked(false);
        }
    };

    /**
     * The flag picks which BaseFragment hook runs, getFragment or getFragment2; the remaining
     * with* calls are chained by the caller afterwards.
     */
    public static ReportFragment newInstance(boolean isFromFullPage) {
        ReportFragment reportFragment = new ReportFragment().withType(1);
        if (isFromFullPage) {
            reportFragment.getFragment();
        } else {
            reportFragment.getFragment2();
        }
        return reportFragment;
    }

    public ReportFragment withType(int type) {
        return this;
    }

    public ReportFragment withCallback(ReportFragmentCallback callback) {
        this.callback = callback;
        return this;
    }

    public ReportFragment withSceneType(int sceneType) {
        this.sceneType = sceneType;
        return this;
    }

    /**
     * reportId is sent as the request's first argument, and reportTarget supplies the group id;
     * with a null target, commit reports success without any request.
     */
    public ReportFragment withReport(String reportId, FeedItem reportTarget) {
        this.reportId = reportId;
        this.reportTarget = reportTarget;
        return this;
    }

    public ReportFragment withDrawParams(DPWidgetDrawParams builder) {
        this.drawParams = builder;
        return this;
    }

    @Override
    public Object getLayoutResId() {
        return R.layout.ttdp_frag_report;
    }

    @Override
    public void onViewCreated(View rootView) {
        // drawParams.mReportTopPadding is in dp and is converted to pixels, so withDrawParams must
        // already have been called.
        rootView.setPadding(0, DimenUtils.dp2px(drawParams.mReportTopPadding), 0, 0);
        reasonList = (RecyclerView) findView(R.id.ttdp_report_list);
        reasonAdapter = new ReportReasonAdapter(getSceneContext(), reasonListener);
        // With two columns, the nine reasons fill four full rows and a fifth row holding one item.
        reasonList.setLayoutManager(new GridLayoutManager(getSceneContext(), 2));
        reasonList.setAdapter(reasonAdapter);

        linkInput = (EditText) findView(R.id.ttdp_report_original_link);
        // This watcher enables commit whenever the link text is non-empty, whatever reason is
        // selected, and disables it when the link is cleared. For example, typing "a" enables
        // commit, and deleting it disables commit again.
        linkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean commitEnabled = !(editable == null || "".equals(editable.toString()));
                commitButton.setEnabled(commitEnabled);
            }
        });

        descriptionInput = (EditText) findView(R.id.ttdp_report_complain_des);
        descCounter = (TextView) findView(R.id.ttdp_report_des_count);
        linkLayout = (RelativeLayout) findView(R.id.ttdp_report_original_link_layout);
        // The counter shows the raw character count of the description, so "abc" shows 3; no limit
        // is enforced here.
        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                int count = editable.toString().length();
                descCounter.setText(String.valueOf(count));
            }
        });
        // commitButton is assigned after the watchers that use it, which works because they only
        // fire on later edits.
        commitButton = (Button) findView(R.id.ttdp_btn_report_commit);
        // Starts disabled so nothing can be committed before a reason is chosen.
        commitButton.setEnabled(false);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order: network, then a chosen reason, then a link for
                // reason 321, then a report target. Each failed check either shows a toast or
                // returns without doing anything.
                boolean isNetWorkAvailable = NetworkUtils.isNetworkAvailable(getSceneContext());
                if (!isNetWorkAvailable) {
                    String msg = getHostActivity().getResources().getString(R.string.ttdp_report_fail_tip);
                    ToastUtils.show(getHostActivity(), msg);
                    return;
                }
                if (selectedReason == null) {
                    return;
                }

                // The link is read and sent with every reason, not only 321, so stale text from
                // the hidden field still goes with the request.
                String link = linkInput.getText().toString();
                // 321 is the plagiarism reason, which needs a valid original link
                if (selectedReason.getType() == 321) {
                    if (LinkUtils.isEmpty(link)) {
                        String msg = getHostActivity().getResources().getString(R.string.ttdp_report_original_link_tip);
                        ToastUtils.show(getHostActivity(), msg);
                        return;
                    }
                    if (!LinkUtils.isValidLink(link)) {
                        String msg = getHostActivity().getResources().getString(R.string.ttdp_report_original_correct_link_tip);
                        ToastUtils.show(getHostActivity(), msg);
                        return;
                    }
                }

                // Without a target, the report is counted as a success and no request is sent.
                if (reportTarget == null) {
                    notifyReportResult(true);
                    return;
                }

                String description = descriptionInput.getText().toString();
                // Sends the report id, reason type, target group id, description and link; the
                // callback result only decides success or failure.
                ApiClient.getInstance()
                        .requestPage(reportId, selectedReason.getType(),
                                reportTarget.getGroupId(), description, link,
                                new ApiCallback<PageResponse>() {
                                    @Override
                                    public void onError(int code, String message, PageResponse result) {
                                        notifyReportResult(false);
                                        AppLog.log("DPReportFragment", "report failed code = " + code + ", msg = " + message);
                                    }

                                    @Override
                                    public void onSuccess(PageResponse result) {
                                        AppLog.log("DPReportFragment", "report success");
                                        notifyReportResult(true);
                                    }
                                });
            }
        });
    }

    private void notifyReportResult(boolean result) {
        // With neither a listener nor a fragment callback there is nobody to tell.
        if (callback == null && (drawParams == null || drawParams.mListener == null)) {
            return;
        }
        // A missing target yields group id 0, which is the case on the no-target success path in
        // onClick.
        long groupId = reportTarget != null ? reportTarget.getGroupId() : 0;
        Map<String, Object> extra = new HashMap<>();
        extra.put("group_id", groupId);
        if (drawParams != null && drawParams.mListener != null) {
            // The listener gets both overloads in turn: first the bare result, then the result
            // with the extra map holding group_id.
            drawParams.mListener.onDPReportResult(result);
            drawParams.mListener.onDPReportResult(result, extra);
        }
        // The fragment callback is told whether or not drawParams has a listener.
        if (callback != null) {
            callback.onReportResult(result);
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * Without a callback, nothing is notified and no hide event is dispatched.
     */
    @Override
    public void onPageHide() {
        super.onPageHide();
        if (callback != null) {
            callback.onPageHide(this);
            ReportDispatcher dispatcher = ReportDispatcher.getInstance();
            ReportParamsBuilder params = ReportParamsBuilder.builder();
            params.setShow(false);
            params.setSceneType(sceneType);
            // The hide event carries show=false and the scene type from withSceneType, which is 0
            // if it was never set.
            dispatcher.dispatch(params);
        }

    }

    @Override
    public void onPageShow() {
        // This mirrors onPageHide: it runs only when a callback is set, and it dispatches
        // show=true with the same scene type.
        super.onPageShow();
        if (callback != null) {
            callback.onPageShow(this);
            ReportDispatcher dispatcher = ReportDispatcher.getInstance();
            ReportParamsBuilder params = ReportParamsBuilder.builder();
            params.setShow(true);
            params.setSceneType(sceneType);
            dispatcher.dispatch(params);
        }
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
    }

    @Override
    public ReportDataProvider createFragmentHandle() {
        return new ReportDataProvider();
    }

    /**
     * Implemented by the host to learn page visibility changes and the outcome of each commit.
     */
    public interface ReportFragmentCallback {
        void onPageShow(BaseFragment item);
        void onPageHide(BaseFragment item);
        void onReportResult(boolean success);
    }
}
