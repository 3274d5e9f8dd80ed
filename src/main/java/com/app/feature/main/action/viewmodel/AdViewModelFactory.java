/*
 * Gives ViewModelProvider a new AdViewModel for any request; modelClass.cast throws unless the
 * requested class accepts an AdViewModel.
 */
package com.app.feature.main.action.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AdViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new AdViewModel());
    }
}
