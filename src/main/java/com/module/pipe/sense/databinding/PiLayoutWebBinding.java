/*
 * Inflates pi_layout_web, resolves its three views by id in the constructor, and copies the view
 * model's title into the title view.
 */
package com.module.pipe.sense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.ui.binding.NoVariableBinding;

import com.module.pipe.sense.web.WebViewModel;

import cn.bweandroidhvc.ldctspower.R;

/** Binding of pi_layout_web.xml: a back button, the page title and the WebView. */
public class PiLayoutWebBinding extends NoVariableBinding {
    public final View backButton;
    public final TextView titleTv;
    public final WebView webView;

    public PiLayoutWebBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.back_button);
        titleTv = root.findViewById(R.id.title_tv);
        webView = root.findViewById(R.id.web_view);
    }

    public static PiLayoutWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PiLayoutWebBinding(inflater.inflate(R.layout.pi_layout_web, parent, attachToParent));
    }

    /** The title follows the view model's. */
    public void bindViewModel(WebViewModel viewModel) {
        // Reads the title's value at the time of the call, so the text shows the title as of this
        // call. A null value leaves the text empty.
        titleTv.setText(viewModel.getTitle().getValue());
    }
}
