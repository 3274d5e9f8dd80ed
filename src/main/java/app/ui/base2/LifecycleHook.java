/*
 * Callbacks BaseFragment sends when a fragment resumes (onAttach) and pauses (onDetach).
 */
package app.ui.base2;

public interface LifecycleHook {
    void onDetach(Object fragment);

    void onAttach(Object fragment);
}
