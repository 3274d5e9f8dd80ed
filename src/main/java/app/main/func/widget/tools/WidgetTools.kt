package app.main.func.widget.tools

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

/** The home-screen widget of the widget tools ([WidgetToolsProvider]): whether it is on the home screen, and the request to add it. */
class WidgetTools private constructor() {

    private fun component(context: Context) = ComponentName(context, WidgetToolsProvider::class.java)

    fun isWidgetAdded(context: Context): Boolean =
        AppWidgetManager.getInstance(context).getAppWidgetIds(component(context)).isNotEmpty()

    /** Asks the launcher to pin the widget; a launcher without pinning gets no request. */
    fun addWidget(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        if (manager.isRequestPinAppWidgetSupported) {
            manager.requestPinAppWidget(component(context), null, null)
        }
    }

    companion object {
        @JvmField
        val instance = WidgetTools()
    }
}
