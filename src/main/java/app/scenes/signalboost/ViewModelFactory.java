/*
 * Builds the signal boost view model with a new SceneRepository for any requested class to which
 * SignalBoostViewModel can be assigned, and throws for any other class.
 */
package app.scenes.signalboost;

import kotlin.jvm.internal.Intrinsics;

import app.modules.scenes.data.SceneRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {

  @Override
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T create(Class<T> cls) {
    Intrinsics.checkNotNullParameter(cls, "modelClass");
    if (!cls.isAssignableFrom(SignalBoostViewModel.class)) {
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
    return (T) new SignalBoostViewModel(new SceneRepository());
  }
}
