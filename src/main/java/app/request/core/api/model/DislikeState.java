package app.request.core.api.model;

/**
 * Dislike policy a request is made under.
 */
public interface DislikeState {
}
