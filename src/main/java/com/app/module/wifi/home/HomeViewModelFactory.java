/*
 * Builds every requested view model as a HomeViewModel on the application context, and the cast
 * throws ClassCastException for any other class.
 */
package com.app.module.wifi.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.context.AppContext;

public final class HomeViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new HomeViewModel(AppContext.getAppContext()));
    }
}
