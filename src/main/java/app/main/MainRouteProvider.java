/*
 * Supplies RouteProvider's navigator. toMain starts MainActivity from the given activity and
 * returns 0. toWidgetTools hands an intent to AppFuncDirector's showWidgetToolsAppender and
 * returns its result. Both copy any extras into their intent and skip a null bundle.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.lib.util.route.RouteProvider;

import app.launcher.AppFuncDirector;
import app.shared.core.func.api.AppFunc;

/**
 * The app's routes to its top pages: the main page is MainActivity; the widget tools are AppFuncDirector's.
 */
public final class MainRouteProvider implements RouteProvider {
    private final AppFunc widgetTools = new AppFuncDirector();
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
            // The intent names no target; it only carries the extras to the widget tools appender.
            Intent intent = new Intent();
            if (extras != null) {
                intent.putExtras(extras);
            }
            return widgetTools.showWidgetToolsAppender(activity, intent);
        }
    };

    @Override
    public Navigator navigator() {
        return navigator;
    }
}
