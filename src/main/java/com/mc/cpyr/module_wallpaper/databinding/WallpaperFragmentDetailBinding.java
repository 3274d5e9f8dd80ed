/*
 * Inflates wallpaper_fragment_detail and resolves its six views by id once, in the constructor.
 * Callers read the public fields directly, and the views are not looked up again later.
 */
package com.mc.cpyr.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_camera.widget.ProgressButton;
import com.mc.cpyr.module_wallpaper.R;

import app.wifi.databinding.StaticBinding;

/**
 * The binding of wallpaper_fragment_detail: the wallpaper pager, the unlock/apply button and the bar
 * (back, title, source) that a tap on a page shows. The layout declares no variables.
 */
public class WallpaperFragmentDetailBinding extends StaticBinding {
    public final View btnBack;
    public final ProgressButton btnAdUnlock;
    public final RecyclerView imageRecycleView;
    public final TextView title;
    public final View wallpaperImgInfo;
    public final View wallpaperMlGroup;

    public WallpaperFragmentDetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each field holds whatever root.findViewById returns, so an id missing from the layout
        // leaves that field null.
        this.btnBack = root.findViewById(R.id.btn_back);
        this.btnAdUnlock = root.findViewById(R.id.btn_ad_unlock);
        this.imageRecycleView = root.findViewById(R.id.image_recycle_view);
        this.title = root.findViewById(R.id.title);
        this.wallpaperImgInfo = root.findViewById(R.id.wallpaper_img_info);
        this.wallpaperMlGroup = root.findViewById(R.id.wallpaper_ml_group);
    }

    public static WallpaperFragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // No binding component is supplied. With attachToRoot true, LayoutInflater.inflate returns
        // root itself, so the lookups then search the whole parent.
        return new WallpaperFragmentDetailBinding(null, inflater.inflate(R.layout.wallpaper_fragment_detail, root, attachToRoot));
    }
}
