package app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.lib.util.route.RouteProvider;

/**
 * The app's routes to its top pages: the main page is MainActivity; this program has no widget tools page.
 */
public final class MainRouteProvider implements RouteProvider {
    private final Navigator navigator = new Navigator() {
        @Override
        public int toMain(Activity activity, Bundle extras) {
            Intent intent = new Intent(activity, MainActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivity(intent);
            return 0;
        }

        @Override
        public int toWidgetTools(Activity activity, Bundle extras) {
            return -1;
        }
    };

    @Override
    public Navigator navigator() {
        return navigator;
    }
}
