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
}
