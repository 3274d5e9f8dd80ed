package com.tz.gg.pipe.web;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pipe.ext.service.web.WebViewInterrupt;

/** The service at "/pipeext/web/interrupt": the interrupt that a web page runs under a key. */
public interface WebViewInterruptServer extends IProvider {
    WebViewInterrupt createInterrupt(String key);
}
