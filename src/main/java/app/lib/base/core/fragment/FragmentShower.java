package app.lib.base.core.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;

/**
 * Shows a page (a fragment over the activity's content, or a dialog fragment) and reports the
 * page's result once, when the page closes through {@link #close}.
 */
public final class FragmentShower {
    public static final String KEY_RESULT = "result";

    public final Fragment fragment;

    public FragmentShower(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the page on subscription; emits its result, then completes.
     */
    public final Observable<Integer> show(FragmentManager fragmentManager, String tag) {
        return Observable.create(emitter -> {
            // The listener lives as long as the page, so a result set while it closes is delivered.
            fragmentManager.setFragmentResultListener(tag, fragment, (key, bundle) -> {
                emitter.onNext(bundle.getInt(KEY_RESULT));
                emitter.onComplete();
            });
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).show(fragmentManager, tag);
            } else {
                fragmentManager.beginTransaction().add(android.R.id.content, fragment, tag).commit();
            }
        });
    }

    /**
     * Called by the page as it closes: hands its result to show()'s subscriber and removes a plain
     * fragment (a dialog fragment calls this from onDismiss, which removes it).
     */
    public static void close(Fragment page, int result) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_RESULT, result);
        FragmentManager fragmentManager = page.getParentFragmentManager();
        fragmentManager.setFragmentResult(page.getTag(), bundle);
        if (!(page instanceof DialogFragment)) {
            fragmentManager.beginTransaction().remove(page).commit();
        }
    }
}
