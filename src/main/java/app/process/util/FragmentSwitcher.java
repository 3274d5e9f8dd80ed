package app.process.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

/**
 * Puts a freshly made fragment into a container of the given fragment manager.
 */
public final class FragmentSwitcher {
    public static final FragmentSwitcher INSTANCE = new FragmentSwitcher();

    public final void replaceFragment(FragmentManager manager, Function0<? extends Fragment> factory, int containerId, String tag) {
        manager.beginTransaction().replace(containerId, factory.invoke(), tag).commitAllowingStateLoss();
    }

    /** Puts the page into the container, sliding in and out with the given animations. */
    public static void show(FragmentManager manager, Fragment fragment, int containerId, int enterAnim, int exitAnim) {
        manager.beginTransaction().setCustomAnimations(enterAnim, exitAnim).replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** Puts the page into the container without animation. */
    public static void showDirect(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** Attaches the page again if it was detached. */
    public static void attach(FragmentManager manager, Fragment fragment) {
        manager.beginTransaction().attach(fragment).commitAllowingStateLoss();
    }
}
