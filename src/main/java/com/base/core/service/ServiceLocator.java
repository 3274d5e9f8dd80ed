package com.base.core.service;

import com.alibaba.android.arouter.launcher.ARouter;

/** Finds a service by its route path; null where no service is registered under it. */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public Object getService(String path) {
        return ARouter.getInstance().build(path).navigation();
    }
}
