package app.shared.core.func.api;

import android.content.Context;
import android.content.Intent;

/**
 * The app's functions that the start and its routes hand on to; each answers a status code
 * (0 done, otherwise not done).
 */
public interface AppFunc {

    /** Asks for the home-screen widget of the widget tools. */
    int showWidgetToolsAppender(Context context, Intent intent);

    /** Opens the page that the intent's data URI names. */
    int openActivity(Context context, Intent intent);
}
