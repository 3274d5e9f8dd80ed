/*
 * Collects data-binding mappers so that a binding for a layout can be found in any listed module,
 * each mapper being asked in turn. One of them, WifiHomeMapper, is defined here and resolves two
 * layouts by id and by tag.
 */
package androidx.databinding;

import android.view.View;

import app.ui.binding.ToolbarBinding;
import app.ui.open.WifiLayoutIds;

/**
 * What the data-binding compiler generates for the app: the mappers of the modules whose hand-written
 * bindings DataBindingUtil creates.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The constructor is package-private and is reached from inside androidx.databinding.
     */
    DataBinderMapperImpl() {
        addMapper(new com.tool.calendar.DataBinderMapperImpl());
        addMapper(new com.vellafen.vest.green7wifi.DataBinderMapperImpl());
        addMapper(new WifiHomeMapper());
        addMapper(new app.modules.wifi.core.DataBinderMapperImpl());
        addMapper(new app.ui.binding.CleanerBinderMapper());
        addMapper(new com.mc.cpyr.molule_change_background.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.guide.DataBinderMapperImpl());
        addMapper(new app.pool.binding.ConsoleBinderMapper());
    }

    /** The open module's header and cleaning layouts and their bindings; layouts not listed here get no binding. */
    static final class WifiHomeMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // Layout ids are ints compared by value. A match returns a new binding over the given
            // root view.
            if (layoutId == WifiLayoutIds.open_include_header) {
                return new ToolbarBinding(component, view);
            }
            if (layoutId == WifiLayoutIds.open_fragment_cleaning) {
                return new app.ui.binding.CleaningScanBinding(component, view);
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // This mapper binds no layout with several roots.
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // Tags follow the "layout/<name>_0" form that data binding puts on a layout's root
            // view; 0 tells the caller the tag is unknown.
            if ("layout/open_include_header_0".equals(tag)) {
                return WifiLayoutIds.open_include_header;
            }
            if ("layout/open_fragment_cleaning_0".equals(tag)) {
                return WifiLayoutIds.open_fragment_cleaning;
            }
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            // This mapper names no binding ids, so any id gives null.
            return null;
        }
    }
}
