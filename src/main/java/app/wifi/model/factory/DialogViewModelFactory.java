/*
 * Supplies DialogViewModel instances to a ViewModelProvider, each built on a new WifiRepository; a
 * request for any other class throws IllegalArgumentException.
 */
package app.wifi.model.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import wifi.data.WifiRepository;

public final class DialogViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // True for DialogViewModel or any of its supertypes, so a request for ViewModel itself
        // also gets a DialogViewModel.
        if (cls.isAssignableFrom(DialogViewModel.class)) {
            return (T) new DialogViewModel(new WifiRepository());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
