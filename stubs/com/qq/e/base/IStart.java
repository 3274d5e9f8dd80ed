// Stand-in for GDT's (com.qq.e, Tencent ad SDK) com.qq.e.base.IStart, which is not served here: the marker the
// SDK looks for on the app's launch activity.
package com.qq.e.base;

public interface IStart {
    void onEmptyHook();
}
