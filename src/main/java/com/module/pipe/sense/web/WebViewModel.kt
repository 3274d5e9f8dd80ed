/*
 * Holds the page title and a root URL. It installs a WebViewClient that forwards each page start
 * to the optional interrupt and, unless history is kept, clears back history when the root page
 * finishes. loadUrl records the root that this check and isRootUrl compare against, so it must run
 * before the root page finishes.
 */
package com.module.pipe.sense.web

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pipe.ext.service.web.WebViewInterrupt

/** The web page's state: its title, the first URL it opened, and the interrupt told of each page start. */
class WebViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    private var rootUrl: String? = null

    fun setup(webView: WebView, title: String, interrupt: WebViewInterrupt?, keepHistory: Boolean) {
        this.title.value = title
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                interrupt?.onPageStarted(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (!keepHistory && url == rootUrl) view.clearHistory()
            }
        }
    }

    fun loadUrl(url: String) {
        rootUrl = url
    }

    /**
     * Returns true when there is no back history or the current URL is the recorded root. For
     * example, after the root page and then a link, canGoBack is true and the url differs, so the
     * result is false.
     */
    fun isRootUrl(webView: WebView): Boolean = !webView.canGoBack() || webView.url == rootUrl

    fun goBack(webView: WebView) {
        if (webView.canGoBack()) webView.goBack()
    }
}
