package app.request.core.api.model;

/**
 * Keeps a request's results.
 */
public interface Store {
}
