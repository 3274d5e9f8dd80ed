/*
 * A data binding for a layout with no variables. The constructor looks up six views by id once.
 * inflate builds the binding over the inflated view with no binding component. The ViewDataBinding
 * overrides report that nothing is pending and accept no variable.
 */
package com.mc.cpyr.changebg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.photo.editor.bgchange.R;

/**
 * The binding of change_bg_fragment_model_show: the model pager, its title, the back and use
 * buttons, the tip and the finger animation. The layout declares no variables.
 */
public class ChangeBgFragmentModelShowBinding extends ViewDataBinding {
    public final View btnBack;
    public final View btnNowUse;
    public final ViewPager2 imageViewPager;
    public final LottieAnimationView lottieFinger;
    public final TextView title;
    public final TextView tvModelShowTips;

    public ChangeBgFragmentModelShowBinding(Object bindingComponent, View root) {
        // The 0 is the count of observable fields the binding watches; there are none, so
        // onFieldChange never has work.
        super(bindingComponent, root, 0);
        // findViewById returns null for any id the layout lacks, and the final fields keep that
        // result.
        this.btnBack = root.findViewById(R.id.btn_back);
        this.btnNowUse = root.findViewById(R.id.btn_now_use);
        this.imageViewPager = root.findViewById(R.id.image_view_pager);
        this.lottieFinger = root.findViewById(R.id.lottie_finger);
        this.title = root.findViewById(R.id.title);
        this.tvModelShowTips = root.findViewById(R.id.tv_model_show_tips);
    }

    public static ChangeBgFragmentModelShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, LayoutInflater returns the parent, so the
        // binding's root is the parent; the id lookups still find the children inside it.
        return new ChangeBgFragmentModelShowBinding(null, inflater.inflate(R.layout.change_bg_fragment_model_show, root, attachToRoot));
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables there is never a pending change, which leaves executeBindings empty.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the id names no variable of this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
