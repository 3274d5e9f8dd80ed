/*
 * Stand-in for the web-embed ad module (com.webad.sdk.core), which no registry serves: embeds an ad
 * into the page it is created for, and again into each page that starts while it is told of them.
 */
package com.webad.sdk.core

import android.webkit.WebView

class WebListener private constructor(private val builder: EmbedAdBuilder) {

    fun onPageStarted(view: WebView, url: String) {
        builder.embed(view)
    }

    companion object {
        fun create(webView: WebView, builder: EmbedAdBuilder): WebListener {
            val listener = WebListener(builder)
            webView.post { builder.embed(webView) }
            return listener
        }
    }
}
