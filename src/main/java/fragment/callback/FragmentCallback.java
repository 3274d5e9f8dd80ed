package fragment.callback;

import androidx.fragment.app.Fragment;

import oOOo000O.O0OOo0.O0OOo0.o0o00O.oOOo000O_2;

import oooO00O.oooo000o.OooO_2;

public interface FragmentCallback {
    /**
     * Dispatches an event for the given owner.
     */
    void dispatchEvent(OooO_2 owner);

    /**
     * @return the fragments
     */
    oOOo000O_2<Fragment> getFragments();
}
