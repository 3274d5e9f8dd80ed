/*
 * Maps eight layouts of this module to their generated data-binding classes, both by layout
 * resource id and by the layout tag string stored on a root view. LAYOUT_IDS turns a resource id
 * into a local index from 1 to 8, and getDataBinder switches on that index, checks the view's tag
 * and builds the matching binding. getLayoutId goes the other way, from tag to resource id,
 * through LayoutIdLookup.layoutTags. Both tables are filled once in static initializers and only
 * read afterwards, so a new layout must be added to both and given a case in the switch.
 */
package com.vellafen.vest.green7wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.wifi.home.ui.LayoutIds;
import app.wifi.databinding.ItemMenuHomeBinding;
import app.wifi.databinding.ItemMenuTitleBinding;
import app.wifi.databinding.ToolbarHeaderBinding;
import app.wifi.databinding.WifiGoldBindingImpl;
import app.wifi.databinding.WifiHomeBindingImpl;
import app.wifi.databinding.WifiItemBindingImpl;
import app.wifi.databinding.WifiMenuBindingImpl;
import app.wifi.databinding.WifiStatusBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so indexes start at 1 and 0 means the layout
     * does not belong here. For example, LayoutIds.wifi_toolbar_header maps to 8, and any id not
     * put below maps to 0.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(8);

    static {
        LAYOUT_IDS.put(LayoutIds.wifi_fragment_home, 1);
        LAYOUT_IDS.put(LayoutIds.wifi_fragment_wifi_header, 2);
        LAYOUT_IDS.put(LayoutIds.wifi_include_red_envelope_header, 3);
        LAYOUT_IDS.put(LayoutIds.wifi_item_menu_home, 4);
        LAYOUT_IDS.put(LayoutIds.wifi_item_menu_home_plus, 5);
        LAYOUT_IDS.put(LayoutIds.wifi_item_menu_recommend, 6);
        LAYOUT_IDS.put(LayoutIds.wifi_item_menu_title, 7);
        LAYOUT_IDS.put(LayoutIds.wifi_toolbar_header, 8);
    }

    /**
     * The modules' mappers that this one depends on; of those the tree holds only the data-binding
     * adapters', the guide module's and the Wi-Fi module's (app.modules.wifi.core).
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 3 matches the three mappers added below, in this order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new app.modules.wifi.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns null for every id; this mapper resolves no BR ids to names.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gets 0, the same result as an unknown tag, without a map lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutTags.get(tag);
        // The null check prevents a NullPointerException when unboxing a missing entry. For
        // example, "layout/wifi_toolbar_header_0" yields LayoutIds.wifi_toolbar_header, and any
        // other string yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id outside LAYOUT_IDS gives 0, which skips the switch and falls through to the null
        // return.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag is an error here, not a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the one tag for its layout and throws
            // IllegalArgumentException naming the layout and the received tag otherwise. The
            // binding class built does not always share the layout's name, for example
            // wifi_fragment_wifi_header gives WifiStatusBindingImpl.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/wifi_fragment_home_0".equals(tag)) {
                        return new WifiHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wifi_fragment_home is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/wifi_fragment_wifi_header_0".equals(tag)) {
                        return new WifiStatusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wifi_fragment_wifi_header is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/wifi_include_red_envelope_header_0".equals(tag)) {
                        return new WifiGoldBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wifi_include_red_envelope_header is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/wifi_item_menu_home_0".equals(tag)) {
                        return new ItemMenuHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wifi_item_menu_home is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/wifi_item_menu_home_plus_0".equals(tag)) {
                        return new WifiItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wifi_item_menu_home_plus is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/wifi_item_menu_recommend_0".equals(tag)) {
                        return new WifiMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wifi_item_menu_recommend is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/wifi_item_menu_title_0".equals(tag)) {
                        return new ItemMenuTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wifi_item_menu_title is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/wifi_toolbar_header_0".equals(tag)) {
                        return new ToolbarHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wifi_toolbar_header is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids not in LAYOUT_IDS, since every case from 1 to 8 either returns or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards the views[0] access below; a null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only when the layout id is known.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every call that does not throw returns null, including for the eight known layouts.
        return null;
    }

    /**
     * Reverse table of the same eight layouts, keyed by the exact tag strings that getDataBinder
     * compares against.
     */
    public static class LayoutIdLookup {

        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(8);

        static {
            layoutTags.put("layout/wifi_fragment_home_0", LayoutIds.wifi_fragment_home);
            layoutTags.put("layout/wifi_fragment_wifi_header_0", LayoutIds.wifi_fragment_wifi_header);
            layoutTags.put("layout/wifi_include_red_envelope_header_0", LayoutIds.wifi_include_red_envelope_header);
            layoutTags.put("layout/wifi_item_menu_home_0", LayoutIds.wifi_item_menu_home);
            layoutTags.put("layout/wifi_item_menu_home_plus_0", LayoutIds.wifi_item_menu_home_plus);
            layoutTags.put("layout/wifi_item_menu_recommend_0", LayoutIds.wifi_item_menu_recommend);
            layoutTags.put("layout/wifi_item_menu_title_0", LayoutIds.wifi_item_menu_title);
            layoutTags.put("layout/wifi_toolbar_header_0", LayoutIds.wifi_toolbar_header);
        }
    }
}
