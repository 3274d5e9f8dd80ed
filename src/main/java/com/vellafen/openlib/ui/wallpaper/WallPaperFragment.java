/*
 * Full-screen wallpaper prompt shown through FragmentShower, whose Observable delivers the button
 * choice. Each time the fragment is created, it stores the current time as the wallpaper open
 * time. The set button opens the system's live wallpaper chooser and closes with 1; the skip
 * button closes with 0.
 */
package com.vellafen.openlib.ui.wallpaper;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.lib.base.core.fragment.FragmentShower;
import app.sdk.open.prefs.AppPrefs;
import cn.bweandroidhvc.ldctspower.R;
import io.reactivex.rxjava3.core.Observable;

/**
 * 启动时的壁纸页，只显示一次：打开时记下时间；"设置壁纸"打开系统的动态壁纸选择并给出 1，"跳过"给出 0。
 */
public final class WallPaperFragment extends Fragment {

    public WallPaperFragment() {
        super(R.layout.open_fragment_wallpaper);
    }

    public final Observable<Integer> showForResult(FragmentManager fragmentManager, String tag) {
        return new FragmentShower(this).show(fragmentManager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation, including recreation, so the stored time is the latest one.
        AppPrefs.Store.getInstance().setWallpaperOpenTime(System.currentTimeMillis());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.wallpaper_set).setOnClickListener(v -> {
            startActivity(Intent.createChooser(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), getString(R.string.open_wallpaper_set)));
            // The fragment closes right after the chooser is launched, so 1 means the chooser was
            // opened, not that a wallpaper was set.
            FragmentShower.close(this, 1);
        });
        view.findViewById(R.id.wallpaper_skip).setOnClickListener(v -> FragmentShower.close(this, 0));
    }
}
