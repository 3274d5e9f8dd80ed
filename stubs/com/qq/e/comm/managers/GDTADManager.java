// Stand-in for GDT's SDK manager (com.qq.e.comm.managers.GDTADManager; GDT is not served): init takes the app id (the stand-in needs none).
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        return true;
    }
}
