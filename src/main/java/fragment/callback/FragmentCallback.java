/*
 * Declares a callback that receives a lifecycle owner and exposes fragments as an RxJava
 * Observable.
 */
package fragment.callback;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

import androidx.lifecycle.LifecycleOwner;

public interface FragmentCallback {
    void dispatchEvent(LifecycleOwner owner);

    /**
     * @return the fragments
     */
    Observable<Fragment> getFragments();
}
