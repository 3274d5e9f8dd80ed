package app.request.core.api.listener;

/**
 * Receives a request's outcome.
 */
public interface Callback {
}
