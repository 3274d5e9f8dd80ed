/*
 * Presenter with no members of its own, returned as the report fragment's handle.
 */
package report.ui.reason;

import app.sdk.dp.core.impl.base.BasePresenter;
import app.sdk.dp.core.impl.base.DataProvider;

public class ReportDataProvider extends BasePresenter<Object> implements DataProvider {

}
