package com.tz.gg.pipe.web;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The service at "/dialog/web_dialog_fragment" that builds the web feed sheet; nothing in the tree registers one. */
public interface WebDialogFragmentProvider extends IProvider {
    Object createFragment(String url, String title, String extJs);
}
