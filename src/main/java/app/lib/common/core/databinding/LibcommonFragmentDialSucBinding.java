/*
 * Inflates the award dialog's layout and looks up each of its views once, keeping them in final
 * fields that the dialog code reads; inflate is the only way in, since the constructor is private,
 * and getRoot hands back the same ConstraintLayout that the lookups searched.
 */
package app.lib.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.libcommon.ui.dialog.award.GoldNumView;
import cn.bweandroidhvc.ldctspower.R;

/** Binding of libcommon_fragment_dial_suc (the award dialog), written by hand. */
public final class LibcommonFragmentDialSucBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot as the fragment's view.
     */
    public final ConstraintLayout dialSucRoot;
    public final TextView dialSucTitle;
    public final TextView dialSucSubTitle;
    public final GoldNumView dialSucGoldView;
    public final AppCompatButton dialSucDoubleBtn;
    public final TextView dialSucDoubleAnim;
    public final TextView dialSucCountDownTv;
    public final View dialSucClose;
    public final FrameLayout dialSucAd;

    /**
     * Each findViewById searches the root's subtree once; an id absent from the layout leaves its
     * field null for good, since the fields are final.
     */
    private LibcommonFragmentDialSucBinding(ConstraintLayout root) {
        dialSucRoot = root;
        dialSucTitle = root.findViewById(R.id.dial_suc_title);
        dialSucSubTitle = root.findViewById(R.id.dial_suc_sub_title);
        dialSucGoldView = root.findViewById(R.id.dial_suc_gold_view);
        dialSucDoubleBtn = root.findViewById(R.id.dial_suc_double_btn);
        dialSucDoubleAnim = root.findViewById(R.id.dial_suc_double_anim);
        dialSucCountDownTv = root.findViewById(R.id.dial_suc_count_down_tv);
        dialSucClose = root.findViewById(R.id.dial_suc_close);
        dialSucAd = root.findViewById(R.id.dial_suc_ad);
    }

    /**
     * The inflated view must be a ConstraintLayout or the cast throws; with attachToParent true,
     * LayoutInflater returns parent instead, so parent must then be one and the lookups search it.
     */
    public static LibcommonFragmentDialSucBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new LibcommonFragmentDialSucBinding((ConstraintLayout) inflater.inflate(R.layout.libcommon_fragment_dial_suc, parent, attachToParent));
    }

    @Override
    public ConstraintLayout getRoot() {
        return dialSucRoot;
    }
}
