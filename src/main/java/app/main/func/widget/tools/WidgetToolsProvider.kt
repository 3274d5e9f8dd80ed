/*
 * App widget provider that, on each update, applies the widget_tools layout to every widget id it
 * is given, with no per-widget data or click handling.
 */
package app.main.func.widget.tools

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import cn.bweandroidhvc.ldctspower.R

/** The widget tools' home-screen widget (res/xml/widget_tools_info.xml). */
class WidgetToolsProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetManager.updateAppWidget(appWidgetIds, RemoteViews(context.packageName, R.layout.widget_tools))
    }
}
