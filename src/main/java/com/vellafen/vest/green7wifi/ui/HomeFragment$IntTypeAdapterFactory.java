/*
 * Builds a new MultiTypeAdapter on each invoke, with Integer as its only registered item type,
 * drawn by IntItemBinder. HomeFragment passes the shared INSTANCE to lazy, so its jump list gets
 * one such adapter, created on first read and then reused.
 */
package com.vellafen.vest.green7wifi.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

import com.drakeet.multitype.MultiTypeAdapter;
import com.app.model.jump.binder.IntItemBinder;

public final class HomeFragment$IntTypeAdapterFactory extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
    public static final HomeFragment$IntTypeAdapterFactory INSTANCE = new HomeFragment$IntTypeAdapterFactory();

    public HomeFragment$IntTypeAdapterFactory() {
        super(0);
    }

    @Override
    public final MultiTypeAdapter invoke() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(Integer.class, new IntItemBinder());
        return adapter;
    }
}
