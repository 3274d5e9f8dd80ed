/*
 * Declares one method that supplies a Fragment and may throw unchecked.
 */
package fragment.state;

import androidx.fragment.app.Fragment;

/**
 *
 * provider of fragment
 *
 */
public interface FragmentProvider {
    Fragment getFragment() throws RuntimeException;
}
