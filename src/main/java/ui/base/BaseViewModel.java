package ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of a BaseFragment: what it posts to events (reward, close, message) the fragment acts on.
 */
public abstract class BaseViewModel extends ViewModel {

    public final MutableLiveData<UiEvent> events = new MutableLiveData<>();

    public final MutableLiveData<UiEvent> getEvents() {
        return events;
    }
}
