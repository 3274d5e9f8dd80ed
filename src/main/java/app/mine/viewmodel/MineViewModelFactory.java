package app.mine.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.feature.main.repository.MineRepository;

/**
 * Factory that gives each MineViewModel its own new MineRepository. No other view model class is
 * supported.
 */
public final class MineViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Creates a new instance of the given `Class`.
     *
     * @param modelClass a `Class` whose instance is requested
     * @return a newly created ViewModel
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes of MineViewModel, such as ViewModel itself. Any
        // other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel(new MineRepository());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
