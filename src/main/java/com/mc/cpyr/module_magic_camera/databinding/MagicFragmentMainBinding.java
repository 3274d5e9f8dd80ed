/*
 * Inflates magic_fragment_main and resolves every view it exposes once, in the constructor, by id
 * lookups under the inflated root. The two included layouts are wrapped in the nested Head and
 * RedCount holders, and each holder searches only under its include's root view. Callers go
 * through inflate, keep the instance and read the public fields. getRoot hands back the view the
 * fields were looked up from.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.module_magic_camera.R;

/**
 * The binding of magic_fragment_main: the app bar with the included head (magicCameraInc), the
 * wallpaper tabs and pages, the loading views, the go-top button and the red packet countdown
 * (magicCameraRedCount).
 */
public final class MagicFragmentMainBinding implements ViewBinding {
    private final View root;
    public final AppBarLayout appBarLayout;
    public final View llInclude;
    public final TabLayout magicCameraHomeTab;
    public final ViewPager2 magicCameraHomeViewPager;
    public final View magicCameraHomeLoading;
    public final TextView magicCameraHomeLoadTip;
    public final View magicCameraHomeGoTop;
    public final Head magicCameraInc;
    public final RedCount magicCameraRedCount;

    /**
     * Each field is set by findViewById under root, so an id missing from the layout leaves that
     * field null rather than failing here. Because the constructor is private, inflate is the only
     * way to build one.
     */
    private MagicFragmentMainBinding(View root) {
        this.root = root;
        this.appBarLayout = root.findViewById(R.id.app_bar_layout);
        this.llInclude = root.findViewById(R.id.ll_include);
        this.magicCameraHomeTab = root.findViewById(R.id.magic_camera_home_tab);
        this.magicCameraHomeViewPager = root.findViewById(R.id.magic_camera_home_view_pager);
        this.magicCameraHomeLoading = root.findViewById(R.id.magic_camera_home_loading);
        this.magicCameraHomeLoadTip = root.findViewById(R.id.magic_camera_home_load_tip);
        this.magicCameraHomeGoTop = root.findViewById(R.id.magic_camera_home_go_top);
        // The include roots must exist: if findViewById returns null for magic_camera_inc or
        // magic_camera_red_count, the Head or RedCount constructor throws a NullPointerException
        // on its first lookup.
        this.magicCameraInc = new Head(root.findViewById(R.id.magic_camera_inc));
        this.magicCameraRedCount = new RedCount(root.findViewById(R.id.magic_camera_red_count));
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns parent rather than the inflated
     * layout, so root and every lookup then cover the whole parent.
     */
    public static MagicFragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MagicFragmentMainBinding(inflater.inflate(R.layout.magic_fragment_main, parent, attachToParent));
    }

    /** The included head: toolbar with title, more, setting and red packet entries, the effect cards and the banner. */
    public static final class Head {
        public final Toolbar magicCameraToolbar;
        public final TextView magicCameraTitle;
        public final View magicCameraMore;
        public final View magicCameraSetting;
        public final View magicCameraHongBao;
        public final RecyclerView magicCameraList;
        public final View magicBannerAnim;

        /**
         * Looks the head's views up under the include's root, so these ids only need to be unique
         * within the included layout.
         */
        Head(View root) {
            this.magicCameraToolbar = root.findViewById(R.id.magic_camera_toolbar);
            this.magicCameraTitle = root.findViewById(R.id.magic_camera_title);
            this.magicCameraMore = root.findViewById(R.id.magic_camera_more);
            this.magicCameraSetting = root.findViewById(R.id.magic_camera_setting);
            this.magicCameraHongBao = root.findViewById(R.id.magic_camera_hong_bao);
            this.magicCameraList = root.findViewById(R.id.magic_camera_list);
            this.magicBannerAnim = root.findViewById(R.id.magic_banner_anim);
        }
    }

    /** The included red packet entry with its countdown. */
    public static final class RedCount {
        public final ImageView magicCameraRedImg;
        public final TextView magicCameraRedText;

        RedCount(View root) {
            this.magicCameraRedImg = root.findViewById(R.id.magic_camera_red_img);
            this.magicCameraRedText = root.findViewById(R.id.magic_camera_red_text);
        }
    }
}
