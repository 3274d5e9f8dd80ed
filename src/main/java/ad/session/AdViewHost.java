/*
 * Supplies the Activity an ad opens in and receives clicks on ad views, tagged by id.
 */
package ad.session;

import android.app.Activity;
import android.view.View;

public interface AdViewHost {
    Activity getActivity();
    void onClickView(View view, String id);

}
