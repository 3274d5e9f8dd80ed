package fragment.state;

/**
 *
 * alive status of the fragment,
 */
public enum FragmentState {
    /**
     * Constants of a fragment lifecycle status, from PREPARE through LEAVE.
     */
    PREPARE,
    ENTER,
    RESUME,
    PAUSE,
    LEAVE
}
