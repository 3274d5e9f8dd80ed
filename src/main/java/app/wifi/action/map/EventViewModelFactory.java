/*
 * Supplies AdViewModel instances to a ViewModelProvider, each built on a new WifiRepository; a
 * request for any other class throws IllegalArgumentException.
 */
package app.wifi.action.map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.modules.wifi.core.ui.model.AdViewModel;
import wifi.data.WifiRepository;

public final class EventViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // True for AdViewModel or any of its supertypes, such as ViewModel itself; the unchecked
        // cast then hands back the AdViewModel.
        if (cls.isAssignableFrom(AdViewModel.class)) {
            return (T) new AdViewModel(new WifiRepository());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
