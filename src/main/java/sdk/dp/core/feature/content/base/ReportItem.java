package sdk.dp.core.feature.content.base;

import app.core.base.AbsFragment;

/** A content page (AbsFragment) that tells a listener when it is shown and when it closes. */
public abstract class ReportItem extends AbsFragment {

    public interface FragmentListener {
        void onFragmentShow(ReportItem fragment);

        void onFragmentClose(ReportItem fragment);
    }
}
