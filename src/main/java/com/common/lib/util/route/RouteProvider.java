package com.common.lib.util.route;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's routes to its top pages, registered in com.dn.vi.app.base.app.AppRegistry.
 */
public interface RouteProvider {

    Navigator navigator();

    interface Navigator {
        /** Opens the main page; the result is the implementation's status code. */
        int toMain(Activity activity, Bundle extras);

        /** Opens the widget tools page; the result is the implementation's status code. */
        int toWidgetTools(Activity activity, Bundle extras);
    }
}
