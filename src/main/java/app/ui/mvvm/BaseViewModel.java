/*
 * View model base with two LiveData signals: loadingState true closes the binding activity or
 * finishes the fragment's host, and messageState drives the fragment's loading dialog.
 */
package app.ui.mvvm;

import androidx.lifecycle.MutableLiveData;

import app.ui.state.LoadingItem;

public abstract class BaseViewModel extends app.framework.core.arch.base.model.vm.CoreViewModel {

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public final MutableLiveData<LoadingItem> messageState = new MutableLiveData<>();

    public final MutableLiveData<LoadingItem> getMessageState() {
        return messageState;
    }

}
