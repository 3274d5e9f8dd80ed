/*
 * Shared stateless UiState value, reused via instance rather than new allocations.
 */
package ui.common;

public final class DislikeState extends UiState {
    final public static DislikeState instance = new DislikeState();

    public DislikeState() {
        super(null);
    }
}
