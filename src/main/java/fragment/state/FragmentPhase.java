package fragment.state;

/**
 * phase of the fragment,
 *
 */
public enum FragmentPhase {
    /**
     * Constants of a fragment phase, from PREPARE through COMPLETED or ERROR.
     */
    PREPARE,
    START,
    PAUSED,
    RESUME,
    COMPLETED,
    ERROR
}
