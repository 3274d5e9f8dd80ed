/*
 * Stand-in for ARouter's IProvider (com.alibaba:arouter-api, see ARouter.java): a service reached by route,
 * created once and initialised with init(context) on first navigation.
 */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
