package com.pipe.ext.service.web;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

/** Hooks into a web page: attached once to its WebView, then told of each page that starts. */
public interface WebViewInterrupt {
    void onPageStarted(WebView view, String url);

    void attach(Context context, LifecycleOwner owner, WebView webView);
}
