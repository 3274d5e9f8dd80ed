/*
 * Function1 callback that casts its argument to Number, hands the int value to onIntSelected,
 * whose body is empty, and returns Unit; HomeFragment passes the shared INSTANCE to loadHeaderAd.
 */
package com.vellafen.vest.green7wifi.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HomeFragment$NoOpIntCallback extends Lambda implements Function1 {
    public static final HomeFragment$NoOpIntCallback INSTANCE = new HomeFragment$NoOpIntCallback();

    public HomeFragment$NoOpIntCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        this.onIntSelected(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    public final void onIntSelected(int value) {
    }
}
