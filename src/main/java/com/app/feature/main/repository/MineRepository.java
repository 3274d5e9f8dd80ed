package com.app.feature.main.repository;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.context.AppContext;
import cn.bweandroidhvc.ldctspower.R;
import com.app.feature.main.model.ApkMenuItem;
import com.app.feature.main.model.MineMenuItem;

/**
 * The mine menu's rows: the game items (wheel, scratch card, lottery, idiom), a section row, then
 * the fixed items (settings, about). Each item's ad type and badge are kept in preferences.
 */
public final class MineRepository {
    /** The row between the game items and the fixed items. */
    public static final Object SECTION = new Object();

    private final SharedPreferences prefs = AppContext.getAppContext().getSharedPreferences("mine_menu", Context.MODE_PRIVATE);

    public List<MineMenuItem> getMenuItems() {
        return Arrays.asList(load(0, R.string.mine_menu_wheel), load(1, R.string.mine_menu_card),
                load(2, R.string.mine_menu_lottery), load(3, R.string.mine_menu_idiom));
    }

    /** The tree offers no apps to download. */
    public List<ApkMenuItem> getExtraItems() {
        return Collections.emptyList();
    }

    public Object getSectionItem() {
        return SECTION;
    }

    public List<MineMenuItem> getFixedItems() {
        return new ArrayList<>(Arrays.asList(load(4, R.string.mine_menu_setting), load(5, R.string.mine_menu_about)));
    }

    public void saveMenuItems(List<MineMenuItem> items) {
        SharedPreferences.Editor editor = prefs.edit();
        for (MineMenuItem item : items) {
            editor.putInt("ad_" + item.getType(), item.getAdType()).putString("badge_" + item.getType(), item.getBadge());
        }
        editor.apply();
    }

    private MineMenuItem load(int type, int title) {
        MineMenuItem item = new MineMenuItem(type, AppContext.getAppContext().getString(title));
        item.setAdType(prefs.getInt("ad_" + type, 0));
        item.setBadge(prefs.getString("badge_" + type, ""));
        return item;
    }
}
